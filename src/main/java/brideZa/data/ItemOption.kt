/*
 * Immutable record in which Rate and StuCount are kept as Strings, not numbers.
 */
package brideZa.data

data class ItemOption(
    val Content: String,
    val IsRight: Int,
    val Option: String,
    val Rate: String,
    val StuCount: String
)
