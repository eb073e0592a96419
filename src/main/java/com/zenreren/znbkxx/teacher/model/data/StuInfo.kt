/*
 * Holds basic user details (photo path, ID and name), each read by Gson from its capitalised JSON
 * key.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class StuInfo (@SerializedName("PhotoPath") val photoPath: String,//头像路径
                    @SerializedName("UserID") val userID: String,//用户ID
                    @SerializedName("UserName") val userName: String)//用户名
