/*
 * Groups a list of Ques items with scoring totals, a score rate, an evaluation state and genre
 * identifiers.
 */
package brideZa.data

data class Type(
    val EachScore: Double,
    val EvalScore: Double,
    val EvalState: Int,
    val GenreID: String,
    val GenreName: String,
    val QuesList: List<Ques>,
    val ScoreRate: Double,
    val TotalScore: Double,
    val TypeIndex: Int,
    val TypeName: String,
    val TypeNo: String
)
