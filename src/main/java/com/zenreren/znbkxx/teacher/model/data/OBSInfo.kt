package com.zenreren.znbkxx.teacher.model.data

/**
 * Holds the access keys, bucket name and server paths as one unit.
 */
data class OBSInfo(
    val AccessKeyID: String,
    val SecretAccessKey: String,
    val BucketName: String,
    val ServerNoBucket: String,
    val ServerWithBucket: String,
    val SysID: String,
    val SysOBSRelativePath: String,
    val AppID: String,
    val Region: String
)
