package ru.melrivel.app2.shared.userstatus

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.StandInUserStatuses
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.AuthAction
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.auth.GetAuthorizeUseCase
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * Job 11, the user's job-search status: from the booted, signed-in app, the sign-in route with the status
 * action (AuthRouter.openAuth with CHANGE_USER_STATUS_ONBOARDING, as the onboarding's offer asks) ends on the
 * status change screen, which lists the statuses (v4 applicant/statuses.json) with the user's own one (v6
 * me.json) chosen; the user picks another and applies, the app sends it (v4 applicant/status/choice.json), the
 * backend keeps it, the screen closes, and opened again it shows the new status. Its own sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.userstatus"])
class ChangeUserStatusTest : AppTest() {

    @Test
    fun theChosenStatusIsSentAndKept() {
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val activity = AppBoot.launch(60_000) { "MainFragment" in AppBoot.screens(it) }
        val koin = GlobalContext.get()
        backend.tokens += TOKEN
        backend.userStatuses.chosen[TOKEN] = 3
        koin.get<AuthManager>().saveAuthInfo(DataAuthInfo(42, DataApiV3Token("v3-$TOKEN", 3600, "s"), TOKEN)).subscribe()
        AppBoot.runUntil(activity, backend) { koin.get<GetAuthorizeUseCase>().isAuthorized() }

        koin.get<router.AuthRouter>().openAuth(null, AuthAction.CHANGE_USER_STATUS_ONBOARDING)
        var screen: Fragment? = null
        AppBoot.runUntil(activity, backend) { screen = shown(activity.supportFragmentManager); screen?.view != null }
        val list = screen!!.requireView().findViewById<RecyclerView>(R.id.rvStatuses)
        AppBoot.runUntil(activity, backend) { list.childCount == 3 }
        val rows = (0 until 3).map { list.getChildAt(it) }
        assertEquals(listOf("Actively looking", "Open to suggestions", "Not looking"), rows.map { it.findViewById<TextView>(R.id.id_7f0a06e1).text.toString() })
        // The user's own status (not looking) is the one chosen
        assertEquals(listOf(false, false, true), rows.map { it.findViewById<RadioButton>(R.id.id_7f0a0455).isChecked })

        rows[1].findViewById<View>(R.id.id_7f0a0141).performClick()
        AppBoot.runUntil(activity, backend) { list.getChildAt(1)?.findViewById<RadioButton>(R.id.id_7f0a0455)?.isChecked == true }
        screen!!.requireView().findViewById<View>(R.id.abAction).performClick()

        AppBoot.runUntil(activity, backend) { shown(activity.supportFragmentManager) == null }
        assertTrue(backend.requests.any { it.endsWith(StandInUserStatuses.CHOICE) })
        assertEquals(2, backend.userStatuses.chosen[TOKEN])

        // Opened again, the screen shows the new status chosen
        koin.get<router.AuthRouter>().openAuth(null, AuthAction.CHANGE_USER_STATUS_ONBOARDING)
        AppBoot.runUntil(activity, backend) { screen = shown(activity.supportFragmentManager); screen?.view != null }
        val again = screen!!.requireView().findViewById<RecyclerView>(R.id.rvStatuses)
        AppBoot.runUntil(activity, backend) {
            again.childCount == 3 && (0 until 3).map { again.getChildAt(it).findViewById<RadioButton>(R.id.id_7f0a0455).isChecked } == listOf(false, true, false)
        }
    }

    /** The status screen, resumed, wherever it is among the nested nav hosts. */
    private fun shown(fm: FragmentManager): Fragment? = fm.fragments.firstOrNull { it.javaClass.simpleName == "ChangeUserStatusFragment" && it.isResumed }
        ?: fm.fragments.firstNotNullOfOrNull { shown(it.childFragmentManager) }

    private companion object {
        const val TOKEN = "v4-status"
    }
}
