/*
 * Lets Sketch use read mode for any image by answering true to both size checks.
 */
package com.zenreren.znbkxx.teacher.utils.bigimage

import me.panpf.sketch.decode.ImageSizeCalculator

class BigImageSizeCalculator : ImageSizeCalculator() {

    override fun canUseReadModeByHeight(imageWidth: Int, imageHeight: Int) = true

    override fun canUseReadModeByWidth(imageWidth: Int, imageHeight: Int) = true
}
