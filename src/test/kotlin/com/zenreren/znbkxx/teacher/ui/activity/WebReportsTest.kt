/*
 * Checks the URL each of three web report screens loads into its WebView. Each URL is built from
 * the base URLs, school, grade and class set in `signedIn`. `page` launches a screen with a bare
 * intent and reads the last URL loaded through the WebView shadow. Each test matches only the
 * URL's start, so parameters after the checked prefix can vary.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web reports (nothing in the app starts them; launched plainly) load their pages from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class WebReportsTest : BackendTest() {

    @Before
    fun signedIn() {
        // Both base URLs point at the test backend, so every expected URL begins with
        // backend.baseUrl.
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.ANALYSIS_URL = backend.baseUrl
        Ext.COURSE_CLASSID = "CC0901"
        Ext.GLOBAL_GRADE = "K8"
        CurrentUser.SchoolID = "SC1"
        CurrentUser.UserID = "T1"
    }

    private fun page(screen: Class<out Activity>): String {
        val a = Robolectric.buildActivity(screen, Intent(context, screen)).setup().get()
        return shadowOf(a.findViewById<WebView>(R.id.wv)).lastLoadedUrl
    }

    @Test
    fun classReviewPage() {
        val url = page(AnalysisActivity::class.java)
        // The URL is passed as the assertion message so that a failure shows what was loaded.
        assertTrue(url, url.startsWith(backend.baseUrl + "KSFX/ClassReview/ReviewIndex.aspx?SchoolID=SC1&StageNo=B&CourseClassID=CC0901"))
    }

    @Test
    fun assessPage() {
        val url = page(AssessActivity::class.java)
        assertTrue(url, url.startsWith(backend.baseUrl + "Web/PaperAssess/analysis-m.html?SchoolID=SC1&GlobalGrade=K8&CourseClassID=CC0901"))
    }

    @Test
    fun predictionPage() {
        val url = page(PredictionActivity::class.java)
        assertTrue(url, url.startsWith(backend.baseUrl + "build/index.html#/OutPerdictFrame/?SchoolID=SC1&SubjectID=S2-English&HTestID=B"))
    }
}
