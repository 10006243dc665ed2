package ru.melrivel.app2.features.company

import android.os.Looper
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.willy.ratingbar.BaseRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.melrivel.app2.app.activity.ui.AppActivity
import ru.melrivel.app2.ui.screen.vacancy.activity.VacancyActivity
import backend.StandInFeedbacks
import ru.melrivel.app2.features.company.ui.main.CompanyActivity
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import java.time.Duration

/**
 * Company feedback (job 12): from the booted app a signed-in user follows a vacancy's link, taps the card's
 * company, and on its page the reviews list (the stand-in's feedbacks); its "add" starts the wizard (about →
 * rating → opinion, whose blocks open the text steps), which holds the user while the position is empty and
 * sends the feedback (company/feedback/create.json, kept by the stand-in) to its thanks; the page then counts it.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyFeedbackWizardTest : AppTest() {

    private lateinit var activity: FragmentActivity

    /** Runs the main looper until [find] gives a value, the shown lists scrolled on as a user looks for it; fails naming what shows. */
    private fun <T> seek(what: String, scroll: Boolean = false, timeoutMs: Long = 15_000, find: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            find()?.let { return it }
            if (scroll) lists(activity.window.decorView).forEach { it.scrollBy(0, 150) }
            Thread.sleep(20)
        }
        throw AssertionError("$what not shown: ${AppBoot.screens(activity)} ${AppBoot.texts(activity.window.decorView, true)}; asked ${backend.requests}")
    }

    private fun lists(view: View): List<RecyclerView> = when {
        view is RecyclerView && view.isShown -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The fragment [name] that [activity] shows, resumed and [ready]. */
    private fun await(name: String, scroll: Boolean = false, ready: (Fragment) -> Boolean = { true }): Fragment = seek(name, scroll) {
        fun walk(fm: androidx.fragment.app.FragmentManager): Fragment? =
            fm.fragments.firstOrNull { it.javaClass.simpleName == name && it.isResumed && it.view != null && ready(it) } ?: fm.fragments.firstNotNullOfOrNull { walk(it.childFragmentManager) }
        walk(activity.supportFragmentManager)
    }

    private fun Fragment.touch(id: Int) = AppBoot.touch(checkNotNull(requireView().findViewById<View>(id)) { "no view $id" })

    /** The text view under [root] that shows [text]. */
    private fun textView(root: View, text: String): android.widget.TextView? = when {
        root is android.widget.TextView && root.isShown && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), text) }
        else -> null
    }

    /** The company page that a touch on the card's company starts, showing its reviews button ([reviews] of them). */
    private fun companyPage(card: FragmentActivity, reviews: Int): android.widget.TextView {
        activity = card
        AppBoot.touch(card.findViewById(R.id.layout_company_clickable_area))
        val started = AppBoot.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == CompanyActivity::class.java.name } }
        activity = Robolectric.buildActivity(CompanyActivity::class.java, started).setup().get()
        return seek("reviews button", scroll = true) { textView(activity.window.decorView, "Reviews from applicants ($reviews)") }
    }

    @Test
    fun theWizardSendsTheFeedbackFromTheCompanyPage() {
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        GlobalContext.get().get<AuthDataRepository>().saveAuthData(DataAuthInfo(42, DataApiV3Token("stand-in", 3600, "sig"), "stand-in"))
        // The vacancy's link: its card (Butcher, at Fresh Market)
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("rabotaru://melrivel.ru/vacancy/20"))
        Robolectric.buildActivity(AppActivity::class.java, Intent(link).setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)).setup()
        val vacancy = AppBoot.waitFor { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == VacancyActivity::class.java.name } }
        val card = Robolectric.buildActivity(VacancyActivity::class.java, vacancy).setup().get()
        activity = card
        seek("the card") { card.findViewById<View>(R.id.layout_company_clickable_area)?.takeIf { it.isShown && textView(card.window.decorView, "Butcher") != null } }
        // The card's hints over it (its favourite, its swipe): the user closes each with its "ok"
        repeat(2) { runCatching { seek("a hint", timeoutMs = 3_000) { card.findViewById<View>(R.id.ok)?.takeIf { it.isShown } } }.getOrNull()?.let(AppBoot::touch) }

        // The company page: its reviews list shows the held feedbacks
        AppBoot.touch(companyPage(card, 2))
        val seen = mutableSetOf<String>()
        val list = await("ZalneViaFragment", scroll = true) { seen += AppBoot.texts(it.requireView(), shownOnly = true); seen.containsAll(listOf("Friendly colleagues", "A modern kitchen")) }
        list.touch(R.id.abAddFeedback)

        // About: the company comes from the page; without a position "next" marks the field with a word and stays
        val about = await("PositionZalneViaFragment") { it.requireView().findViewById<EditText>(R.id.etCompany).text.toString() == "Fresh Market" }
        about.touch(R.id.chipWorkNow)
        about.touch(R.id.abNext)
        assertEquals("Choose a position", seek("the error") { about.requireView().findViewById<TextInputLayout>(R.id.tilPosition).error?.toString() })
        // The position from its suggester
        about.touch(R.id.etPosition)
        val suggester = await("FeedbackPositionSuggesterFragment")
        suggester.requireView().findViewById<EditText>(R.id.etSuggestInput).setText("Butch")
        val rows = suggester.requireView().findViewById<RecyclerView>(R.id.rvSuggestResult)
        seek("Butcher alone") { rows.takeIf { it.childCount == 1 && AppBoot.texts(it) == listOf("Butcher") } }
        AppBoot.touch(rows.getChildAt(0))
        await("PositionZalneViaFragment") { it.requireView().findViewById<EditText>(R.id.etPosition).text.toString() == "Butcher" }.touch(R.id.abNext)

        // Rating: the two categories, stars set by a finger (four, then five)
        val rating = await("RatingZalneViaFragment") { bars(it).size == 2 }
        AppBoot.touch(bars(rating)[0].getChildAt(3))
        // The first row's change is animated over a second copy of it: the Team bar once the list has settled
        AppBoot.touch(seek("the Team bar") { bars(rating).takeIf { it.size == 2 && it[0].rating == 4f }?.get(1) }.getChildAt(4))
        rating.touch(R.id.abNext)

        // Opinion: the pros and cons blocks open their text steps; "save" brings the text back
        for ((block, text) in listOf(R.id.opinionAdvantages to "Fresh meat every day", R.id.opinionDisadvantages to "Early shifts")) {
            await("OpinionZalneViaFragment").touch(block)
            val step = await(if (block == R.id.opinionAdvantages) "AdvantagesZalneViaFragment" else "DisadvantagesZalneViaFragment")
            step.requireView().findViewById<EditText>(R.id.etAbout).setText(text)
            step.touch(R.id.btnSave)
            await("OpinionZalneViaFragment") { opinionText(it, block) == text }
        }
        // Send: the stand-in keeps it, and the wizard closes on its thanks
        await("OpinionZalneViaFragment").touch(R.id.abNext)
        await("ThanksZalneViaBottomSheetDialogFragment")
        val sent = backend.feedbacks.feedbacks.last()
        assertEquals(listOf(6, StandInFeedbacks.professionId("Butcher"), 4, 5), listOf(sent.companyId, sent.professionId, sent.ratings[1], sent.ratings[2]))
        assertEquals(listOf("working", "Fresh meat every day", "Early shifts"), listOf(sent.workStatus, sent.positive, sent.negative))

        // The company page from the card again counts it
        companyPage(card, 3)
        assertNull(AppBoot.uncaught.firstOrNull())
    }

    private fun opinionText(fragment: Fragment, block: Int): String =
        fragment.requireView().findViewById<View>(block).findViewById<android.widget.TextView>(R.id.tvOpinion).text.toString()

    private fun bars(fragment: Fragment): List<BaseRatingBar> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById(R.id.rbRatingBar) }
    }
}
