/*
 * Holds one question record as an immutable data class, with scores, IDs and text fields beside
 * nested TypeInfo and GenreInfo objects and lists of children, audio and ZSD entries.
 */
package brideZa.data

/**
 * Equality, hashCode and copy cover every field, lists included, and three lists are typed
 * List<Any>.
 */
data class TKModel(
    val AudioList: List<Audio>,
    val ChildList: List<Child>,
    val DVal: Double,
    val EXVal: Double,
    val GenreInfo: GenreInfo,
    val HVal: Double,
    val ImprotantZSD: List<ImprotantZSD>,
    val MainZSD: List<MainZSD>,
    val ModelAnswerAreaList: List<Any>,
    val ModelAnswerInfoList: List<Any>,
    val ModelTextInfoList: List<Any>,
    val QuesBody: String,
    val QuesBrief: String,
    val QuesChildNum: Int,
    val QuesID: String,
    val QuesLeaderContent: String,
    val Score: Double,
    val SortNum: Int,
    val SpecialFeatureCodes: String,
    val StageNo: String,
    val SubjectID: String,
    val ThemeZSD: List<ThemeZSD>,
    val TotalItemCount: Int,
    val TypeInfo: TypeInfo
)
