/*
 * Puts ResumeFragment alone into a bare FragmentActivity with resume id 7 and vacancy id 0, after
 * writing a token to the app's AuthStorage. It then pumps the main looper in real time until the
 * fragment's Compose text includes "Developer", or until 20 seconds pass. The test checks the
 * shown texts and that the backend received a me/resumes.json request. texts walks the Android
 * view tree and reads the semantics tree of each Compose root it meets.
 */
package ru.melrivel.app2.features.resume

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.features.resume.create.ui.resume.ResumeFragment
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The resume screen of a signed-in user, opened with the arguments the app's CreateResumeCoordinator
 * gives it for a resume id (no vacancy), in the app's own Koin: it loads the resume from the backend
 * and shows it.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeScreenTest : AppTest() {

    @Test
    fun showsTheResumeTheBackendReturns() {
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ResumeFragment().apply { arguments = bundleOf("resumeId" to 7, "vacancyId" to 0) }
        // commitNow attaches the fragment synchronously, so requireView works right after it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val end = System.currentTimeMillis() + 20_000
        // Each round advances the main looper by 50 ms and sleeps 20 ms, so background work can
        // post its results back. The loop stops early once "Developer" is shown.
        while (System.currentTimeMillis() < end && "Developer" !in texts(fragment.requireView())) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        val shown = texts(fragment.requireView())
        assertTrue("resume not shown: $shown", "Developer" in shown && "Petrov Ivan" in shown)
        // Only the end of each request path is compared.
        assertTrue(backend.requests.any { it.endsWith("/v4/me/resumes.json") })
    }

    /** The texts the Compose content shows. */
    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        // The unmerged tree keeps each Text node separate, so texts of merged children are read
        // one by one.
        if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        // Recursing into child views finds Compose roots nested anywhere below view.
        if (view is ViewGroup) (0 until view.childCount).forEach { out += texts(view.getChildAt(it)) }
        return out
    }
}
