package ru.melrivel.app2.shared.vacancycall

import android.content.Intent
import android.content.pm.PackageManager
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.StandInAutoresponses
import backend.StandInBackend
import backend.StandInUsers
import com.facebook.internal.FacebookInitProvider
import kotlinx.coroutines.runBlocking
import messages.AutoresponseMessageSource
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
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.features.authorization.ui.login.activity.LoginActivity
import ru.melrivel.app2.features.autoresponse.ui.motivation.AutoresponseMotivationDialog
import ru.melrivel.app2.shared.autoresponse.ui.success.SuccessCreateAutoresponseBottomSheetDialogFragment
import ru.melrivel.app2.shared.vacancycall.ui.VacancyCallBottomSheetDialogFragment
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The way into autoresponse from a vacancy's contacts, by finger from the booted app: a signed-out user's Call on a
 * search screen row (the row's contact person has a phone) opens the call sheet, a phone is dialled, the sheet is
 * closed and the autoresponse offer shows with its words; its turn-on asks the stand-in for the user's resumes,
 * which answers a request without a token as the service does (not signed in), and the offer says so; signed in,
 * the turn-on sends the published resume's autoresponse (v4 autocreate.json), the success sheet opens, and the
 * resume is then listed with autoresponse on. Its own sandbox, so it is a first start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.autoresponsecall"])
class AutoresponseAfterCallJobTest : AppTest() {

    @Test
    fun aRowsCallLeadsToTheAutoresponseOfferWhichTurnsItOnOnceSignedIn() {
        // a phone: it can place calls (the row's Call needs it)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        val activity = AppBoot.launch(60_000) { AppBoot.vacancyRows(it) > 0 || shownCall(it) != null }
        if (shownCall(activity) == null) activity.onBackPressedDispatcher.onBackPressed()
        val messages = mutableListOf<Pair<String, MessageType>>()
        GlobalContext.get().get<AutoresponseMessageSource>().messages.subscribe { messages += it.text to it.type }

        AppBoot.touch(AppBoot.waitFor { shownCall(activity) })
        val sheet = AppBoot.waitFor { shown<VacancyCallBottomSheetDialogFragment>(activity) }
        val phones = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView_telephone_numbers)
        val phone = AppBoot.waitFor { phones.getChildAt(0)?.takeIf { backend.requests.any { it.endsWith(StandInAutoresponses.PROMO) } } }
        AppBoot.touch(phone)
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { sheet.requireDialog().dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }

        val offer = AppBoot.waitFor { shown<AutoresponseMotivationDialog>(activity) }
        val words = listOf(R.string.autoresponse_offer_title, R.string.autoresponse_offer_text, R.string.firstButton, R.string.close).map(activity::getString)
        assertEquals(words, AppBoot.texts(offer.requireView(), shownOnly = true))
        val turnOn = offer.requireView().findViewById<View>(R.id.firstButton)
        AppBoot.touch(turnOn)
        // signed out: the resumes are asked without a token, and the service's answer is shown
        assertEquals(StandInUsers.NOT_SIGNED_IN to MessageType.ERROR, AppBoot.waitFor { messages.firstOrNull() })
        assertTrue(backend.requests.contains("POST /v4/me/resumes.json"))

        // the user signs in (the login screen, by password) and turns it on again
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "ru.melrivel.app2.FacebookInitProvider")
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(activity, LoginActivity::class.java)).setup().get()
        AppBoot.runUntil(login, backend) { "LoginAuthFragment" in AppBoot.screens(login) }
        login.findViewById<EditText>(R.id.login).setText("+79001234567")
        login.findViewById<EditText>(R.id.password).setText(StandInBackend.PASSWORD)
        AppBoot.touch(login.findViewById(R.id.button_login))
        AppBoot.runUntil(login, backend, 60_000) { login.isFinishing }
        // the user taps "turn on" again, and once more while nothing follows (the first tap after the sign-in is at
        // times left unanswered under Robolectric: open, see README)
        var taps = 0
        while (shown<SuccessCreateAutoresponseBottomSheetDialogFragment>(activity) == null && taps++ < 4) {
            AppBoot.touch(turnOn)
            repeat(100) {
                if (shown<SuccessCreateAutoresponseBottomSheetDialogFragment>(activity) == null) {
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20)
                }
            }
        }
        AppBoot.runUntil(activity, backend) { shown<SuccessCreateAutoresponseBottomSheetDialogFragment>(activity) != null }
        val success = shown<SuccessCreateAutoresponseBottomSheetDialogFragment>(activity)!!
        val title = success.requireView().findViewById<TextView>(R.id.tvTitle)
        // the vacancy-contact source: the sheet loads its description under its title
        assertEquals(activity.getString(R.string.success_autoresponse_title), AppBoot.waitFor { title.text.toString().takeIf { it.isNotBlank() } })
        assertTrue(backend.bodies.getValue("/v4${StandInBackend.AUTORESPONSE_CREATE}").replace(" ", "").contains("\"resume_ids\":[7]"))
        val listed = runBlocking { GlobalContext.get().get<ResumeListRepository>().run { refresh(); getResumeList() } }
        assertEquals(true, listed.single { it.id == 7 }.isEnabledAutoresponse)
    }

    /** The Call of a shown vacancy row. */
    private fun shownCall(activity: FragmentActivity): View? {
        fun find(view: View): View? = when {
            view.id == R.id.btnCall && view.isShown && view.height > 0 -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)
    }

    private inline fun <reified T : Fragment> shown(activity: FragmentActivity): T? =
        resumed(activity.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull()

    private fun resumed(fragments: List<Fragment>): List<Fragment> =
        fragments.filter { it.isResumed }.flatMap { listOf(it) + resumed(it.childFragmentManager.fragments) }
}
