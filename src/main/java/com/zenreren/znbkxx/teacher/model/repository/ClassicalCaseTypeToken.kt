/*
 * Gives Gson the full List<TeaClassicCase> type, which erasure would otherwise hide.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.google.gson.reflect.TypeToken
import com.zenreren.znbkxx.teacher.model.data.TeaClassicCase

class ClassicalCaseTypeToken : TypeToken<List<TeaClassicCase>>()
