/*
 * Maps one evaluated question from JSON and serves it as a top-level expandable row whose children
 * are its option entries; the open or closed state lives in mExpanded, which setExpanded and
 * isExpanded share.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import com.chad.library.adapter.base.entity.IExpandable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenreren.znbkxx.teacher.model.data.StuAnswer
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so mExpanded travels with the
 * other fields.
 */
@Parcelize
data class ItemEva(
    //正确率
    @SerializedName("Rate") var rate: String,
    //是否展开
    var mExpanded: Boolean = false,
    //数量
    @SerializedName("Size") var size: Int,
    //选择人数
    @SerializedName("StuCount") var stuCount: String,
    //是否有提优
    val IsRemark: Boolean,
    //解析
    @SerializedName("ItemAnalysis") val itemAnalysis: String,
    //正确答案
    @SerializedName("ItemAnswer") val itemAnswer: String,
    //答案 选项
    val ItemAskList: List<StuAnswer>,
    //类型子项 选项列表
    @SerializedName("ItemOptionList") var itemOptionList: List<ItemOptionEva>,
    //题序号
    @SerializedName("ItemSortIndex") val itemSortIndex: String,
    @SerializedName("SortIndex") val sortIndex: String
) :  IExpandable<ItemOptionEva>,MultiItemEntity, Parcelable {

    override fun setExpanded(expanded: Boolean) {
        // mExpanded is a constructor property, so toggling it also changes this object's equals
        // and hashCode.
        mExpanded = expanded
    }
    override fun isExpanded(): Boolean = mExpanded
    override fun getLevel() = 0
    /**
     * Returns whatever itemOptionList currently holds, so reassigning that var changes the
     * children.
     */
    override fun getSubItems() = itemOptionList
    /**
     * Level and item type are both fixed at 0, so every ItemEva is the same top-level row type.
     */
    override fun getItemType() = 0

}
