package ru.melrivel.app2.features.resume.wizard

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.wizard.domain.repository.WizardResumeDataRepository
import ru.melrivel.app2.features.resume.wizard.navigation.WizardResumeCoordinator
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The wizard's suggesters as its coordinator opens them (openCitySuggester, route
 * wizard_resume_city_suggester_fragment; openWishPositionSuggester, route wizardWishPositionSuggest):
 * the city suggester lists the cities of v4 regions/suggest.json for the typed text and the tapped
 * city becomes the wizard's region; in the position suggester "done" takes the typed text as the
 * wished position. Each then closes.
 */
@RunWith(RobolectricTestRunner::class)
class WizardSuggestersTest : AppTest() {

    private lateinit var activity: FragmentActivity

    private fun open(name: String, route: (WizardResumeCoordinator) -> Unit): Fragment {
        activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { n -> "SearchFragment" in n || n == "MainFragment" } }
        // the suggesters are reached inside the wizard (its graph), so the wizard is started first
        val coordinator = GlobalContext.get().get<WizardResumeCoordinator>()
        coordinator.startWizardResume(null)
        route(coordinator)
        return AppBoot.await(activity, backend, name)
    }

    private fun closed(name: String) = AppBoot.runUntil(activity, backend) { name !in AppBoot.screens(activity) }

    private fun wizardData() = GlobalContext.get().get<WizardResumeDataRepository>().getCurrentResumeData()

    @Test
    fun theTappedCityBecomesTheWizardsRegion() {
        val view = open("WizardResumeCitySuggesterFragment") { it.openCitySuggester(null) }.requireView()
        view.findViewById<EditText>(R.id.etSuggestInput).setText("Saint")
        val list = view.findViewById<RecyclerView>(R.id.rvSuggestResult)
        fun rows() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvSuggestSearchText) }
        AppBoot.runUntil(activity, backend) {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            rows().map { it.text.toString() } == listOf("Saint Petersburg")
        }

        rows()[0].performClick()
        closed("WizardResumeCitySuggesterFragment")
        assertEquals("Saint Petersburg", wizardData().region?.name)
        assertEquals(2, wizardData().region?.id)
    }

    @Test
    fun doneTakesTheTypedTextAsTheWishedPosition() {
        val input = open("WizardResumeWishPositionSuggesterFragment") { it.openWishPositionSuggester(null) }
            .requireView().findViewById<EditText>(R.id.etSuggestInput)
        input.setText("Barista")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        closed("WizardResumeWishPositionSuggesterFragment")
        assertEquals("Barista", wizardData().position)
    }
}
