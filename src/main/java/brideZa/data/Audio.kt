/*
 * Holds one audio clip's length, path and text as immutable values.
 */
package brideZa.data

data class Audio(
    val Length: Double,
    val Path: String,
    val Text: String
)
