/*
 * Pairs a student's name and rank with a section label, all as Strings.
 */
package brideZa.data

data class ScoreSectionStudent(
    val Section: String,
    val StuName: String,
    val StuRank: String
)
