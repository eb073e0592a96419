package com.zenreren.znbkxx.teacher.utils

import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import org.xml.sax.Attributes
import org.xml.sax.XMLReader
import java.util.ArrayDeque

/**
 * Html.fromHtml tag handler for a font tag of its own (default "customfont") that, unlike the
 * built-in font tag, applies both color and size; size is in dp, or in px when sizeInDip is false.
 */
open class HtmlTagHandler @JvmOverloads constructor(
    private val tagName: String = "customfont",
    private val sizeInDip: Boolean = true
) : Html.TagHandler {

    private class Open(val start: Int, val color: String?, val size: String?)

    private val opened = ArrayDeque<Open>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (!tag.equals(tagName, ignoreCase = true)) return
        if (opening) {
            val attributes = attributesOf(xmlReader)
            opened.push(Open(output.length, attributes?.getValue("color"), attributes?.getValue("size")))
            return
        }
        val open = if (opened.isEmpty()) return else opened.pop()
        val end = output.length
        if (open.start >= end) return
        open.color?.let { value ->
            try {
                output.setSpan(ForegroundColorSpan(Color.parseColor(value.trim())), open.start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: IllegalArgumentException) {
                // not a colour the parser knows: the text keeps its colour
            }
        }
        open.size?.trim()?.toFloatOrNull()?.let { size ->
            output.setSpan(AbsoluteSizeSpan(size.toInt(), sizeInDip), open.start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * The attributes of the element being opened: Html's parser keeps them in its current
     * element, which it does not hand to tag handlers.
     */
    private fun attributesOf(xmlReader: XMLReader): Attributes? {
        return try {
            val elementField = xmlReader.javaClass.getDeclaredField("theNewElement")
            elementField.isAccessible = true
            val element = elementField.get(xmlReader) ?: return null
            val attsField = element.javaClass.getDeclaredField("theAtts")
            attsField.isAccessible = true
            attsField.get(element) as? Attributes
        } catch (e: Exception) {
            null
        }
    }
}
