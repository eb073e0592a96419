/*
 * Gson fills two ImportKlg lists from the ImportKlgList and MainKlgList JSON keys.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class KnowledgeInfo(
    @SerializedName("ImportKlgList") val importKlgList: List<ImportKlg>,
    @SerializedName("MainKlgList") val mainKlgList: List<ImportKlg>
)
