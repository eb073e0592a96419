/*
 * Pairs a press's ID and name with its list of Book entries.
 */
package com.zenreren.znbkxx.teacher.model.data

data class RelatedBook(
    val BookList: List<Book>,
    val PressID: String,
    val PressName: String
)
