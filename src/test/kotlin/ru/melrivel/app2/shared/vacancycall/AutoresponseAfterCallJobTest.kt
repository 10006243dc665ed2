package ru.melrivel.app2.shared.vacancycall

import android.content.Intent
import android.content.pm.PackageManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.StandInAccount
import backend.StandInAutoresponses
import backend.StandInBackend
import backend.StandInCatalogue
import backend.StandInResponses
import com.facebook.internal.FacebookInitProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.ResumeListRepository
import ru.melrivel.app2.R
import ru.melrivel.app2.components.dateformatter.DateFormatter
import ru.melrivel.app2.features.authorization.ui.login.activity.LoginActivity
import ru.melrivel.app2.features.autoresponse.ui.motivation.AutoresponseMotivationDialog
import ru.melrivel.app2.shared.autoresponse.ui.success.SuccessCreateAutoresponseBottomSheetDialogFragment
import ru.melrivel.app2.shared.core.ui.adapter.paged.BaseRecyclerPageAdapter
import ru.melrivel.app2.shared.vacancycall.ui.VacancyCallBottomSheetDialogFragment
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.app2.testenv.ProfileScreens
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSearchResultList
import ru.melrivel.app2.ui.screen.vacancy.activity.VacancyActivity
import ru.melrivel.app2.ui.screen.vacancy.fragment.VacancyFragment
import ru.melrivel.app2.ui.screen.vacancy_respond_cv.fragment.VacancyRespondCvFragment

