/*
 * Holds a book's ID, name and units; property names match the JSON keys.
 */
package com.zenreren.znbkxx.teacher.model.data

data class Book(
    val BookID: String,
    val BookName: String,
    val UnitList: List<Unit>
)
