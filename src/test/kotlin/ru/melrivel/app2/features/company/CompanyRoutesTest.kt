/*
 * Boots the app to its search or main screen, then opens the company page for company 8 with the
 * same arguments the navigation graph's global action builds, and waits until the page shows the
 * company's name. It then calls the Koin-held coordinator's routes one after another. After each
 * call it polls the activity's fragment tree for a resumed fragment of the expected type and
 * checks one argument the route passed to it. The page has to be set up first, because each
 * route's screen is looked for inside that activity.
 */
package ru.melrivel.app2.features.company

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.FragmentNavigatorExtras
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.components.photoviewer.PhotoViewFragment
import ru.melrivel.app2.features.company.navigation.CompanyCoordinator
import ru.melrivel.app2.features.company.ui.main.CompanyActivity
import ru.melrivel.app2.shared.companyverify.ui.CompanyVerifyHintDialogFragment
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppBoot.waitFor
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.ui.screen.map.MapFragment
import ru.melrivel.app2.ui.screen.map.MapFragmentArgs
import ru.melrivel.app2.ui.screen.searchcompanyvacancies.fragment.SearchCompanyVacanciesFragment

/**
 * The company page's routes (CompanyCoordinatorImpl, which its view model calls) in the app's Koin, from the company
 * page as the navigator starts it: the company's vacancies, a photo, the verification hint and the contacts map each open their screen.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyRoutesTest : AppTest() {

    @Test
    fun theCompanyPagesRoutesOpenTheirScreens() {
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        val intent = Intent(RuntimeEnvironment.getApplication(), CompanyActivity::class.java)
            .putExtras(MainFragmentGraphDirections.actionGlobalCompanyActivity(8).arguments)
        val activity = Robolectric.buildActivity(CompanyActivity::class.java, intent).setup().get()
        // waitFor keeps polling until the lambda returns a non-null value, so this blocks until
        // the page's texts include "StaffLine".
        waitFor { "StaffLine".takeIf { it in AppBoot.texts(activity.window.decorView) } }
        val router = GlobalContext.get().get<CompanyCoordinator>()

        // Each route call runs on the test thread; its screen only appears after waitFor runs the
        // looper.
        router.showVacancyCompany(8)
        assertEquals(8, waitFor { find(activity, SearchCompanyVacanciesFragment::class.java) }.requireArguments().getInt("company_id"))
        router.showPhoto("https://example.org/photo.jpg", "https://example.org/preview.jpg", FragmentNavigatorExtras())
        assertEquals("https://example.org/photo.jpg", waitFor { find(activity, PhotoViewFragment::class.java) }.requireArguments().getString("photoUrl"))
        router.setRefreshing(true)
        // setRefreshing(true) is expected to open the verification hint with its isSbbol argument
        // set to true.
        assertEquals(true, waitFor { find(activity, CompanyVerifyHintDialogFragment::class.java) }.requireArguments().getBoolean("isSbbol"))
        // the contacts map (map_fragment_graph, ContactsMapFragmentArgs): the map screen with the company's points
        router.showMap("StaffLine", 14f, listOf(MelrivelLatLng(55.75, 37.62)))
        val map = waitFor { find(activity, MapFragment::class.java) }
        // single() fails the test if the map receives more or fewer than the one point passed to
        // showMap.
        assertEquals(listOf(55.75, 37.62), MapFragmentArgs.fromBundle(map.requireArguments()).coordinates.single().let { listOf(it.latitude, it.longitude) })
    }

    private fun <T : Fragment> find(activity: FragmentActivity, type: Class<T>): T? {
        // Depth-first: a resumed fragment of the type is cast and returned, otherwise its child
        // fragments are searched. Fragments that are not resumed are skipped, so a screen left
        // behind on the back stack is not matched. A null result makes waitFor keep polling.
        fun walk(fm: FragmentManager): T? = fm.fragments.firstNotNullOfOrNull { f -> type.takeIf { it.isInstance(f) && f.isResumed }?.cast(f) ?: walk(f.childFragmentManager) }
        return walk(activity.supportFragmentManager)
    }
}
