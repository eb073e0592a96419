package com.zenreren.znbkxx.teacher.utils

/**
 * Told when loading the start-up data (server addresses, system config) fails.
 */
interface InitDataListener {
    fun fail()
}
