/*
 * A Gson-mapped distribution entry: a count, ClassTopicTable rows and a topic string read from the
 * exact key DistreTopic.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassGrammarMasterDistribInfor(
    @SerializedName("ClassTopicTable") val classTopicTable: List<ClassTopicTable>,
    @SerializedName("DistreNum") val distreNum: Int,
    val DistreTopic: String
)
