package ru.melrivel.app2.features.profile.settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation.NavControllerProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.language.LanguageLevel
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.features.profile.settings.ui.languages.ProfileLanguageProficiencyFragment
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The profile's languages (no code routes to it: opened at the graphs' profileLanguageProficiencyFragment): the
 * native language the suggester hands back is saved to the profile (v6 me/profile/edit.json) and shown in its row, a
 * foreign one added (v4 me/profile/language/create.json) and shown in its own; the button then leaves the screen, and
 * opened again the screen shows both.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileLanguageProficiencyTest : AppTest() {

    @Test
    fun aPickedNativeLanguageIsSavedToTheProfileAndShown() {
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val activity = AppBoot.launch(60_000) { "MainFragment" in AppBoot.screens(it) }
        val koin = GlobalContext.get()
        backend.tokens += TOKEN
        koin.get<AuthManager>().saveAuthInfo(DataAuthInfo(42, DataApiV3Token("v3-$TOKEN", 3600, "s"), TOKEN)).subscribe()

        koin.get<NavControllerProvider>().navController.navigate(R.id.profileLanguageProficiencyFragment)
        var shown: Fragment? = null
        AppBoot.runUntil(activity, backend) {
            shown = shown(activity.supportFragmentManager); shown?.view?.findViewById<View>(R.id.btnSave)?.isShown == true
        }
        val screen = shown!!

        // what the native language suggester hands back
        screen.parentFragmentManager.setFragmentResult("NativeLanguageSuggesterFragment", bundleOf("native_language" to NativeLanguage(1, "english")))
        AppBoot.runUntil(activity, backend) { withText(screen.requireView(), "English") }
        val body = backend.bodies.getValue("/v6/me/profile/edit.json")
        assertTrue(body, "english" in body)
        // and what the foreign language suggester hands back, added to the profile (v4 me/profile/language/create.json)
        screen.parentFragmentManager.setFragmentResult("ForeignLanguageSuggesterFragment",
            bundleOf("foreign_result" to arrayListOf(ForeignLanguage(2, "german", LanguageLevel(2, "fluent")))))
        AppBoot.runUntil(activity, backend) { withText(screen.requireView(), GERMAN) }
        assertTrue("/v4/me/profile/language/create.json" in backend.bodies)

        screen.requireView().findViewById<View>(R.id.btnSave).performClick()
        AppBoot.runUntil(activity, backend) { "ProfileLanguageProficiencyFragment" !in AppBoot.screens(activity) }

        // Opened again, the screen shows both languages as the profile (v6 me.json, loaded after each save) has them
        koin.get<NavControllerProvider>().navController.navigate(R.id.profileLanguageProficiencyFragment)
        AppBoot.runUntil(activity, backend) { shown(activity.supportFragmentManager)?.view?.let { withText(it, "English") && withText(it, GERMAN) } == true }
    }

    private fun shown(fm: FragmentManager): Fragment? = fm.fragments.firstOrNull { it is ProfileLanguageProficiencyFragment && it.isResumed }
        ?: fm.fragments.firstNotNullOfOrNull { shown(it.childFragmentManager) }

    private fun withText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { withText(view.getChildAt(it), text) }
        else -> false
    }

    private companion object {
        const val TOKEN = "v4-languages"
        const val GERMAN = "German \u2013 fluent"
    }
}
