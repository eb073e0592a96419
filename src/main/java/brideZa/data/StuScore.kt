package brideZa.data

/**
 * Only the three score and change-score pairs may be null; every other field must be supplied.
 */
data class StuScore(
    val AnswerLength: String,
    val CognitionChangeScore: String?,
    val CognitionScore: String?,
    val GrammerChangeScore: String?,
    val GrammerScore: String?,
    val VocabularyChangeScore: String?,
    val VocabularyScore: String?,
    val ObjectiveScore: String,
    val Rank: String,
    val Score: String,
    val ScoreRate: String,
    val Section: String,
    val StuID: String,
    val StuName: String,
    val SubjectiveScore: String
)
