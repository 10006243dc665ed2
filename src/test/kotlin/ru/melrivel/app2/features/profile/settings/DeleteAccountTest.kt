package ru.melrivel.app2.features.profile.settings

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.account.views.DeleteAccountView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.features.profile.settings.domain.entity.DeleteAccountModel
import ru.melrivel.app2.features.profile.settings.ui.delete.ConfirmDeleteAccountDialog
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.auth.GetAuthorizeUseCase
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * Job 11, deleting the account: nothing built opens the reasons sheet, so from the booted, signed-in app the
 * delete route (DeleteAccountCoordinator.deleteAccount, the graphs' id_7f0a01a0) opens the confirmation with
 * the chosen reason; confirming sends v4 me/delete.json, the backend deletes the account (its token signs in
 * no more) and the app is signed out, the dialog closed; the profile tab, which showed the user, shows the signed-out
 * profile. Its own sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.deleteaccount"])
class DeleteAccountTest : AppTest() {

    @Test
    fun confirmingTheDeletionSendsItAndSignsOut() {
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val activity = AppBoot.launch(60_000) { "MainFragment" in AppBoot.screens(it) }
        val koin = GlobalContext.get()
        backend.tokens += TOKEN
        koin.get<AuthManager>().saveAuthInfo(DataAuthInfo(42, DataApiV3Token("v3-$TOKEN", 3600, "s"), TOKEN)).subscribe()
        AppBoot.runUntil(activity, backend) { koin.get<GetAuthorizeUseCase>().isAuthorized() }
        // The profile tab shows the signed-in user
        activity.findViewById<View>(R.id.profile_root).performClick()
        AppBoot.runUntil(activity, backend) { activity.findViewById<TextView>(R.id.person_full_name)?.text?.isNotEmpty() == true }

        koin.get<DeleteAccountView>().deleteAccount(DeleteAccountModel(4, "Moving abroad"))
        var dialog: Fragment? = null
        AppBoot.runUntil(activity, backend) { dialog = shown(activity.supportFragmentManager); dialog != null }
        // The confirmation's title, message and its two buttons
        val words = listOf(R.string.confirm_delete_account_title, R.string.confirm_delete_account_message, R.string.delete, R.string.cancel)
        assertEquals(words.map(activity::getString), AppBoot.texts(dialog!!.requireView(), shownOnly = true))
        dialog!!.requireView().findViewById<View>(R.id.primaryButton).performClick()

        AppBoot.runUntil(activity, backend) {
            !koin.get<GetAuthorizeUseCase>().isAuthorized() && "ConfirmDeleteAccountDialog" !in AppBoot.screens(activity)
        }
        assertTrue(backend.requests.any { it.endsWith("/v4/me/delete.json") })
        assertEquals(4L to "Moving abroad", backend.deletion.deleted[TOKEN])
        assertFalse(TOKEN in backend.tokens)
        // Signed out, the profile tab (also after another tab) shows the signed-out profile with its "log in"
        for ((tab, screen) in listOf(R.id.search to "SearchResultFragment", R.id.profile_root to "ProfileUnauthorizedFragment")) {
            activity.findViewById<View>(tab).performClick()
            AppBoot.runUntil(activity, backend) { screen in AppBoot.screens(activity) }
        }
        assertTrue(activity.findViewById<View>(R.id.button_login).isShown)
        assertFalse("ProfileFragment" in AppBoot.screens(activity))
    }

    /** The confirmation, resumed, wherever it is among the nested nav hosts. */
    private fun shown(fm: FragmentManager): Fragment? = fm.fragments.firstOrNull { it is ConfirmDeleteAccountDialog && it.isResumed }
        ?: fm.fragments.firstNotNullOfOrNull { shown(it.childFragmentManager) }

    private companion object {
        const val TOKEN = "v4-to-delete"
    }
}