/**
 * The way into autoresponse from a vacancy's contacts, by finger from the booted app: the user signs in on the profile
 * tab (the login screen, by password), stars a results row of a vacancy with a phone and responds to it on its card
 * with their resume (the card then shows the response's time as the stand-in keeps it); on the Favourites tab the
 * row, which carries the response, has Call, which opens the call sheet; a phone is dialled, the sheet is closed and
 * the autoresponse offer shows with its words; its turn-on asks for the user's resumes (v4 me/resumes.json) and sends
 * the published resume's autoresponse (v4 autocreate.json), the success sheet opens with its words and its button
 * closes it, and the resume is then listed with autoresponse on. Its own sandbox, so it is a first start; a 1080x1920
 * phone (the login screen does not scroll).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.autoresponsecall"], qualifiers = "w360dp-h640dp-xxhdpi")
class AutoresponseAfterCallJobTest : AppTest() {

    @Test
    fun aRespondedRowsCallLeadsToTheAutoresponseOfferWhichTurnsItOn() {
        // a phone: it can place calls (the row's Call needs it)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        val main = AppBoot.launch(60_000) { AppBoot.vacancyRows(it) > 0 }
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)

        // the profile tab's "log in": the seeded user's phone and password, typed
        AppBoot.touch(tabs.findViewById(R.id.profile_root))
        AppBoot.runUntil(main, backend) { "ProfileUnauthorizedFragment" in AppBoot.screens(main) }
        AppBoot.touch(main.findViewById(R.id.button_login))
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "ru.melrivel.app2.FacebookInitProvider")
        val controller = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val login = controller.get()
        AppBoot.runUntil(login, backend) { "LoginAuthFragment" in AppBoot.screens(login) }
        AppBoot.type(login.findViewById(R.id.login), StandInAccount.EXISTING_PHONE)
        AppBoot.type(login.findViewById(R.id.password), StandInBackend.PASSWORD)
        AppBoot.touch(login.findViewById(R.id.button_login))
        AppBoot.runUntil(login, backend) { login.isFinishing }
        controller.pause().stop().destroy()
        AppBoot.runUntil(main, backend) { "ProfileFragment" in AppBoot.screens(main) }

        // the search tab's results: a vacancy with a phone that the user has not responded to, starred
        AppBoot.touch(tabs.findViewById(R.id.search))
        AppBoot.runUntil(main, backend) { AppBoot.vacancyRows(main) > 0 && !snackbar(main) }
        val list = main.findViewById<RecyclerView>(R.id.recycler_search_result_vacancy)
        val (row, vacancy) = AppBoot.waitFor {
            val items = (list.adapter as BaseRecyclerPageAdapter).currentList ?: return@waitFor null
            (0 until list.childCount).map(list::getChildAt).firstNotNullOfOrNull { row ->
                (items.getOrNull(list.getChildAdapterPosition(row)) as? ItemSearchResultList)?.getItem()
                    ?.takeIf { v -> StandInCatalogue.byId(v.id)!!.hasPhone && backend.responds.responses.none { it.vacancyId == v.id } }?.let { row to it }
            }
        }
        AppBoot.touch(row.findViewById(R.id.star_favorite))
        AppBoot.runUntil(main, backend) { vacancy.id in backend.favourites }

        // its card: Apply, the resume, respond
        AppBoot.touch(row.findViewById(R.id.vacancy_name))
        val intent = generateSequence { shadowOf(main.application).nextStartedActivity }.first { it.component?.className == VacancyActivity::class.java.name }
        val cardController = Robolectric.buildActivity(VacancyActivity::class.java, intent).setup()
        val card = cardController.get()
        AppBoot.waitFor { page(card).takeIf { it.findViewById<TextView>(R.id.textView_position).text.toString() == vacancy.customPosition } }
        // the card's hints stand over the window until their "ok" is touched
        AppBoot.touch(AppBoot.waitFor { card.window.decorView.findViewById<View>(R.id.ok)?.takeIf { it.isShown } })
        generateSequence { card.window.decorView.findViewById<View>(R.id.ok)?.takeIf { it.isShown } }.take(2).forEach { AppBoot.touch(it) }
        AppBoot.touch(page(card).findViewById(R.id.button_apply))
        val respond = AppBoot.waitFor { shown<VacancyRespondCvFragment>(card)?.view }
        val cvs = respond.findViewById<RecyclerView>(R.id.recyclerView_cvs)
        AppBoot.touch(AppBoot.waitFor { cvs.getChildAt(0) })
        AppBoot.runUntil(card, backend) { !snackbar(main) && !snackbar(card) }
        AppBoot.touch(respond.findViewById(R.id.button_authenticated_respond_with_cv))
        val sent = AppBoot.waitFor { backend.responds.responses.firstOrNull { it.vacancyId == vacancy.id } }
        assertEquals(StandInResponses.RESUME_ID, sent.resumeId)
        // the card, loaded again, shows when the user responded, the time My responses' row reads (DateFormatter: the service's Moscow time)
        val date = DateFormatter.convertToCurrent("yyyy-MM-dd kk:mm:ss", "d MMMM, HH:mm", sent.createdAt)
        AppBoot.runUntil(card, backend, 60_000) { page(card).findViewById<TextView>(R.id.textView_you_responded_date).let { it.isShown && it.text.toString() == date } }
        AppBoot.runUntil(card, backend) { !snackbar(card) }
        cardController.pause().stop().destroy()

        // the Favourites tab: the row carries the response, and its Call opens the call sheet
        AppBoot.touch(tabs.findViewById(R.id.favoriteFragment))
        AppBoot.touch(AppBoot.waitFor { ProfileScreens.shown(main, "FavoriteVacanciesFragment")?.view?.let(::shownCall) })
        val sheet = AppBoot.waitFor { shown<VacancyCallBottomSheetDialogFragment>(main) }
        val phones = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView_telephone_numbers)
        val phone = AppBoot.waitFor { phones.getChildAt(0)?.takeIf { backend.requests.any { it.endsWith(StandInAutoresponses.PROMO) } } }
        AppBoot.touch(phone)
        val dialled = generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == Intent.ACTION_DIAL }
        assertEquals("tel:${StandInCatalogue.byId(vacancy.id)!!.phones.single()}", dialled.data.toString())
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { sheet.requireDialog().dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }

        // the offer, and its turn-on
        val offer = AppBoot.waitFor { shown<AutoresponseMotivationDialog>(main) }
        val words = listOf(R.string.autoresponse_offer_title, R.string.autoresponse_offer_text, R.string.firstButton, R.string.close).map(main::getString)
        assertEquals(words, AppBoot.texts(offer.requireView(), shownOnly = true))
        val asked = backend.requests.size
        AppBoot.touch(offer.requireView().findViewById(R.id.firstButton))
        AppBoot.runUntil(main, backend) { shown<SuccessCreateAutoresponseBottomSheetDialogFragment>(main) != null }
        val requests = backend.requests.drop(asked)
        assertTrue(requests.toString(), "POST /v4/me/resumes.json" in requests && "POST /v4${StandInBackend.AUTORESPONSE_CREATE}" in requests)
        assertTrue(backend.bodies.getValue("/v4${StandInBackend.AUTORESPONSE_CREATE}").replace(" ", "").contains("\"resume_ids\":[${StandInResponses.RESUME_ID}]"))
        val success = shown<SuccessCreateAutoresponseBottomSheetDialogFragment>(main)!!
        val title = success.requireView().findViewById<TextView>(R.id.tvTitle)
        // the vacancy-contact source: the sheet loads its description under its title
        assertEquals(main.getString(R.string.success_autoresponse_title), AppBoot.waitFor { title.text.toString().takeIf { it.isNotBlank() } })
        // its words show once laid out, and its button closes it
        AppBoot.runUntil(main, backend) { title.isShown && title.height > 0 }
        AppBoot.touch(success.requireView().findViewById(R.id.actionButton))
        AppBoot.waitFor { success.takeIf { !it.isAdded } }
        val listed = runBlocking { GlobalContext.get().get<ResumeListRepository>().run { refresh(); getResumeList() } }
        assertEquals(true, listed.single { it.id == StandInResponses.RESUME_ID }.isEnabledAutoresponse)
    }

    /** The Call of a shown vacancy row under [view]. */
    private fun shownCall(view: View): View? = when {
        view.id == R.id.btnCall && view.isShown && view.height > 0 -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownCall(view.getChildAt(it)) }
        else -> null
    }

    /** Whether a snackbar stands over the window (a newer one waits behind it, and Material keeps that one only weakly). */
    private fun snackbar(activity: FragmentActivity): Boolean {
        fun standing(v: View): Boolean = v is Snackbar.SnackbarLayout || v is ViewGroup && (0 until v.childCount).any { standing(v.getChildAt(it)) }
        return standing(activity.window.decorView)
    }

    /** The shown page of the card's pager. */
    private fun page(card: FragmentActivity): View = AppBoot.waitFor { shown<VacancyFragment>(card)?.view }

    private inline fun <reified T : Fragment> shown(activity: FragmentActivity): T? =
        resumed(activity.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull()

    private fun resumed(fragments: List<Fragment>): List<Fragment> =
        fragments.filter { it.isResumed }.flatMap { listOf(it) + resumed(it.childFragmentManager.fragments) }
}
