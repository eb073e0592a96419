package brideZa.data

/**
 * Same fields as MainZSD, but data-class equality never matches across the two types.
 */
data class ImprotantZSD(
    val Code: String,//知识点Code
    val Name: String//知识点名称
)
