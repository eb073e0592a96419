/*
 * Read-only record holding an ItemOption list; its generated equality compares all eight
 * properties.
 */
package brideZa.data

data class SubChildItem(
    val IsRemark: Boolean,
    val ItemAnalyze: String,
    val ItemAnswer: String,
    val ItemAskList: List<Any>,
    val ItemIndex: Int,
    val ItemOptionList: List<ItemOption>,
    val ItemSortIndex: String,
    val SortIndex: Int
)
