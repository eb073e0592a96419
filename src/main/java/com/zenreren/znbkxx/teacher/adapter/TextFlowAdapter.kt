package com.zenreren.znbkxx.teacher.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.example.library.FlowAdapter
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.TextInfo

/**
 * One word of a passage per flow item: tv_item holds the word, tv_type (hidden until the page
 * marks the word) holds the correction mark below it.
 */
class TextFlowAdapter(private val list: List<TextInfo>, private val inflater: LayoutInflater) :
    FlowAdapter<TextInfo>(list) {

    override fun getView(position: Int): View {
        val view = inflater.inflate(R.layout.uikit_item_text_flow, null, false)
        view.findViewById<TextView>(R.id.tv_item).text = list[position].text
        return view
    }
}
