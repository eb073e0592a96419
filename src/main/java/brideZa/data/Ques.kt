/*
 * Immutable question record whose ChildList is typed Any, so callers must cast it.
 */
package brideZa.data

data class Ques(
    val ChildList: Any,
    val Index: Int,
    val ItemCount: Int,
    val QuesID: String,
    val State: Int,
    val TKModel: TKModel
)
