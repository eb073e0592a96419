/*
 * Holds one knowledge-area entry read by Gson, plus a flag that the screen can change after
 * parsing.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Only isSelected is a var and has no annotation, so Gson matches it by its own name;
 * SccondExplain is matched exactly as spelled.
 */
data class ClassKnowledgeAreaInforItem(
    var isSelected: Boolean, //是否选中显示饼图
    @SerializedName("FirstExplain") val firstExplain: String, //前期基础薄弱
    @SerializedName("ID") val id: String,
    @SerializedName("Name") val name: String,
    @SerializedName("Number") val number: Int,
    @SerializedName("SccondExplain") val sccondExplain: String //解释 如何提升
)
