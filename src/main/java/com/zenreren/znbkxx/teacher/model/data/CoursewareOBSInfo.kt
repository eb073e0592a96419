package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * 获取服务器OBS信息
 * rawdata：{"AccessKeyID":"","AppID":"","BucketName":"","Region":"","SecretAccessKey":"","ServerNoBucket":"","ServerWithBucket":"","SysID":"","SysOBSRelativePath":""}
 */
data class CoursewareOBSInfo(
    val AccessKeyID: String,
    val AppID: String,
    val BucketName: String,
    val Region: String,
    val SecretAccessKey: String,
    val ServerNoBucket: String,
    @SerializedName("ServerWithBucket") val serverWithBucket: String,
    val SysID: String,
    @SerializedName("SysOBSRelativePath") val sysOBSRelativePath: String
)
