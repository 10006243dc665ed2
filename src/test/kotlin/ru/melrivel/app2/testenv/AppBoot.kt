package ru.melrivel.app2.testenv

import backend.StandInBackend
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.FacebookInitProvider
import com.google.android.material.snackbar.Snackbar
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.melrivel.app2.R
import ru.melrivel.app2.features.authorization.ui.login.activity.LoginActivity
import ru.melrivel.app2.shared.core.ui.adapter.paged.BaseRecyclerPageAdapter
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSearchResultList
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import ui.screen.HostActivity
import org.robolectric.android.controller.ActivityController

/**
 * Test environment only: what a device gives the app before it starts (a key store, an ANDROID_ID,
 * Play services (FakePlayServices), a reachable backend), then the launch of the manifest's launcher activity, run until a screen
 * is shown. Used by the start command (StartApp) and the start test.
 */
object AppBoot {

    /** Errors that reached the default uncaught handler (background threads). */
    val uncaught: MutableList<Throwable> = java.util.Collections.synchronizedList(mutableListOf())

    /** Before the Application starts (@BeforeClass): key store, backend, uncaught handler. */
    fun prepareDevice(): StandInBackend {
        FakeAndroidKeyStore.install()
        uncaught.clear() // what an earlier test class left running is not this class's error
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("Uncaught in ${thread.name}:")
            e.printStackTrace()
            uncaught += e
        }
        return StandInBackend().install()
    }

    /**
     * Compose's main dispatcher outlives a test in a reused sandbox: a frame it asked for as an earlier test ended
     * went with that test's Choreographer callbacks, and it would wait for it for ever (no screen recomposes): ask again.
     */
    fun resumeComposeFrames() {
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        AndroidUiDispatcher::class.java.getDeclaredField("scheduledFrameDispatch").apply { isAccessible = true }.let { scheduled ->
            if (scheduled.getBoolean(ui)) AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback")
                .apply { isAccessible = true }.get(ui).let { Choreographer.getInstance().postFrameCallback(it as Choreographer.FrameCallback) }
        }
    }

    /** The last launched activity's controller: it stops and starts it again as the system does when another activity covers it. */
    lateinit var launched: ActivityController<Activity>

    /** Launches the launcher activity and runs the main looper until [done] or [timeoutMs] of its time. */
    fun launch(timeoutMs: Long, done: (FragmentActivity) -> Boolean): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a5e1d0c0ffee000")
        // Play services, as the ANDROID_ID, is device state that Robolectric clears after each test
        FakePlayServices.install(app)
        val launch = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)) {
            "the manifest names no launcher activity"
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        // Frames run as the clock advances (below), not on their own: an endless animation (a
        // progress indicator) would otherwise keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
        resumeComposeFrames()
        launched = Robolectric.buildActivity(type, launch).setup()
        val activity = launched.get() as FragmentActivity
        var shown = emptyList<String>()
        var onboardingPassed = false
        var findTapped = false
        steps(timeoutMs, 50) {
            val now = screens(activity)
            if (now != shown) println("Screen: ${now.joinToString(" > ")}").also { shown = now }
            // A first start shows the onboarding; the user goes on to the vacancies ("continue")
            done(activity).also { finished ->
                if (!finished && !onboardingPassed && "OnboardingFragment" in now) onboardingPassed = tap(activity, "abContinue")
                // On the search screen the user asks for the vacancies ("find")
                if (!finished && !findTapped && "SearchFragment" in now) findTapped = tap(activity, "btnFindSearch")
            }
        }
        return activity
    }

    /** A finger on the shown view with the id [name] (see [touch]); false when it is not shown with a size. */
    private fun tap(activity: FragmentActivity, name: String): Boolean {
        val id = activity.resources.getIdentifier(name, "id", activity.packageName)
        val view = activity.findViewById<View>(id)?.takeIf { it.isShown && it.width > 0 && it.height > 0 } ?: return false
        touch(view)
        return true
    }

    /** Vacancy rows laid out in the shown search results list, 0 while it is not shown. */
    fun vacancyRows(activity: FragmentActivity): Int {
        val id = activity.resources.getIdentifier("recycler_search_result_vacancy", "id", activity.packageName)
        val list = activity.findViewById<RecyclerView>(id)?.takeIf { it.isShown } ?: return 0
        val items = (list.adapter as? BaseRecyclerPageAdapter)?.currentList ?: return 0
        return (0 until list.childCount).count { items.getOrNull(list.getChildAdapterPosition(list.getChildAt(it))) is ItemSearchResultList }
    }

    /** Class names of the resumed fragments, outermost first. */
    fun screens(activity: FragmentActivity): List<String> {
        val out = mutableListOf<String>()
        fun walk(fm: FragmentManager) {
            fm.fragments.filter { it.isResumed }.forEach { out += it.javaClass.simpleName; walk(it.childFragmentManager) }
        }
        walk(activity.supportFragmentManager)
        return out
    }

    /** Runs the main looper until [done] or [timeoutMs] of its time; fails naming the shown screens and what [backend] was asked. */
    fun runUntil(activity: FragmentActivity, backend: StandInBackend, timeoutMs: Long = 20_000, done: () -> Boolean) {
        steps(timeoutMs, 50, done)
        assertTrue("not reached; screens: ${screens(activity)}; asked: ${backend.requests}", done())
    }

    /**
     * Steps the main looper 50 ms of its own time at a time, each step followed by [pauseMs] of wall time for the
     * background threads (the backend, the app's I/O), until [done] or [timeoutMs] of looper time: as long a wait
     * on a loaded machine as on an idle one. Five times [timeoutMs] of wall time ends it, only as a safety.
     */
    private fun steps(timeoutMs: Long, pauseMs: Long, done: () -> Boolean) {
        val cap = System.currentTimeMillis() + 5 * timeoutMs
        for (step in 0 until timeoutMs / 50) {
            if (done() || System.currentTimeMillis() > cap) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(pauseMs)
        }
    }

    /** Runs the main looper until the activity's nav host (or a host inside it, as the main screen's) shows the fragment [name], resumed and [ready]; returns it. */
    fun await(activity: FragmentActivity, backend: StandInBackend, name: String, ready: (Fragment) -> Boolean = { true }): Fragment {
        val host = activity.supportFragmentManager.findFragmentById((activity as? HostActivity)?.getNavControllerContainerId() ?: R.id.nav_host) as NavHostFragment
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        var shown: Fragment? = null
        runUntil(activity, backend, 15_000) {
            shown = all(host.childFragmentManager).firstOrNull { it.javaClass.simpleName == name && it.isResumed && ready(it) }
            shown != null
        }
        return shown!!
    }

    /** Starts the app to its first screen, then its login screen (LoginActivity, no extras) up to the sign-in form. */
    fun openLogin(backend: StandInBackend): LoginActivity {
        val app = launch(60_000) { screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        // A device starts the manifest's providers with the app (Facebook's start provider among them); Robolectric does not
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "ru.melrivel.app2.FacebookInitProvider")
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        runUntil(login, backend) { "LoginAuthFragment" in screens(login) }
        return login
    }

    /** Runs the main looper until [find] gives a value (15 s of its time at most) and returns it. */
    fun <T> waitFor(find: () -> T?): T {
        var found: T? = null
        steps(15_000, 20) { found = find(); found != null }
        return checkNotNull(found ?: find()) { "not reached" }
    }

    /** Runs the main looper until the options-menu item [itemId] shows in a toolbar of [activity]; returns its view, which a user taps. */
    fun menuItem(activity: Activity, itemId: Int): TextView = waitFor {
        fun find(view: View): ActionMenuItemView? = when {
            view is ActionMenuItemView && view.itemData?.itemId == itemId && view.isShown -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(activity.window.decorView)
    }

    /**
     * A finger pressed and lifted at the centre of [view], dispatched to its window's root as a device would,
     * after a layout pass and a scroll that brings it on screen, as a user scrolls to it: a view of no size,
     * covered or disabled takes no touch (unlike performClick). A passing message (a snackbar) over its centre, which
     * takes a touch there, the user first lets go (15 s at most).
     */
    fun touch(view: View) {
        val root = view.rootView
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        steps(15_000, 20) { !snackbarOver(view) }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
        check(view.isShown && view.width > 0 && view.height > 0) { "$view is not shown with a size" }
        val x = (at[0] - rootAt[0] + view.width / 2).toFloat()
        val y = (at[1] - rootAt[1] + view.height / 2).toFloat()
        val time = android.os.SystemClock.uptimeMillis()
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Whether a shown snackbar, [view] not inside it, lies over [view]'s centre. */
    private fun snackbarOver(view: View): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        fun over(v: View): Boolean = when {
            v is Snackbar.SnackbarLayout -> v.isShown && generateSequence(view.parent) { it.parent }.none { it === v } &&
                IntArray(2).also { v.getLocationInWindow(it) }.let { at[0] + view.width / 2 - it[0] in 0 until v.width && at[1] + view.height / 2 - it[1] in 0 until v.height }
            v is ViewGroup -> (0 until v.childCount).any { over(v.getChildAt(it)) }
            else -> false
        }
        return over(view.rootView)
    }

    /**
     * A finger on [field] (see [touch]), then typing as a keyboard does, through the input connection of the view that
     * the touch gave the focus: what it held is selected and replaced by [text]. Fails when the touch did not reach [field].
     */
    fun type(field: EditText, text: String) {
        touch(field)
        val focused = field.rootView.findFocus()
        check(focused === field) { "the finger reached $focused, not $field" }
        val input = field.onCreateInputConnection(EditorInfo())
        input.performContextMenuAction(android.R.id.selectAll)
        input.commitText(text, 1)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts of the text views under [view], in order; with [shownOnly], of those shown only. */
    fun texts(view: View?, shownOnly: Boolean = false): List<String> = when (view) {
        is TextView -> if (!shownOnly || view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), shownOnly) }
        else -> emptyList()
    }
}
