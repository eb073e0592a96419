package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * describe：
 *WeakGrammarList	String[]	语法薄弱知识点的名字
WeakGrammarNumber	Int	语法薄弱知识点的个数
Star	Int	评价星级
Conclusion	Int	语法掌握程度的评价
 */
data class Grammar(
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("Star") val star: Int,
    @SerializedName("WeakGrammarList") val weakGrammarList: List<String>,
    @SerializedName("WeakGrammarNumber") val weakGrammarNumber: Int
) {
}
