/*
 * Holds one student's result as an immutable value: counts are Int, Duration is Double, and
 * scores, rank and progress stay strings.
 */
package brideZa.data

data class Stu(
    val AnswerCount: Int,
    val AnswerLength: String,
    val Duration: Double,
    val IsEvalExist: Int,
    val ObjectiveScore: String,
    val Progress: String,
    val Rank: String,
    val Score: String,
    val ScoreRate: String,
    val Section: String,
    val State: Int,
    val StuID: String,
    val StuName: String,
    val SubjectiveScore: String,
    val TotalCount: Int,
    val WrongQuesCount: Int
)
