/*
 * Server configuration read from JSON by Gson: API and resource addresses, student and teacher
 * version strings, OBSInfo and CoursewareOBSInfo settings, and province, city and county IDs.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class SystemInfo(
    @SerializedName("ApiUrl") val apiUrl: String,
    @SerializedName("ResourceHttpAddr") val resourceHttpAddr: String,
    @SerializedName("KnowledgePointHttpAddr") val knowledgePointHttpAddr: String,
    val StuVersion: String,
    val TeaVersion: String,
    val OBSInfo: OBSInfo,
    @SerializedName("PaperLibraryApiUrl") val paperLibraryApiUrl: String,
    @SerializedName("CoursewareOBS") val coursewareOBS: CoursewareOBSInfo,
    @SerializedName("ProvinceID") val provinceID: String,
    @SerializedName("CountyID") val countyID: String,
    @SerializedName("CityID") val cityID: String
)
