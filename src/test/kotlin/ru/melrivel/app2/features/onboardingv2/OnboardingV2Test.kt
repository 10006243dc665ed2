package ru.melrivel.app2.features.onboardingv2

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.melrivel.app2.R
import ru.melrivel.app2.features.search.ui.suggest.base.BaseSuggestFragment
import ru.melrivel.app2.shared.usecase.storage.appdata.SetOnboardingMustShowUseCase
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.android.abtest.manager.SettingTestManager

/**
 * The second onboarding (job 2) on a first start where its A/B test is on: the splash opens its location
 * step (to_onboardingv2); "change" opens its region suggest, whose tapped city is the step's region; "confirm"
 * goes on to the position step, "continue" to the filter step, whose "find a job" closes the onboarding
 * (close_onboarding pops its graph) to the main screen, whose search tab then searches in the picked city.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingV2Test : AppTest() {

    @Test
    fun theSplashOpensTheSecondOnboardingWhichEndsAtTheMainScreensSearchInThePickedCity() {
        val koin = GlobalContext.get()
        koin.get<SettingTestManager>().enableTest("onboarding_v2", "enabled") // the device's chosen variant
        koin.get<SetOnboardingMustShowUseCase>()(true) // a first start: the onboarding not seen yet
        val activity = AppBoot.launch(60_000) { "LocationOnboardingFragment" in AppBoot.screens(it) }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        var location = AppBoot.await(activity, backend, "LocationOnboardingFragment") { it.view != null }
        assertTrue(location.javaClass.name, location.javaClass.name.contains(".onboardingv2."))

        location.requireView().findViewById<View>(R.id.btnLocationChange).performClick()
        val suggest = AppBoot.await(activity, backend, "OnboardingV2RegionSuggestFragment") { it.view != null } as BaseSuggestFragment<*, *, *>
        suggest.suggestInput.setText("Kaz")
        val rows = suggest.requireView().findViewById<RecyclerView>(R.id.rvSuggestResult)
        AppBoot.runUntil(activity, backend) {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1920)
            rows.findViewHolderForAdapterPosition(0) != null
        }
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        val city = first.findViewById<TextView>(R.id.tvSuggestSearchText).text.toString()
        first.performClick()
        location = AppBoot.await(activity, backend, "LocationOnboardingFragment") { it.view != null }
        AppBoot.runUntil(activity, backend) { location.requireView().findViewById<TextView>(R.id.tvRegion).text.toString() == city }

        location.requireView().findViewById<View>(R.id.btnLocationConfirm).performClick()
        val position = AppBoot.await(activity, backend, "PositionOnboardingFragment") { it.view != null }
        position.requireView().findViewById<View>(R.id.btnContinue).performClick()
        val filter = AppBoot.await(activity, backend, "FilterOnboardingFragment") { it.view != null }
        filter.requireView().findViewById<View>(R.id.btnFilterConfirm).performClick()

        AppBoot.await(activity, backend, "MainFragment") { it.view != null }
        assertTrue("the onboarding stays on the back stack",
            host.navController.previousBackStackEntry?.destination?.parent?.id != R.id.onboardingv2_navigation)
        // The main screen's search tab searches in the picked city
        fun searched() = backend.bodies.entries.filter { "search" in it.key && "suggest" !in it.key && it.key.endsWith(".json") && "vacancies" in it.key }.map { it.value }
        AppBoot.runUntil(activity, backend) { searched().any { "\"region_id\":1" in it || "\"city_id\":1" in it } }
    }
}
