/*
 * Holds one sentence read from JSON by Gson, with its list of comments, as a top-level expandable
 * row whose child rows are those comments. It also writes itself to a Parcel and rebuilds from
 * one, and both sides must keep the same field order.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.IExpandable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class Sentence(
    @SerializedName("Index") var index: Int,//句子索引值
    @SerializedName("Comment") val comment: MutableList<Comment>,//评论列表
    var mExpanded: Boolean = false, //打开扩展项
    @SerializedName("SntOri") val sntOri: String  //句子内容
) : IExpandable<Comment>, MultiItemEntity, Parcelable {
    override fun isExpanded(): Boolean = mExpanded

    override fun setExpanded(expanded: Boolean) {
        mExpanded = expanded
    }

    /**
     * Type 0 and level 0 mark every sentence as a top-level row, with comments beneath it.
     */
    override fun getItemType(): Int = 0

    override fun getSubItems(): List<Comment> = comment

    override fun getLevel(): Int {
        return 0
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in this order: index, comment count, each comment, expanded flag as 1 or 0, then the
     * text. createFromParcel reads in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.index)
        dest.writeInt(this.comment.size)
        for (comment in comment) {
            comment.writeToParcel(dest, 0)
        }
        dest.writeInt(if (mExpanded) 1 else 0)
        dest.writeString(this.sntOri)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Sentence> {
            override fun createFromParcel(source: Parcel): Sentence {
                val Index = source.readInt()
                // The count tells how many comments follow. For example, a count of 3 runs the
                // loop three times, and a count of 0 reads none.
                val CommentSize = source.readInt()
                val comments = ArrayList<Comment>(CommentSize)
                var i = CommentSize
                while (i != 0) {
                    comments.add(Comment.CREATOR.createFromParcel(source))
                    i--
                }
                val mExpanded = source.readInt()
                // A null string is stored as an empty string, since sntOri is non-null.
                val sntOri = source.readString() ?: ""
                return Sentence(Index, comments, mExpanded != 0, sntOri)
            }

            override fun newArray(size: Int): Array<Sentence?> {
                return arrayOfNulls(size)
            }
        }
    }
}
