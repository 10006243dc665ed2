package ru.melrivel.app2.features.auth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.models.dalbenex.DataDalbeNexCode
import ru.melrivel.app2.navigation.root.RootCoordinator
import ru.melrivel.app2.navigation.root.RootCoordinatorImpl
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * Job 4, sign-in with Sber ID on the Sber-first screen: the code that the Sber ID redirect hands the app opens
 * the screen by the root coordinator's route (showDalbeNex, the graphs' sberFirstLoginFragment); the screen
 * exchanges it for the Sber profile (v4 sberbank/oauth_info.json), signs in with its token (social_login.json,
 * type sberbank), stores the tokens and closes. Its own sandbox: the user stays signed in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.sberfirst"])
class SberFirstLoginTest : AppTest() {

    @Test
    fun theSberIdCodeSignsTheUserIn() {
        val activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }

        (GlobalContext.get().get<RootCoordinator>() as RootCoordinatorImpl)
            .showDalbeNex(DataDalbeNexCode("rabotaru://sberbank.auth.v2", "sber-code"))
        val seen = mutableSetOf<String>()
        AppBoot.runUntil(activity, backend) {
            seen += AppBoot.screens(activity)
            backend.socialLogins.isNotEmpty() && "SberFirstLoginFragment" in seen && "SberFirstLoginFragment" !in AppBoot.screens(activity)
        }

        assertEquals(listOf("sber-code" to "rabotaru://sberbank.auth.v2"), backend.sber.codes)
        assertEquals(listOf("sberbank sber-sber-code"), backend.socialLogins)
        assertEquals(backend.tokens.single(), GlobalContext.get().get<AuthStorage>().v4Token)
        assertTrue(AppBoot.uncaught.toString(), AppBoot.uncaught.isEmpty())
    }
}
