package com.zenreren.znbkxx.teacher.model.data

/**
 * describe：
 * 动态加载试卷分类的数据类
 */
data class Four(
    var isSelected: Boolean = false,  //是否选中
    val FourName: String,  //数据名
    val PaperType: String //数据ID
) {
}
