package com.zenreren.klgcourseware.base

/**
 * The courseware's flags live in the app's preferences file ("ZenrerenListenClass"), through the app's helper.
 */
typealias SharedPreferencesHelper = com.zenreren.znbkxx.teacher.base.SharedPreferencesHelper
