/*
 * Holds a package name and ID, with the same fields as RelatedQualityPackage.
 */
package com.zenreren.znbkxx.teacher.model.data

data class RelatedTeachBook(
    val Package: String,
    val PackageID: String
)
