package ru.melrivel.app2.features.resume

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.features.resume.create.ui.language.proficiency.LanguageProficiencyFragment
import ru.melrivel.app2.features.resume.create.ui.professional.skills.ProfessionalSkillsFragment
import ru.melrivel.app2.features.resume.create.ui.resume.ResumeFragment
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.StandInBackend
import ru.melrivel.app2.testenv.StandInBackend.Companion.EDIT_PARTS

/**
 * The resume's block editors in the app's own Koin, opened over the resume screen of a signed-in
 * user (which loads resume 7 into the edit flow): what the user picks and saves reaches the
 * backend's resume edit (me/resume/edit_parts.json).
 */
@RunWith(RobolectricTestRunner::class)
class ResumeEditorsTest {

    private lateinit var activity: FragmentActivity

    /** The resume screen for resume 7, shown once the backend's resume has loaded. */
    private fun openResume() {
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        backend.bodies.clear()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val resume = ResumeFragment().apply { arguments = bundleOf("resumeId" to 7, "vacancyId" to 0) }
        show(resume)
        waitFor { "Developer" in texts(resume.requireView()) }
    }

    private fun show(fragment: Fragment) =
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

    @Test
    fun languageEditorSavesTheNativeLanguage() {
        openResume()
        val editor = LanguageProficiencyFragment()
        show(editor)
        // what the native language suggester hands back
        activity.supportFragmentManager.setFragmentResult("NativeLanguageSuggesterFragment", bundleOf("native_language" to NativeLanguage(3, "english")))
        waitFor({ texts(editor.requireView()) }) { "English" in texts(editor.requireView()) }

        editor.requireView().findViewById<View>(R.id.btnSave).performClick()
        waitFor { EDIT_PARTS in backend.bodies }
        assertTrue("edit: ${backend.bodies}", Regex("\"native_language\":\\{[^}]*\"id\":3").containsMatchIn(backend.bodies.getValue(EDIT_PARTS)))
    }

    @Test
    fun skillsEditorAddsARecommendedSkillAndSavesIt() {
        openResume()
        val editor = ProfessionalSkillsFragment().apply { arguments = bundleOf("source" to "resume") }
        show(editor)
        // the backend's recommendation for the resume shows as a chip
        waitFor { "Kotlin" in texts(editor.requireView()) }
        click(editor.requireView(), "Kotlin")
        click(editor.requireView(), activity.getString(R.string.resume_skills_save))
        waitFor { EDIT_PARTS in backend.bodies }
        assertTrue("edit: ${backend.bodies}", Regex("\"skills\":\\[\\{[^}]*\"id\":5").containsMatchIn(backend.bodies.getValue(EDIT_PARTS)))
        assertTrue(backend.requests.any { it.endsWith("/v4/recommendations/skills/by_resume.json") })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun waitFor(state: () -> Any? = { backend.requests }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && !condition()) { idle(); Thread.sleep(20) }
        assertTrue("timed out; ${state()}", condition())
    }

    /** The texts the views and Compose content show. */
    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        if (view is android.widget.TextView) out += view.text.toString()
        if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) (0 until view.childCount).forEach { out += texts(view.getChildAt(it)) }
        return out
    }

    /** Taps the Compose element that shows [text], as a user would. */
    private fun click(view: View, text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                ?: node.children.firstNotNullOfOrNull(::find)
        fun root(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val node = requireNotNull(find(root(view)!!.semanticsOwner.rootSemanticsNode)) { "no $text to tap" }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** The app's Koin ends with the test, so the next test's Application can start its own. */
    @After
    fun stopAppKoin() = stopKoin()

    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic
        fun device() { backend = AppBoot.prepareDevice() }

        @AfterClass @JvmStatic
        fun closeBackend() = backend.close()
    }
}
