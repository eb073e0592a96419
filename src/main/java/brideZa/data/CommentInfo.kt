/*
 * Immutable value object whose fields are all non-null, so every construction must supply each
 * one, including TypeList.
 */
package brideZa.data

data class CommentInfo(
    val FullScore: Double,
    val PaperID: String,
    val PaperName: String,
    val RefrenceTime: Int,
    val SetID: String,
    val SetName: String,
    val State: Int,
    val SubmitCount: Int,
    val TempletID: String,
    val TypeList: List<Type>
)
