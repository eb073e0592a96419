package com.zenreren.znbkxx.teacher.model.repository

import com.google.gson.reflect.TypeToken
import com.zenreren.znbkxx.teacher.model.data.ImportKlg

/*
    这是错因解决方案使用的TypeToken
 */
class WrongSolutionTypeToken : TypeToken<List<ImportKlg>>()
