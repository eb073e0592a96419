/*
 * Pairs a Code with a Name as one ThemeZSD entry, which TKModel holds in its ThemeZSD list.
 */
package brideZa.data

data class ThemeZSD(
    val Code: String,
    val Name: String
)
