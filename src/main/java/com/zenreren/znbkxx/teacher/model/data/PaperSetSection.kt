/*
 * Wraps a Paper as a list row, or builds a header row holding a PaperSet and its layer, for a
 * sectioned multi-type adapter.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.chad.library.adapter.base.entity.SectionMultiEntity

class PaperSetSection : SectionMultiEntity<Paper> {

    var paperSet: PaperSet? = null
    /**
     * Stays -1 for paper rows; only the header constructor sets it.
     */
    var layer = -1

    constructor(paper: Paper) : super(paper)

    /**
     * Reads the wrapped Paper's state: for example, state 1 gives view type 3 and state 3 gives 2.
     */
    override fun getItemType(): Int = when (t.state) {
            0, 1 -> 3
            2, 3 -> 2
            else -> 1
        }

    constructor(isHeader: Boolean, header: String, paperSet: PaperSet, layer: Int) : super(isHeader, header) {
        this.paperSet = paperSet
        this.layer = layer
    }
}
