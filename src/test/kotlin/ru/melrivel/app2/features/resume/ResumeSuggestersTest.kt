/*
 * Launches the whole app, writes a token to AuthStorage, and navigates the NavHostFragment to the
 * resume screen of resume 7. It then opens each suggester through the app's
 * CreateResumeCoordinator from Koin. rows forces the suggester's RecyclerView through measure and
 * layout until its row texts equal the expected list, so rows are only tapped once the backend's
 * answer is bound. The position test clears the recorded bodies before tapping, so the edit_parts
 * body it checks can only come from that tap.
 */
package ru.melrivel.app2.features.resume

import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import backend.StandInBackend

/**
 * The resume's suggesters as the resume editors open them by CreateResumeCoordinator. The wanted
 * position (ResumeFragmentViewModelImpl.onPositionClick, showWantedPositionSuggestr) lists v4
 * professions/suggest.json's answer for the typed text, and the tapped profession goes back to the
 * resume screen, which saves it (me/resume/edit_parts.json). The native language
 * (LanguageProficiencyViewModelImpl, showNativeSuggester) offers v4 languages.json's languages less
 * the resume's foreign ones and hands the tapped one back. Each suggester then closes.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeSuggestersTest : AppTest() {

    /**
     * Set by openResume, which each test calls first.
     */
    private lateinit var activity: FragmentActivity

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

    /** The app on the resume screen of resume 7. */
    private fun openResume() {
        // Waits, with a limit of 60_000, until SearchFragment or MainFragment is among the screen
        // names, and only then touches navigation.
        activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { n -> "SearchFragment" in n || n == "MainFragment" } }
        // The token is written after boot, so the navigation below opens the resume screen as a
        // signed-in user.
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        // resumeId 7 and vacancyId 0 are the same arguments ResumeScreenTest gives ResumeFragment
        // directly.
        host().navController.navigate(R.id.resumeFragment, bundleOf("resumeId" to 7, "vacancyId" to 0))
        AppBoot.await(activity, backend, "ResumeFragment")
    }

    /** The suggester's rows once they read [texts]. */
    private fun rows(suggester: String, texts: List<String>): List<TextView> {
        // await waits for the named suggester, and requireView fails if it has no view yet.
        val list = AppBoot.await(activity, backend, suggester).requireView().findViewById<RecyclerView>(R.id.rvSuggestResult)
        fun rows() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvSuggestSearchText) }
        // Each check forces measure and a 1080x1920 layout so the list binds rows for its latest
        // data. The texts must match in order, not just as a set.
        AppBoot.runUntil(activity, backend) { list.measure(0, 0); list.layout(0, 0, 1080, 1920); rows().map { it.text.toString() } == texts }
        return rows()
    }

    /**
     * Waits until name is no longer among the activity's screen names.
     */
    private fun closed(name: String) = AppBoot.runUntil(activity, backend) { name !in AppBoot.screens(activity) }

    @Test
    fun theTappedProfessionIsSavedAsTheResumesPosition() {
        openResume()
        GlobalContext.get().get<CreateResumeCoordinator>().showWantedPositionSuggestr(null)
        AppBoot.await(activity, backend, "ResumeWantedPositionSuggesterFragment").requireView()
            .findViewById<EditText>(R.id.etSuggestInput).setText("driver")
        val rows = rows("ResumeWantedPositionSuggesterFragment", listOf("Bus driver", "Taxi driver", "Tram driver", "Lorry driver"))

        // After this clear, an EDIT_PARTS entry can only come from the tap below.
        backend.bodies.clear()
        // Index 1 is "Taxi driver", the value the body must carry.
        rows[1].performClick()
        closed("ResumeWantedPositionSuggesterFragment")
        AppBoot.runUntil(activity, backend) { StandInBackend.EDIT_PARTS in backend.bodies }
        assertTrue(backend.bodies.getValue(StandInBackend.EDIT_PARTS), "\"position\":\"Taxi driver\"" in backend.bodies.getValue(StandInBackend.EDIT_PARTS))
    }

    @Test
    fun theNativeLanguageSuggesterLeavesOutTheForeignOnesAndHandsTheChoiceBack() {
        openResume()
        var chosen: NativeLanguage? = null
        // Listens on the nav host's child fragment manager under the suggester's name and reads
        // the parcelable under "native_language".
        host().childFragmentManager.setFragmentResultListener("NativeLanguageSuggesterFragment", activity) { _, result ->
            chosen = result.getParcelable("native_language")
        }
        // listOf(2) is passed as the resume's foreign language ids, which must be left out of the
        // offered rows.
        GlobalContext.get().get<CreateResumeCoordinator>().showNativeSuggester(listOf(2))
        // Only english and french must remain, in that order, so index 1 picks french.
        rows("NativeLanguageSuggesterFragment", listOf("english", "french"))[1].performClick()
        closed("NativeLanguageSuggesterFragment")
        // french must come back with id 3.
        assertEquals(NativeLanguage(3, "french"), chosen)
    }
}
