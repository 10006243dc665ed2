package ru.melrivel.app2.ui.screen.profile

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.StandInResumes
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.melrivel.app2.R
import ru.melrivel.app2.components.dateformatter.DateFormatter
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppBoot.texts
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.app2.testenv.ProfileScreens.composeTexts
import ru.melrivel.app2.testenv.ProfileScreens.firstRow
import ru.melrivel.app2.testenv.ProfileScreens.root
import ru.melrivel.app2.testenv.ProfileScreens.shown
import ru.melrivel.app2.testenv.ProfileScreens.signedInProfile

/**
 * The resume screen's Update from the booted, signed-in app (the route of ProfileResumesTest): the profile's resume 7
 * opens its screen, whose ⋮ menu's Update republishes it (v4 me/resume/republish.json) and shows its success message;
 * back on the profile, the row shows the date the republish gave. Its own sandbox (nothing earlier leaves Compose's
 * main dispatcher pending in it) and backend, on the tall phone of ResumeScreenJobTest (the row lies below a 1080x1920 fold).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.resumeupdate"], qualifiers = "w411dp-h914dp-xxhdpi")
class ResumeUpdateJobTest : AppTest() {

    @Test
    fun updateFromTheResumeMenuRepublishesItAndItsRowShowsTheNewDate() {
        val activity = signedInProfile()
        fun date() = firstRow(activity)?.findViewById<TextView>(R.id.refresh_date)?.text?.toString().orEmpty()
        AppBoot.runUntil(activity, backend, 60_000) { date().isNotEmpty() }
        val before = date()
        AppBoot.touch(firstRow(activity)!!.findViewById(R.id.root))
        // the resume loaded (its ⋮ menu offers Update for a published resume only)
        AppBoot.runUntil(activity, backend) { shown(activity, "ResumeFragment")?.view?.let { composeTexts(it).containsAll(listOf("⋮", "Developer")) } == true }
        touchText(shown(activity, "ResumeFragment")!!.requireView(), "⋮")
        val menu = AppBoot.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.resumePublish)?.isShown == true } }
        AppBoot.touch(menu.findViewById(R.id.resumePublish))
        // each wait below lasts until what the next step needs is there (the backend's answer, the screen it leads to)
        AppBoot.runUntil(activity, backend, 60_000) { !menu.isShowing && activity.getString(R.string.autoresponse_republish_resume) in texts(activity.window.decorView) }
        assertTrue(backend.requests.contains("POST " + StandInResumes.REPUBLISH))

        // Back on the profile (the system back), its row shows the date the republish gave
        activity.onBackPressedDispatcher.onBackPressed()
        AppBoot.runUntil(activity, backend, 60_000) { shown(activity, "ResumeFragment") == null && firstRow(activity) != null }
        val date = DateFormatter.convertToCurrent("yyyy-MM-dd kk:mm:ss", "d MMMM yyyy, kk:mm", backend.resumes.modified.getValue(7))
        AppBoot.runUntil(activity, backend, 60_000) { date() == date }
        assertNotEquals(before, date)
    }

    /** A finger pressed and lifted at the centre of the Compose element that shows [text], dispatched to its window's root. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun touchText(view: View, text: String) {
        val root = root(view)!!
        root.measureAndLayoutForTest()
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } ?: node.children.firstNotNullOfOrNull(::find)
        val at = requireNotNull(find(root.semanticsOwner.unmergedRootSemanticsNode)) { "no $text to touch" }.boundsInRoot.center
        val time = android.os.SystemClock.uptimeMillis()
        (root as View).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        (root as View).dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
    }
}
