/*
 * Turns paper sets into a sectioned multi-type list. Header entries carry set fields and a layer,
 * while item entries wrap one PaperInfo whose state picks its view type.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.chad.library.adapter.base.entity.SectionMultiEntity

class PaperSetInfoSection : SectionMultiEntity<PaperInfo> {

    /**
     * Stays -1 on item entries; only the header constructor sets it.
     */
    var layer = -1
    var createTime = ""
    var setName = ""
    var setID = ""

    constructor(paper: PaperInfo) : super(paper)

    constructor(isHeader:Boolean, setID: String, setName: String,
                createTime: String,  layer:Int) : super(isHeader, setName) {
        this.setID = setID
        this.setName = setName
        this.createTime = createTime
        this.layer = layer
    }

    // Maps the paper state to the adapter item type
    override fun getItemType(): Int {
        // Example: state 1 gives 3, state 3 gives 2, and state 7 gives 1.
        return when(t.state){
            0, 1->
                3
            2, 3, 4 ->{
                2
            }
            else ->
                1
        }
    }

}
