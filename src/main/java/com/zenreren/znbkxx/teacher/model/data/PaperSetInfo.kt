package com.zenreren.znbkxx.teacher.model.data

/**
 * CreateTime stays a String, and no date parsing happens here.
 */
data class PaperSetInfo(val CreateTime: String,
                        val PaperList: List<PaperInfo>,
                        val SetID: String,
                        val SetName: String)
