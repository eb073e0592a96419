/*
 * Holds a package name and its ID, filled from same-named JSON keys.
 */
package com.zenreren.znbkxx.teacher.model.data

data class RelatedQualityPackage(
    val Package: String,
    val PackageID: String
)
