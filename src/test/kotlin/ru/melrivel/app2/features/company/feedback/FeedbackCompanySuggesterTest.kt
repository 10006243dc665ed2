/*
 * Drives the company feedback wizard in the started app: a signed-in user opens company 5, starts
 * feedback, picks a company through the suggester, then opens and leaves the position suggester.
 * Every step goes through await, which is given a fragment name and returns that fragment for the
 * next tap. Each call therefore depends on the screen the previous tap opened. The backend from
 * the AppTest base answers the suggest request and records it for the assertion.
 */
package ru.melrivel.app2.features.company.feedback

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * Company feedback (job 12), the company suggester: on the wizard's about step the company field
 * opens the suggester (companySuggester), the typed text goes to v4 companies/suggest.json, and the
 * tapped company comes back into the about step's field; the position field opens its suggester.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackCompanySuggesterTest : AppTest() {

    /**
     * Set at the start of the test; host and await both read it, so neither may be called before
     * it is assigned.
     */
    private lateinit var activity: FragmentActivity

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

    /**
     * ready defaults to accepting the fragment at once. Callers pass a condition when the screen
     * must also have loaded data or views.
     */
    private fun await(name: String, ready: (Fragment) -> Boolean = { true }) = AppBoot.await(activity, backend, name, ready)

    @Test
    fun theChosenCompanyComesBackToTheAboutStep() {
        activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        // Saving auth data for user 42 before navigating makes the rest of the flow run signed in.
        GlobalContext.get().get<AuthDataRepository>().saveAuthData(DataAuthInfo(42, DataApiV3Token("stand-in", 3600, "sig"), "stand-in"))
        host().navController.navigate(MainFragmentGraphDirections.actionGlobalCompanyFragment(5))
        // The wait also requires the create-feedback view, since findViewById would give null and
        // the click would throw before it exists.
        await("CompanyFragment") { it.view?.findViewById<android.view.View>(R.id.acFeedbackCreate) != null }
            .requireView().findViewById<android.view.View>(R.id.acFeedbackCreate).performClick()

        val about = await("PositionZalneViaFragment")
        about.requireView().findViewById<EditText>(R.id.etCompany).performClick()
        val suggester = await("FeedbackCompanySuggesterFragment")
        suggester.requireView().findViewById<EditText>(R.id.etSuggestInput).setText("B")
        val list = suggester.requireView().findViewById<RecyclerView>(R.id.rvSuggestResult)
        await("FeedbackCompanySuggesterFragment") {
            // Robolectric does not lay the list out by itself, so each poll measures it and lays
            // it out in a 1080 by 1920 box. Only then does childCount reflect the two suggestions
            // returned for the input "B".
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.childCount == 2
        }
        // This is checked after the rows show, so the request has been made by then.
        assertTrue(backend.requests.contains("POST /v4/companies/suggest.json"))
        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvSuggestSearchText) }
        assertEquals(listOf("Northern Bakery", "Bright School"), rows.map { it.text.toString() })

        // rows[1] is the second suggestion. The await below passes only once the about step's
        // company field holds that same text.
        rows[1].performClick()
        val back = await("PositionZalneViaFragment") { it.requireView().findViewById<EditText>(R.id.etCompany).text.toString() == "Bright School" }

        // The position field opens its suggester; "done" on the keyboard leaves it
        back.requireView().findViewById<EditText>(R.id.etPosition).performClick()
        // Pressing done on the keyboard is enough to leave the position suggester; the final await
        // shows the about step is back.
        await("FeedbackPositionSuggesterFragment").requireView().findViewById<EditText>(R.id.etSuggestInput).onEditorAction(EditorInfo.IME_ACTION_DONE)
        await("PositionZalneViaFragment")
    }
}
