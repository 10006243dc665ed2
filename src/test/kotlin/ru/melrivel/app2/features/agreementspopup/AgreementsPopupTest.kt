package ru.melrivel.app2.features.agreementspopup

import android.widget.CheckBox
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
import ru.melrivel.app2.components.ui.view.ActionButton
import ru.melrivel.app2.features.agreementspopup.ui.AgreementsBottomSheetDialog
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.auth.GetAuthorizeUseCase
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The user-agreements popup (the built main screen does not open it, so the test shows it over the booted,
 * signed-in app): it reads the user's agreements (v6 me.json), and accepting sends each box's choice, the
 * mailings box first (v4 me/agreements.json), then closes. Its own sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.agreements"])
class AgreementsPopupTest : AppTest() {

    @Test
    fun acceptSendsEachBoxsChoice() {
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val activity = AppBoot.launch(60_000) { "MainFragment" in AppBoot.screens(it) }
        val koin = GlobalContext.get()
        backend.tokens += TOKEN
        koin.get<AuthManager>().saveAuthInfo(DataAuthInfo(42, DataApiV3Token("v3-$TOKEN", 3600, "s"), TOKEN)).subscribe()
        AppBoot.runUntil(activity, backend) { koin.get<GetAuthorizeUseCase>().isAuthorized() }

        val sheet = AgreementsBottomSheetDialog()
        sheet.show(activity.supportFragmentManager, "agreements")
        // the user's agreements come from the server: none given yet
        AppBoot.runUntil(activity, backend) { sheet.isResumed && sheet.viewModel.data.value?.mailingSubscribed == false }
        val view = sheet.requireView()
        assertTrue(view.findViewById<android.view.View>(R.id.llSolriRia).isShown && view.findViewById<android.view.View>(R.id.llDataTransfer).isShown)

        view.findViewById<CheckBox>(R.id.iAgreeWithEverythingCheckBox).performClick()
        view.findViewById<ActionButton>(R.id.practiceButton).performClick()
        AppBoot.runUntil(activity, backend) { !sheet.isAdded }

        assertEquals(true to false, backend.agreements.agreed[TOKEN])
        assertFalse(sheet.isAdded)
    }

    private companion object {
        const val TOKEN = "v4-agreements"
    }
}
