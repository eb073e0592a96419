/*
 * Gson model for a question's analysis, with nested sort entries and editable flags for info,
 * favourite and note.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Only the first three fields are var and nullable, so they can be changed or left absent after
 * parsing.
 */
data class QuesAnalysis(
    var IsGetInfor: Boolean?,
    var IsFavourite: Boolean?,
    @SerializedName("NoteID") var noteID: String?,
    @SerializedName("Index") val index: Int,
    @SerializedName("QuesID") val quesID: String,
    @SerializedName("SortIndexList") val sortIndexList: List<SortIndexAnalysis>
)
