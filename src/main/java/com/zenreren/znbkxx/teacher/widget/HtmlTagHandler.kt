package com.zenreren.znbkxx.teacher.widget

/**
 * Tag handler for the given font tag (e.g. "myfont") whose size attribute is in px.
 */
class HtmlTagHandler(tagName: String) : com.zenreren.znbkxx.teacher.utils.HtmlTagHandler(tagName, false)
