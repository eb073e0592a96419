/*
 * Checks that when an activity comes up after the signed-in user's token has been emptied, the app
 * signs in again and a token comes back.
 */
package com.zenreren.znbkxx.teacher.base

import android.Manifest
import android.app.Activity
import android.app.Application
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.BackendTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Coming to the foreground with the sign-in lost from memory signs in again. */
@RunWith(RobolectricTestRunner::class)
class AppLifecycleCallbacksTest : BackendTest() {

    @Test
    fun foregroundWithoutTokenSignsInAgain() {
        shadowOf(context as Application).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Emptying the token sets up the lost sign-in; the wait below accepts any non-empty token,
        // not a particular value.
        CurrentUser.Token = ""
        // Starting a plain Activity is enough to bring the app to the foreground.
        Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(waitFor { CurrentUser.Token.isNotEmpty() })
    }
}
