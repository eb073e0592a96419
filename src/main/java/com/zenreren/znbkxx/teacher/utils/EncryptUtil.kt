package com.zenreren.znbkxx.teacher.utils

import android.util.Base64
import java.security.MessageDigest

/**
 * The two halves of the sub-system discovery protocol (Base/WS/Service_Basic.asmx,
 * WS_G_GetSubSystemServerInfo) on the app's side:
 * - the request's security code is the lower-case hex MD5 of the sub-system id, reversed;
 * - the answered address is the address reversed, then Base64 (UTF-8), which LgMgr_ParamDecrypt undoes.
 */
object EncryptUtil {

    fun reverseMD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }.reversed()

    fun LgMgr_ParamDecrypt(param: String): String =
        String(Base64.decode(param.trim(), Base64.DEFAULT), Charsets.UTF_8).reversed()
}
