package com.zenreren.znbkxx.teacher.model.data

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
    val ServerWithBucket: String,
    val SysID: String,
    val SysOBSRelativePath: String
)
