/*
 * Builds each item view for a flow layout from a list of TextInfo, inflating a text row and
 * padding it by type. When area has more than one entry, only positions inside one of its ranges
 * get the TimesNew asset font, and a range's first position also gets a 16dp start margin;
 * otherwise every item gets that font.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewGCT

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.example.library.FlowAdapter
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.TextInfo
import com.zenreren.znbkxx.teacher.utils.DensityUtils

class CorrectMistakesTextAdapter (val type: Int, val context: Context, val list: List<TextInfo>, val area: List<String>) : FlowAdapter<TextInfo>(list) {
    override fun getView(position:Int):View{
        val info  = list[position]

        val view = LayoutInflater.from(context).inflate(R.layout.item_correct_mistakes_text,null,false)
        // Type 0 gets 12dp top and bottom padding; any other type gets 18dp.
        if (type == 0) {
            view.setPadding(0, DensityUtils.dp2px(12f), 0, DensityUtils.dp2px(12f))
        } else {
            view.setPadding(0, DensityUtils.dp2px(18f), 0, DensityUtils.dp2px(18f))
        }

        val tv = view.findViewById<TextView>(R.id.textViewCorrectMistakes);
        if(area.size > 1) {
            for (value in area) {
                // each entry is an inclusive "start-end" range of positions
                var start = value.split("-")[0].toInt()
                var end = value.split("-")[1].toInt()
                // Matches when start ≤ position ≤ end, so "2-4" matches positions 2, 3 and 4 but
                // not 5.
                if(!(start > position || end < position)) {
                    tv.typeface = Typeface.createFromAsset(context.assets, "fonts/TimesNew.ttf")
                    if (position == start) {
                        val layoutParams = tv.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.marginStart = DensityUtils.dp2px(16f)
                    }
                }
            }
        }else {
            tv.typeface = Typeface.createFromAsset(context.assets, "fonts/TimesNew.ttf")
        }
        tv.text = info.text
        return view
    }
}
