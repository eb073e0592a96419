/*
 * Immutable group of three non-null String fields, all required at construction.
 */
package brideZa.data

data class GenreInfo(
    val GenreID: String,
    val GenreName: String,
    val GenreType: String
)
