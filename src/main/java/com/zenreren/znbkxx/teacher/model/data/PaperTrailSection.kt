/*
 * Wraps a PaperTime as a list row, or builds a plain header row, for a sectioned multi-type
 * adapter.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.chad.library.adapter.base.entity.SectionMultiEntity

class PaperTrailSection : SectionMultiEntity<PaperTime> {
    constructor(paperTime: PaperTime) : super(paperTime)
    constructor(isHeader: Boolean, header: String) : super(isHeader, header)

    /**
     * State 4 maps to type 2 here, while PaperSetSection sends 4 to type 1.
     */
    override fun getItemType(): Int = when (t.state) {
            0, 1 -> 3
            2, 3, 4 -> 2
            else -> 1
        }
}
