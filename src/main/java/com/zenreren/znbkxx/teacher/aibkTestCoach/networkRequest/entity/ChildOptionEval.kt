/*
 * Holds one decoded option plus its place among options and questions; the unannotated vars
 * isAnswer, parentIndex, parentSize and size bind to same-named JSON keys and stay reassignable
 * after decoding.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ChildOptionEval(
    @SerializedName("Index") var index:Int,//子索引（第几个选项）
    var isAnswer:Boolean,//是否有正确答案 无：接口返回都是正确答案 有：可作答 无 可判断
    var parentIndex:Int,//父索引（第几题）
    var parentSize:Int,//所有父的数量
    var size:Int,//所有子的数量
    val IsRight: Boolean,
    @SerializedName("Option") val option: String,
    @SerializedName("OptionIndex") val optionIndex: String,
    @SerializedName("ShowType") val showType: Int,
    @SerializedName("Rate") val rate: String,
    @SerializedName("StuCount") val stuCount: String
)
