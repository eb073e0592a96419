/*
 * Holds names and IDs for a province, city and county. Gson fills the name fields from same-named
 * keys and the ID fields from the SerializedName keys.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class RelatedArea(
    val City: String,
    @SerializedName("CityID") val cityID: String,
    val County: String,
    @SerializedName("CountyID") val countyID: String,
    val Province: String,
    @SerializedName("ProvinceID") val provinceID: String
)
