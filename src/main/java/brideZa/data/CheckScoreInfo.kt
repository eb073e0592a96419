/*
 * Holds one paper's score summary: scores and rates as strings, submission and student counts,
 * score-section and student lists, and the per-type TypeScoreRate rows that SubjectAdapter binds.
 */
package brideZa.data

data class CheckScoreInfo(
    val AvgScore: String,
    val BestRate: String,
    val CompleteEvalCount: Int,
    val FullScore: Double,
    val NoSubmitCount: Int,
    val PaperID: String,
    val PaperName: String,
    val PassRate: String,
    val ScoreSectionStudentList: List<ScoreSectionStudent>,
    val SetID: String,
    val SetName: String,
    val StuList: List<Stu>,
    val SubmitCount: Int,
    val TopScore: String,
    val TotalStuNum: Int,
    val TypeScoreRateList: List<TypeScoreRate>
)
