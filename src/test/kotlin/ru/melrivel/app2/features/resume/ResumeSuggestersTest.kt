package ru.melrivel.app2.features.resume

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.StandInBackend
import java.time.Duration

/**
 * The resume's suggesters as the resume editors open them by CreateResumeCoordinator. The wanted
 * position (ResumeFragmentViewModelImpl.onPositionClick, showWantedPositionSuggestr) lists v4
 * professions/suggest.json's answer for the typed text, and the tapped profession goes back to the
 * resume screen, which saves it (me/resume/edit_parts.json). The native language
 * (LanguageProficiencyViewModelImpl, showNativeSuggester) offers v4 languages.json's languages less
 * the resume's foreign ones and hands the tapped one back. Each suggester then closes.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeSuggestersTest {

    private lateinit var activity: FragmentActivity

    private fun shown(name: String) = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
        .childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == name && it.isResumed }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
        check(done()) { "$what: ${AppBoot.screens(activity)}; asked ${backend.requests}" }
    }

    /** The app on the resume screen of resume 7. */
    private fun openResume() {
        activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { n -> "SearchFragment" in n || n == "MainFragment" } }
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
            .navigate(R.id.resumeFragment, bundleOf("resumeId" to 7, "vacancyId" to 0))
        idleUntil("the resume is not shown") { shown("ResumeFragment") != null }
    }

    @Test
    fun theTappedProfessionIsSavedAsTheResumesPosition() {
        openResume()

        GlobalContext.get().get<CreateResumeCoordinator>().showWantedPositionSuggestr(null)
        idleUntil("the suggester is not shown") { shown("ResumeWantedPositionSuggesterFragment") != null }
        val view = shown("ResumeWantedPositionSuggesterFragment")!!.requireView()
        view.findViewById<EditText>(R.id.etSuggestInput).setText("Kotlin")
        val list = view.findViewById<RecyclerView>(R.id.rvSuggestResult)
        fun rows() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvSuggestSearchText) }
        idleUntil("no professions for Kotlin") {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            rows().map { it.text.toString() } == listOf("Kotlin developer", "Kotlin engineer")
        }

        backend.bodies.clear()
        rows()[1].performClick()
        idleUntil("the position is not saved") { StandInBackend.EDIT_PARTS in backend.bodies && shown("ResumeWantedPositionSuggesterFragment") == null }
        assertTrue(backend.bodies.getValue(StandInBackend.EDIT_PARTS), "\"position\":\"Kotlin engineer\"" in backend.bodies.getValue(StandInBackend.EDIT_PARTS))
        assertEquals("ResumeFragment", shown("ResumeFragment")?.javaClass?.simpleName)
    }

    @Test
    fun theNativeLanguageSuggesterLeavesOutTheForeignOnesAndHandsTheChoiceBack() {
        openResume()
        var chosen: NativeLanguage? = null
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager
            .setFragmentResultListener("NativeLanguageSuggesterFragment", activity) { _, result -> chosen = result.getParcelable("native_language") }
        GlobalContext.get().get<CreateResumeCoordinator>().showNativeSuggester(listOf(2))
        idleUntil("the suggester is not shown") { shown("NativeLanguageSuggesterFragment") != null }
        val list = shown("NativeLanguageSuggesterFragment")!!.requireView().findViewById<RecyclerView>(R.id.rvSuggestResult)
        fun rows() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvSuggestSearchText) }
        idleUntil("no languages") {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            rows().map { it.text.toString() } == listOf("english", "french")
        }

        rows()[1].performClick()
        idleUntil("the suggester stays") { shown("NativeLanguageSuggesterFragment") == null }
        assertEquals(NativeLanguage(3, "french"), chosen)
    }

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
