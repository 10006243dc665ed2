package ru.melrivel.app2.features.company

import backend.StandInCatalogue
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.company.CompanyIdName
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository
import ru.melrivel.app2.features.company.domain.entity.company.CompanyBrandingBlock
import ru.melrivel.app2.features.company.domain.entity.company.CompanyBrandingIcon
import ru.melrivel.app2.features.company.domain.entity.company.DetailMarker
import ru.melrivel.app2.features.company.domain.entity.company.Marker
import ru.melrivel.app2.features.company.navigation.CompanyCoordinator
import ru.melrivel.app2.features.company.presentation.model.BrandingPageCompanyBlock
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The company page's own screens, opened by its coordinator as the page's blocks do: the salaries
 * (paged from company/salary_aggregates.json), a branding block (its HTML text), the verification
 * markers of the page's health indicator (only those of the indicator's marker) and the feedbacks,
 * whose "add" starts the feedback wizard.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyDetailScreensTest : AppTest() {

    private lateinit var activity: FragmentActivity

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

    /** Runs the main looper until the shown screen is [name] and shows [text]. */
    private fun await(name: String, text: String): Fragment =
        AppBoot.await(activity, backend, name) { text in AppBoot.texts(it.requireView(), shownOnly = true) }

    @Test
    fun theCompanyPageOpensItsSalaryBrandingVerificationAndFeedbackScreens() {
        activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        host().navController.navigate(MainFragmentGraphDirections.actionGlobalCompanyFragment(5))
        await("CompanyFragment", StandInCatalogue.COMPANIES.first { it.id == 5 }.name)
        val coordinator = GlobalContext.get().get<CompanyCoordinator>()

        coordinator.showCompanySalary(5)
        val salaries = await("CompanySalaryFragment", "Salaries from resumes")
        // The first page (none: the stand-in company has no salaries) ends the loading
        val end = System.currentTimeMillis() + 15_000
        while (salaries.requireView().findViewById<View>(R.id.pbLoading).visibility != View.GONE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
        assertEquals(View.GONE, salaries.requireView().findViewById<View>(R.id.pbLoading).visibility)
        assertEquals(2, backend.requests.count { it.endsWith("/v4/company/salary_aggregates.json") })
        activity.onBackPressedDispatcher.onBackPressed()

        val block = CompanyBrandingBlock(7, CompanyBrandingIcon(null, null), null, "Our office", "<b>Bright</b> rooms")
        coordinator.showBrandingBlock(5, BrandingPageCompanyBlock(block, 0))
        await("CompanyBrandingInfoFragment", "Bright rooms")
        activity.onBackPressedDispatcher.onBackPressed()

        val markers = listOf(DetailMarker("tax", "Taxes", null, "paid", 3), DetailMarker("court", "Courts", null, "none", 4))
        coordinator.showCompanyVerification(5, Marker(3, "green"), markers)
        val verification = await("CompanyVerificationFragment", "Taxes: paid")
        assertEquals(false, "Courts: none" in AppBoot.texts(verification.requireView(), shownOnly = true))
        activity.onBackPressedDispatcher.onBackPressed()

        // The feedbacks: the company's rating block; a signed-in user's "add" starts the feedback wizard
        GlobalContext.get().get<AuthDataRepository>().saveAuthData(DataAuthInfo(42, DataApiV3Token("stand-in", 3600, "sig"), "stand-in"))
        coordinator.showZalneVia(CompanyIdName(5, "Company 5"))
        await("ZalneViaFragment", "0.0").requireView().findViewById<View>(R.id.abAddFeedback).performClick()
        await("PositionZalneViaFragment", "Company 5")
        assertNull(AppBoot.uncaught.firstOrNull())
    }
}
