package com.zenreren.znbkxx.teacher

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.FileProvider
import com.zenreren.backend.BackendStandIn
import com.zenreren.cpbase.authentication.base.CurrentUser
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

/**
 * Base of the job tests: one backend stand-in per test JVM, answering from [data] (cleared before
 * each test, filled by the test), with the sign-in stand-in's base address and the app's fixed
 * addresses pointed at it. The app (App) itself is started by Robolectric as the manifest says.
 */
abstract class BackendTest {

    companion object {
        val data: MutableMap<String, String> = ConcurrentHashMap()
        val backend: BackendStandIn by lazy {
            BackendStandIn(data).also {
                val url = it.start()
                System.setProperty("cpbase.BaseAddress", url)
                System.setProperty("zenreren.backend.url", url)
            }
        }

        /** The sample answers of stubs/backend-data that a test takes as its own data. */
        fun sample(vararg paths: String) = paths.associateWith { File("../stubs/backend-data/$it").readText() }
    }

    val context: Context get() = RuntimeEnvironment.getApplication()

    private var seen = 0

    @Before
    fun startBackend() {
        data.clear()
        seen = backend.requests().size
        CurrentUser.Token = "" // a new process: the sign-in stand-in loads the user from its settings again
        // and BkApi builds its service again from the first address it is given
        // FileProvider keeps the roots it read first, i.e. an earlier test's external storage folder
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        Class.forName("com.zenreren.znbkxx.teacher.net.BkApi").getDeclaredField("apiService").apply { isAccessible = true }.set(null, null)
        // Bugly (started by App) ends the process on an uncaught exception in any thread; a test reports it instead
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in ${t.name}: $e") }
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Requests this test's app sent to [path]. */
    fun sent(path: String) = backend.requests().drop(seen).filter { it.path == path }

    /** Runs the main looper until [done] holds (the app's calls run on worker threads), 10 s at most. */
    fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** As [waitFor], letting the main looper's clock run on by [ms] each round, for the app's posted delays. */
    fun idle(ms: Long = 50, done: () -> Boolean) = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); done() }

    /** The text of the latest toast (the app's toast stand-in shows its own view). */
    fun toast() = ShadowToast.getLatestToast()?.view.let { v ->
        (v as? TextView ?: v?.findViewById(android.R.id.message))?.text?.toString() ?: ShadowToast.getTextOfLatestToast() }

    /** The row at [position] of a list laid out on a phone-sized screen. */
    fun row(rv: RecyclerView, position: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** View [id] of the first row of list [rv], with the whole screen laid out tall enough to hold it. */
    fun row(a: Activity, rv: Int, id: Int): View {
        a.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
        }
        return a.findViewById<RecyclerView>(rv).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(id)
    }
}
