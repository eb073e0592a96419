package com.zenreren.znbkxx.teacher.model.data

/**
 * describe：
 *WeakGrammarList	String[]	语法薄弱知识点的名字
WeakGrammarNumber	Int	语法薄弱知识点的个数
Star	Int	评价星级
Conclusion	Int	语法掌握程度的评价
 */
data class Grammar(
    val Conclusion: Int,
    val Star: Int,
    val WeakGrammarList: List<String>,
    val WeakGrammarNumber: Int
) {
}
