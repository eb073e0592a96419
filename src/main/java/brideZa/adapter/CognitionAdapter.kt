/*
 * Binds a student row with three scores: vocabulary, cognition and grammar. Each score is built as
 * HTML from a change marker followed by the score in brackets. getChangeStr turns the change into
 * an arrow and a number, and getStr puts "--" in place of a missing score. Every font tag is
 * renamed to customfont, so Html.fromHtml passes it to HtmlTagHandler instead of using its own
 * font handling.
 */
package brideZa.adapter

import android.text.Html

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.utils.HtmlTagHandler

import brideZa.data.StuScore

class CognitionAdapter(layoutResId: Int, data: MutableList<StuScore>) :
    BaseQuickAdapter<StuScore, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: StuScore?) {
        // A null item does not throw here, because each field reads as null and the three score
        // parts then show "--".
        helper.setText(R.id.name_tv, item?.stuName)
        helper.setText(
            R.id.vocabulary_score_tv, Html.fromHtml(
                (getChangeStr(item?.vocabularyChangeScore) + "<font size=12 color='#aaaaaa'>(${getStr(
                    item?.vocabularyScore
                )})</font>").replace("font", "customfont"), null, HtmlTagHandler()
            )
        )
        helper.setText(
            R.id.cognition_score_tv, Html.fromHtml(
                (getChangeStr(item?.cognitionChangeScore) + "<font size=12 color='#aaaaaa'>(${getStr(
                    item?.cognitionScore
                )})</font>").replace("font", "customfont"), null, HtmlTagHandler()
            )
        )
        helper.setText(
            R.id.grammer_score_tv, Html.fromHtml(
                (getChangeStr(item?.grammerChangeScore) + "<font size=12 color='#aaaaaa'>(${getStr(item?.grammerScore)})</font>").replace(
                    "font", "customfont"
                ), null, HtmlTagHandler()
            )
        )

    }

    private fun getChangeStr(changNumStr: String?): String {
        if (changNumStr == null || changNumStr == "--") {
            return "--"
        } else {
            return try {
                // Only whole numbers get an arrow. "-3" gives a down arrow and "3", and "0" gives
                // an up arrow. "2.5" fails to parse and is returned as it is, with no markup.
                val change = changNumStr.toInt()
                if (change >= 0) {
                    "<font size=15 color='#0ACD81' >↑</font><font size=12 color='#0ACD81'>${changNumStr}</font>"
                } else if (change < 0) {
                    "<font size=15 color='#F97878' >↓</font><font size=12 color='#F97878'>${changNumStr.replace("-","")}</font>"
                } else {
                    "<font size=15 color='#0ACD81' >↑</font><font size=12  color='#0ACD81'>${changNumStr}</font>"
                }
            } catch (e: Exception) {
                changNumStr.toString()
            }
        }
    }

    private fun getStr(str: String?): String {
        if (str == null) {
            return "--"
        } else {
            return str
        }
    }
}
