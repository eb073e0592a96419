/*
 * put picks the editor method from the value's runtime type, and get picks the getter from the
 * default's type. Because of this, a key must be written and read with the same type. Any other
 * object is stored as its toString text.
 */
package com.zenreren.znbkxx.teacher.utils

import android.content.Context
import android.content.SharedPreferences
import com.zenreren.znbkxx.teacher.base.App

/**
 * Typed values in the app's own SharedPreferences file; the type follows the value (or, when
 * reading, the default).
 */
object SPUtils {

    private const val FILE_NAME = "share_data"

    /**
     * Looked up on every call. MODE_PRIVATE keeps the file readable only by this app.
     */
    private fun preferences(): SharedPreferences =
        App.instance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun put(key: String, value: Any?) {
        val editor = preferences().edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            // A null value deletes the key, so a later get returns the default.
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        // apply updates memory at once and writes to disk in the background, with no success
        // result.
        editor.apply()
    }

    @JvmStatic
    fun get(key: String, defaultObject: Any?): Any? {
        val sp = preferences()
        // A default of a different type than the stored value makes the typed getter throw
        // ClassCastException, for example an Int stored and then read with a Long default. A null
        // or other default reads a String with a null fallback.
        return when (defaultObject) {
            is String -> sp.getString(key, defaultObject)
            is Int -> sp.getInt(key, defaultObject)
            is Boolean -> sp.getBoolean(key, defaultObject)
            is Float -> sp.getFloat(key, defaultObject)
            is Long -> sp.getLong(key, defaultObject)
            else -> sp.getString(key, null)
        }
    }
}
