/*
 * Holds one paper's analysis as parsed by Gson: each @SerializedName binds a capitalized JSON key
 * to a camelCase property, so properties can be renamed freely but the annotation strings must
 * match the payload. Scores and rates stay Strings, counts are Ints, and two mutable lists nest
 * the per-student and per-type entries.
 */
package brideZa.data

import com.google.gson.annotations.SerializedName

data class PaperAnalysisInfo(
    @SerializedName("AvgScore") val avgScore: String,
    @SerializedName("BestRate") val bestRate: String,
    @SerializedName("CompleteEvalCount") val completeEvalCount: Int,
    @SerializedName("NoSubmitCount") val noSubmitCount: Int,
    @SerializedName("PaperID") val paperID: String,
    @SerializedName("PaperName") val paperName: String,
    @SerializedName("SetName") val setName: String,
    @SerializedName("SetID") val setID: String,
    @SerializedName("PassRate") val passRate: String,
    @SerializedName("StuScoreList") val stuScoreList: MutableList<StuScore>,
    @SerializedName("SubmitCount") val submitCount: Int,
    @SerializedName("TopScore") val topScore: String,
    @SerializedName("TotalStuNum") val totalStuNum: Int,
    @SerializedName("TypeScoreRateList") val typeScoreRateList: MutableList<TypeScoreRate>
)
