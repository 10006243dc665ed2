package ru.melrivel.app2.features.resume.wizard

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.wizard.domain.repository.WizardResumeDataRepository
import ru.melrivel.app2.features.resume.wizard.navigation.WizardResumeCoordinator
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.StandInBackend
import java.time.Duration

/**
 * The wizard's suggesters as its coordinator opens them (openCitySuggester, route
 * wizard_resume_city_suggester_fragment; openWishPositionSuggester, route wizardWishPositionSuggest):
 * the city suggester lists the cities of v4 regions/suggest.json for the typed text and the tapped
 * city becomes the wizard's region; in the position suggester "done" takes the typed text as the
 * wished position. Each then closes.
 */
@RunWith(RobolectricTestRunner::class)
class WizardSuggestersTest {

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

    private fun open(name: String, route: (WizardResumeCoordinator) -> Unit): Fragment {
        activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { n -> "SearchFragment" in n || n == "MainFragment" } }
        route(GlobalContext.get().get())
        idleUntil("$name not shown") { shown(name) != null }
        return shown(name)!!
    }

    private fun wizardData() = GlobalContext.get().get<WizardResumeDataRepository>().getCurrentResumeData()

    @Test
    fun theTappedCityBecomesTheWizardsRegion() {
        val suggester = open("WizardResumeCitySuggesterFragment") { it.openCitySuggester(null) }
        suggester.requireView().findViewById<EditText>(R.id.etSuggestInput).setText("Kazan")
        val list = suggester.requireView().findViewById<RecyclerView>(R.id.rvSuggestResult)
        fun rows() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvSuggestSearchText) }
        idleUntil("no cities for Kazan") {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            rows().map { it.text.toString() } == listOf("Kazan City", "Kazan Town")
        }

        rows()[1].performClick()
        idleUntil("the suggester stays") { shown("WizardResumeCitySuggesterFragment") == null }
        assertEquals("Kazan Town", wizardData().region?.name)
        assertEquals(89, wizardData().region?.id)
    }

    @Test
    fun doneTakesTheTypedTextAsTheWishedPosition() {
        val suggester = open("WizardResumeWishPositionSuggesterFragment") { it.openWishPositionSuggester(null) }
        val input = suggester.requireView().findViewById<EditText>(R.id.etSuggestInput)
        input.setText("Barista")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idleUntil("the suggester stays") { shown("WizardResumeWishPositionSuggesterFragment") == null }
        assertEquals("Barista", wizardData().position)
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
