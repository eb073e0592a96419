/*
 * Immutable record; ChildSortIndex is a String while ChildIndex is an Int, and ChildStemList holds
 * untyped elements.
 */
package brideZa.data

data class Child(
    val ChildAnswerType: Int,
    val ChildAsk: String,
    val ChildAudioPath: String,
    val ChildIndex: Int,
    val ChildSortIndex: String,
    val ChildStemList: List<Any>,
    val SortIndexType: Int,
    val SubChildList: List<SubChild>
)
