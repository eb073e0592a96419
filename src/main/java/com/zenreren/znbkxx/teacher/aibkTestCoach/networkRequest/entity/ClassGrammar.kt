/*
 * Gson-parsed grammar summary for a class; WeakGrammarNumber is its own field, so nothing here
 * keeps it equal to the list size.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassGrammar(
    @SerializedName("ClassGramAvgMasterRate") val classGramAvgMasterRate: Double,
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("Star") val star: Int,
    @SerializedName("WeakGrammarList") var weakGrammarList: List<String>,
    @SerializedName("WeakGrammarNumber") val weakGrammarNumber: Int
)
