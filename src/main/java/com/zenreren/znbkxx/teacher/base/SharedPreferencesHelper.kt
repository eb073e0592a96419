/*
 * Wraps one private SharedPreferences file behind static calls that Java can use. init must run
 * first, because every getter and setter reads the lateinit preferences field and throws before it
 * is set.
 */
package com.zenreren.znbkxx.teacher.base

import android.content.Context
import android.content.SharedPreferences

/**
 * App-wide flags in one SharedPreferences file, opened by init(context, name).
 */
object SharedPreferencesHelper {

    private lateinit var preferences: SharedPreferences

    @JvmStatic
    fun init(context: Context, name: String) {
        // The application context is used so that the helper keeps no reference to an activity.
        preferences = context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    @JvmStatic
    fun applyBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun commitBoolean(key: String, value: Boolean) {
        // commit writes synchronously and blocks the calling thread, whereas applyBoolean queues
        // the write.
        preferences.edit().putBoolean(key, value).commit()
    }
}
