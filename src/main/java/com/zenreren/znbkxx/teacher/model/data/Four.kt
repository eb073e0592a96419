package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * describe：
 * 动态加载试卷分类的数据类
 */
data class Four(
    var isSelected: Boolean = false,  //是否选中
    @SerializedName("FourName") val fourName: String,  //数据名
    @SerializedName("PaperType") val paperType: String //数据ID
) {
}
