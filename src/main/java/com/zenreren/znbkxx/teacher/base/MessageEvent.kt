package com.zenreren.znbkxx.teacher.base

/**
 * An EventBus message between screens, e.g. "refresh_fragment_0".
 */
data class MessageEvent(val message: String)
