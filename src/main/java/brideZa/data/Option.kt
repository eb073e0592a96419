/*
 * Immutable record of one option; every field except IsRight is a String.
 */
package brideZa.data

data class Option(
    val Content: String,
    val IsRight: Int,
    val Option: String,
    val Rate: String,
    val StuCount: String
)
