/*
 * Pairs a type name with its number, both kept as strings.
 */
package brideZa.data

data class TypeInfo(
    val TypeName: String,
    val TypeNo: String
)
