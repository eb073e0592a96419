package com.zenreren.znbkxx.teacher.model.data

/**
 * One set and its papers, with producer details and the counts it reports.
 */
data class PaperSet(val Flag: Int,
                    val PaperList: List<Paper>,
                    val PredictCount: Int,
                    val Producer: String,
                    val ProducerName: String,
                    val ReleaseCount: Int,
                    val SetID: String,
                    val SetName: String
)
