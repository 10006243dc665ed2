package ru.melrivel.app2.features.company

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import backend.StandInCatalogue
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.features.company.ui.main.CompanyActivity
import ru.melrivel.app2.shared.core.ui.adapter.paged.BaseRecyclerPageAdapter
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppBoot.texts
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSearchResultList
import ru.melrivel.app2.ui.screen.vacancy.activity.VacancyActivity

/**
 * The company page from a vacancy's card, as a signed-in user touches it, from the booted app: the card of a starred
 * vacancy (Nurse) offers Call with its phone; its company's Subscribe saves a search (v5 subscription/create.json) that
 * names the company, a second Subscribe is the service's duplicate; Nurse's row among the company's vacancies opens its
 * card, whose star taken off drops the vacancy from the favourites tab on return, whose saved searches list the company's:
 * its row opens the search's results, the company's vacancies only. Its own sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.companypage"], qualifiers = "w360dp-h640dp-xxhdpi")
class CompanyPageJobTest : AppTest() {

    @Test
    fun theCardsCompanySubscribesOpensItsVacanciesAndTheUnstarredCardLeavesTheFavourites() {
        // a first start (onboarding), then the app as the user opens it again, up to its results
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val main = AppBoot.launch(60_000) { "SearchResultFragment" in AppBoot.screens(it) }
        // a device starts the manifest's providers with the app (Facebook's start provider among them)
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, "ru.melrivel.app2.FacebookInitProvider")
        val auth = GlobalContext.get().get<AuthManager>()
        auth.saveAuthInfo(DataAuthInfo(42, DataApiV3Token("stand-in", 3600, "stand-in"), "stand-in")).subscribe()
        AppBoot.runUntil(main, backend) { auth.authData.value != null }
        val nurse = StandInCatalogue.byId(12)!!
        backend.favourites += nurse.id
        // the user taps once the start's tip (a snackbar over the bottom bar) has gone
        laidOut(main) { AppBoot.vacancyRows(main) > 1 && !snackbar(main.window.decorView) }

        // The favourites tab lists the starred vacancy; the user goes back to the results
        tab(main, R.id.favoriteFragment)
        laidOut(main) { "FavoriteVacanciesFragment" in AppBoot.screens(main) && nurse.title in texts(main.window.decorView, true) }
        tab(main, R.id.search)
        laidOut(main) { AppBoot.vacancyRows(main) > 0 }

        // The results row opens the card, which offers Call: the call sheet lists the vacancy's phone
        // scrolled to the top of the list (clear of the bottom bar) once the list has settled, the row found anew after each
        // scroll (a later page loaded where it is not among the rows yet); the user touches its title
        AppBoot.touch(found(main) {
            val list = main.findViewById<RecyclerView>(R.id.recycler_search_result_vacancy)?.takeIf { it.isShown && !it.isAnimating }
            val items = (list?.adapter as? BaseRecyclerPageAdapter)?.currentList.orEmpty()
            val position = items.indexOfFirst { it is ItemSearchResultList && it.getItem().id == nurse.id }
            val row = list?.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.isShown && it.top >= 0 && it.bottom <= list.height }
            if (row == null && list != null && items.isNotEmpty()) (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(if (position >= 0) position else items.size - 1, 0)
            row?.findViewById<View>(R.id.vacancy_name)
        })
        val card = started(main, VacancyActivity::class.java)
        laidOut(card) { page(card)?.findViewById<TextView>(R.id.textView_position)?.text?.toString() == nurse.title && page(card)!!.findViewById<View>(R.id.button_call).isShown }
        // the card's hints (IntroView) stand over the window until their "ok" is touched, as a user does
        laidOut(card) { card.window.decorView.findViewById<View>(R.id.ok)?.isShown == true }
        generateSequence { card.window.decorView.findViewById<View>(R.id.ok)?.takeIf { it.isShown } }.take(3).forEach { AppBoot.touch(it) }
        AppBoot.touch(scrolledTo(card, R.id.button_call))
        laidOut(card) { nurse.phones.single() in texts(ShadowDialog.getLatestDialog()?.window?.decorView) }
        ShadowDialog.getLatestDialog().dismiss()

        // The card's company: Subscribe saves the company's search; the same again is refused and saves nothing
        AppBoot.touch(scrolledTo(card, R.id.layout_company_clickable_area))
        val company = started(card, CompanyActivity::class.java)
        laidOut(company) { company.findViewById<View>(R.id.subscribeButton)?.isShown == true }
        AppBoot.touch(company.findViewById(R.id.subscribeButton))
        laidOut(company) { backend.subscriptions.params.isNotEmpty() }
        val saved = backend.subscriptions.params.values.single()
        assertEquals(listOf(nurse.company.id), saved.getAsJsonObject("filters").getAsJsonArray("company_ids").map { it.asInt })
        // a sheet says so in words, naming the company; the user closes it
        val sheet = found(company) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "You are subscribed" in texts(it.window?.decorView) } }
        assertTrue(texts(sheet.window?.decorView).any { nurse.company.name in it })
        sheet.dismiss()
        AppBoot.touch(company.findViewById(R.id.subscribeButton))
        laidOut(company) { "You are already subscribed to this company's vacancies" in texts(company.window.decorView) }
        assertEquals(1, backend.subscriptions.params.size)

        // The company's vacancies: Nurse's row opens its card, whose star the user takes off
        AppBoot.touch(company.findViewById(R.id.vacanciesButton))
        AppBoot.touch(found(company) { rowTitled(company, nurse.title) })
        laidOut(company) { page(company)?.findViewById<TextView>(R.id.textView_position)?.text?.toString() == nurse.title }
        AppBoot.touch(page(company)!!.findViewById(R.id.button_add_to_favorites))
        laidOut(company) { nurse.id !in backend.favourites }

        // Back in the favourites tab the vacancy is gone
        val asked = backend.requests.size
        tab(main, R.id.favoriteFragment)
        // the tab asks for the favourites anew and shows none
        laidOut(main) { "FavoriteVacanciesFragment" in AppBoot.screens(main) && backend.requests.drop(asked).any { it.endsWith(StandInBackend.FAVOURITES) }
            && main.findViewById<View>(R.id.layout_empty_list)?.visibility == View.VISIBLE && nurse.title !in texts(main.window.decorView, true) }

        // Its saved searches list the company's search, whose row opens the search's results: the company's vacancies only
        AppBoot.touch(main.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view)
        // the row is touched once the list has settled (while the row fades in, the "add" row below it still stands over it)
        AppBoot.touch(found(main) { main.findViewById<RecyclerView>(R.id.recyclerView_subscriptions)?.takeIf { !it.isAnimating }?.findViewById<View>(R.id.title_text)?.takeIf { it.isShown } })
        val clinic = StandInCatalogue.VACANCIES.filter { it.company.id == nurse.company.id }.map { it.title }
        laidOut(main) { "SubscribeVacancyListFragment" in AppBoot.screens(main) && nurse.title in texts(main.window.decorView, true) }
        assertTrue(texts(main.window.decorView, true).filter { t -> StandInCatalogue.VACANCIES.any { it.title == t } }.all { it in clinic })
        assertNull(AppBoot.uncaught.firstOrNull())
    }

    private fun snackbar(view: View): Boolean = view is Snackbar.SnackbarLayout || view is ViewGroup && (0 until view.childCount).any { snackbar(view.getChildAt(it)) }

    private fun tab(main: FragmentActivity, item: Int) =
        AppBoot.touch(main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById(item))

    /** Runs the looper (its frames lay the 1080x1920 screen out) until [done]. */
    private fun laidOut(activity: FragmentActivity, done: () -> Boolean) = AppBoot.runUntil(activity, backend, 60_000, done)

    /** Runs the looper until [find] gives a view (or value), found anew at each frame, and returns it. */
    private fun <T> found(activity: FragmentActivity, find: () -> T?): T { var value: T? = null; laidOut(activity) { value = value ?: find(); value != null }; return value!! }

    /** The view of the shown card (VacancyFragment) in [activity]. */
    private fun page(activity: FragmentActivity): View? {
        fun walk(fm: FragmentManager): View? = fm.fragments.firstNotNullOfOrNull { f ->
            f.view?.takeIf { f.isResumed && f.javaClass.simpleName == "VacancyFragment" } ?: walk(f.childFragmentManager) }
        return walk(activity.supportFragmentManager)
    }

    /** The card's view [id], its scroll view scrolled to it as a finger scrolls the card, so that a touch lands on it. */
    private fun scrolledTo(card: FragmentActivity, id: Int): View {
        val view = page(card)!!.findViewById<View>(id)
        val scroll = page(card)!!.findViewById<NestedScrollView>(R.id.nestedScrollView_root)
        scroll.scrollTo(0, generateSequence(view) { it.parent as? View }.takeWhile { it.parent !== scroll }.sumOf { it.top })
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        return view
    }

    /** The activity of [type] that [from] started, set up as Android starts it. */
    private fun <T : Activity> started(from: Activity, type: Class<T>): FragmentActivity {
        val intent = found(from as FragmentActivity) { generateSequence { shadowOf(from.application).nextStartedActivity }.firstOrNull { it.component?.className == type.name } }
        return Robolectric.buildActivity(type, intent).setup().get() as FragmentActivity
    }

    /** The shown title of a company vacancy row (SearchCompanyVacanciesFragment) that reads [title]. */
    private fun rowTitled(activity: FragmentActivity, title: String): View? =
        activity.findViewById<RecyclerView>(R.id.recyclerView_company_vacancies)?.let { rows ->
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvVacancyName) }.firstOrNull { it?.text?.toString() == title }
        }
}
