/*
 * Gson fills this with storage access credentials, bucket name, server addresses, system path, app
 * ID and region; unannotated properties match JSON keys by their own names.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class OBSInfo(
    val AccessKeyID: String,
    val SecretAccessKey: String,
    val BucketName: String,
    val ServerNoBucket: String,
    @SerializedName("ServerWithBucket") val serverWithBucket: String,
    val SysID: String,
    @SerializedName("SysOBSRelativePath") val sysOBSRelativePath: String,
    val AppID: String,
    val Region: String
)
