package com.zenreren.znbkxx.teacher.model.repository

import com.google.gson.reflect.TypeToken
import com.zenreren.znbkxx.teacher.model.data.ImportKlg

/*
    这是老师标记知识点的TypeToken
 */

class TeacherWeakZsdTypeToken : TypeToken<List<ImportKlg>>()
