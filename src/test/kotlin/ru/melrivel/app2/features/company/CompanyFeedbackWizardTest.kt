package ru.melrivel.app2.features.company

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.willy.ratingbar.BaseRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.melrivel.app2.features.company.ui.main.CompanyActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.features.company.feedback.domain.entity.FeedbackPosition
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetPositionUseCase
import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import backend.StandInBackend
import java.time.Duration

/**
 * Company feedback (job 12): in the started app a signed-in user opens a company page, taps "create
 * feedback" and walks the wizard (about → rating → opinion, whose blocks open the text steps); each
 * step holds the user while a required field is empty, and the last one sends the feedback to
 * company/feedback/create.json.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyFeedbackWizardTest : AppTest() {

    private lateinit var activity: FragmentActivity

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

    /** Runs the main looper until the shown step is [T] and [ready] holds for it. */
    private inline fun <reified T : Fragment> await(crossinline ready: (T) -> Boolean = { true }): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            host().childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isResumed && ready(it) }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("${T::class.simpleName} not shown: ${AppBoot.screens(activity)}; asked ${backend.requests}")
    }

    private fun Fragment.tap(id: Int) { checkNotNull(requireView().findViewById<View>(id)) { "no view $id" }.performClick() }

    @Test
    fun theWizardSendsTheFeedbackFromTheCompanyPage() {
        activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        GlobalContext.get().get<AuthDataRepository>().saveAuthData(DataAuthInfo(42, DataApiV3Token("stand-in", 3600, "sig"), "stand-in"))
        host().navController.navigate(MainFragmentGraphDirections.actionGlobalCompanyFragment(5))

        // The company has no feedback yet: its page offers to write the first one
        val page = await<Fragment> { it.javaClass.simpleName == "CompanyFragment" && it.view?.findViewById<View>(R.id.acFeedbackCreate) != null }
        page.tap(R.id.acFeedbackCreate)

        // About: the company comes from the page; without a position "next" marks the field and stays
        val about = await<Fragment> { it.javaClass.simpleName == "PositionZalneViaFragment" }
        about.tap(R.id.chipWorkNow)
        about.tap(R.id.abNext)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(" ", about.requireView().findViewById<TextInputLayout>(R.id.tilPosition).error)
        // The position, as its suggester sets it
        GlobalContext.get().get<SetPositionUseCase>()(FeedbackPosition(12, "Welder"))
        await<Fragment> { it === about && it.requireView().findViewById<TextInputLayout>(R.id.tilPosition).error == null }
        about.tap(R.id.abNext)

        // Rating: the backend's two categories; "next" waits until both are rated
        val rating = await<Fragment> { it.javaClass.simpleName == "RatingZalneViaFragment" && bars(it).size == 2 }
        bars(rating)[0].rating = 4f
        rating.tap(R.id.abNext)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("RatingZalneViaFragment", host().childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName)
        bars(rating)[1].rating = 5f
        rating.tap(R.id.abNext)

        // Opinion: the pros block opens its text step; "save" brings the trimmed text back
        val opinion = await<Fragment> { it.javaClass.simpleName == "OpinionZalneViaFragment" }
        opinion.tap(R.id.opinionAdvantages)
        val pros = await<Fragment> { it.javaClass.simpleName == "AdvantagesZalneViaFragment" }
        pros.requireView().findViewById<EditText>(R.id.etAbout).setText("  Friendly team ")
        pros.tap(R.id.btnSave)
        await<Fragment> { it.javaClass.simpleName == "OpinionZalneViaFragment" && opinionText(it, R.id.opinionAdvantages) == "Friendly team" }
        // A typed comment left by "back" is asked about first; leaving drops it
        await<Fragment> { it.javaClass.simpleName == "OpinionZalneViaFragment" }.tap(R.id.opinionComment)
        val comment = await<Fragment> { it.javaClass.simpleName == "CommentZalneViaFragment" }
        comment.requireView().findViewById<EditText>(R.id.etAbout).setText("Nothing")
        comment.tap(R.id.ivBack)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(comment.isResumed)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Send
        await<Fragment> { it.javaClass.simpleName == "OpinionZalneViaFragment" && opinionText(it, R.id.opinionComment).isEmpty() }.tap(R.id.abNext)
        val end = System.currentTimeMillis() + 15_000
        while (backend.bodies[StandInBackend.FEEDBACK_CREATE] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
        val sent = JsonParser.parseString(backend.bodies[StandInBackend.FEEDBACK_CREATE]).asJsonObject.getAsJsonObject("request")
        assertEquals(5, sent["company_id"].asInt)
        assertEquals(12, sent["profession_id"].asInt)
        assertEquals("working", sent["work_status"].asString)
        assertEquals("Friendly team", sent["comment_positive"].asString)
        assertEquals(mapOf(1 to 4, 2 to 5), sent.getAsJsonArray("ratings").associate { it.asJsonObject["category_id"].asInt to it.asJsonObject["value"].asInt })
        // Sent: the wizard closes on its thanks
        await<Fragment> { it.javaClass.simpleName == "ThanksZalneViaBottomSheetDialogFragment" }
        assertNull(AppBoot.uncaught.firstOrNull())
    }

    @Test
    fun theCompanyActivityShowsTheCompanyOfItsExtra() {
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        // As the navigator starts it: the action's company_id argument as the intent's extra
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), CompanyActivity::class.java)
            .putExtras(MainFragmentGraphDirections.actionGlobalCompanyActivity(8).arguments)
        activity = Robolectric.buildActivity(CompanyActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 15_000
        var shown = emptyList<String>()
        while ("StaffLine" !in shown && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shown = AppBoot.texts(activity.window.decorView)
            Thread.sleep(20)
        }
        assertTrue("$shown; asked ${backend.requests}", "StaffLine" in shown)
    }

    private fun opinionText(fragment: Fragment, block: Int): String =
        fragment.requireView().findViewById<View>(block).findViewById<android.widget.TextView>(R.id.tvOpinion).text.toString()

    private fun bars(fragment: Fragment): List<BaseRatingBar> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById(R.id.rbRatingBar) }
    }
}
