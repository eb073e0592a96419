package brideZa.data

/**
 * Never equal to an ImprotantZSD with the same Code and Name, since the classes differ.
 */
data class MainZSD(
    val Code: String,//知识点Code
    val Name: String//知识点名称
)
