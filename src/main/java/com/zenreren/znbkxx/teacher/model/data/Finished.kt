/*
 * Holds one paper record that Gson parses from the JSON keys named in the annotations. It
 * implements MultiItemEntity so that a multi-type list adapter can choose a row layout for each
 * item. The two var flags can be changed after parsing, and finished also sets the item type.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * describe：
 * 已完成的卷子
 */
data class Finished(
    var isShow: Boolean, @SerializedName("Finished") var finished: Boolean,
    @SerializedName("Duration") val duration: String,
    val EvalState: Int,
    @SerializedName("FailedCount") val failedCount: Int,
    @SerializedName("GenreID") val genreID: String,
    @SerializedName("GenreName") val genreName: String,
    val IsNew: Int,
    @SerializedName("PaperID") val paperID: String,
    @SerializedName("PaperName") val paperName: String,
    @SerializedName("PassedCount") val passedCount: Int,
    @SerializedName("QuesID") val quesID: String,
    @SerializedName("ReadCount") val readCount: Int ,
    @SerializedName("ScoreRate") val scoreRate: Double,
    @SerializedName("SetID") val setID: String,
    @SerializedName("SetName") val setName: String,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeNo") val typeNo: String,
    @SerializedName("UpdateTime") val updateTime: String
) : MultiItemEntity{
    /**
     * Finished items get type 1 and the rest get 0, so changing finished switches the layout the
     * next time the row is bound.
     */
    override fun getItemType() = if (finished) 1 else 0
}
