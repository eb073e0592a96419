/*
 * Wraps the default MMKV store in a singleton that writes and reads values by string key. Writes
 * choose the MMKV overload from the value's type, reads have one typed method per kind, and
 * getFromMk reads the stored string only when the given field is empty.
 */
package com.zenreren.znbkxx.teacher.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV

object MkUtils {

    /**
     * Read on every call, so while it is null all writes are skipped and all reads return null.
     */
    var mmkv: MMKV? = MMKV.defaultMMKV()

    /**
     * 添加
     * 支持基本数据类型
     */
    fun encode(key: String, value: Any?) {
        // The branch is chosen by runtime type; null and any unlisted type match nothing, so
        // nothing is stored and an older value under key stays.
        when (value) {
            is String -> mmkv?.encode(key, value)
            is Float -> mmkv?.encode(key, value)
            is Boolean -> mmkv?.encode(key, value)
            is Int -> mmkv?.encode(key, value)
            is Long -> mmkv?.encode(key, value)
            is Double -> mmkv?.encode(key, value)
            is ByteArray -> mmkv?.encode(key, value)
            is Void -> {}
        }
    }


    /**
     * 添加
     * 支持实现Parcelable接口的自定义对象
     */
    fun <T : Parcelable> encode(key: String, obj: T?) {
        if (obj == null) return
        mmkv?.encode(key, obj)
    }

    /**
     * 添加String 的Set
     */
    fun encode(key: String, sets: Set<String>?) {
        if (sets == null) return
        mmkv?.encode(key, sets)
    }


    // ################ decode系列 ################

    /**
     * 根据key获取
     */
    fun decodeInt(key: String): Int? = mmkv?.decodeInt(key)
    fun decodeDouble(key: String): Double? = mmkv?.decodeDouble(key)
    fun decodeLong(key: String): Long? = mmkv?.decodeLong(key)
    fun decodeBoolean(key: String): Boolean? = mmkv?.decodeBool(key)
    fun decodeFloat(key: String): Float? = mmkv?.decodeFloat(key)
    fun decodeByteArray(key: String): ByteArray? = mmkv?.decodeBytes(key)
    /**
     * A missing key gives an empty string rather than null, so getFromMk's orEmpty only matters
     * when mmkv is null.
     */
    fun decodeString(key: String): String? = mmkv?.decodeString(key, "")
    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? =
        mmkv?.decodeParcelable(key, tClass)

    fun decodeStringSet(key: String): MutableSet<String>? = mmkv?.decodeStringSet(key, emptySet())

    /**
     * 根据key删除存储
     */
    fun removeKey(key: String) {
        mmkv?.removeValueForKey(key)
    }


    /**
     * 清空所有key
     */
    fun clearAll() {
        mmkv?.clearAll()
    }


    /**
     * 获取
     * 如果字段没有数据，尝试从MMKV 获取
     */
    fun getFromMk(field: String, key: String): String {
        return field.ifEmpty {
            decodeString(key).orEmpty()
        }
    }


}
