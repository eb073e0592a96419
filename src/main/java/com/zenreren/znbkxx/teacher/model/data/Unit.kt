/*
 * Pairs a unit ID with its name, keyed in JSON by these exact property names.
 */
package com.zenreren.znbkxx.teacher.model.data

data class Unit(
    val UnitID: String,
    val UnitName: String
)
