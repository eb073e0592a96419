/*
 * Carries a set's quality metrics, each held as a String, with data-class equality and copy.
 */
package com.zenreren.znbkxx.teacher.model.data

data class SetQualityAnalyze(val SetCorrelationRate:String, val SetDif:String,
                             val SetDifLevel:String, val SetEffective:String,
                             val SetKnowledgeRate:String, val SetMatchRate:String) {
}
