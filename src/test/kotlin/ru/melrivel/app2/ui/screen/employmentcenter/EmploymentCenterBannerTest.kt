/*
 * Builds the employment-centre use case, manager and storage use case by hand over a separate
 * SharedPreferences file, taking only the API service from the booted app's Koin, and drives them
 * with blocking Rx calls against the backend's banner configuration. The backend's request log
 * shows whether a load went out. The first test sets the backend's banner back to null in a
 * finally block, so a failed assertion doesn't leave a banner behind.
 */
package ru.melrivel.app2.ui.screen.employmentcenter

import android.content.Context
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import ru.melrivel.app2.components.network.API_V4_EMPLOYMENT_CENTER
import ru.melrivel.app2.components.network.service.ApiV4EmploymentCenter
import ru.melrivel.app2.components.storage.employmentcenter.EmploymentCenterStorageImpl
import ru.melrivel.app2.shared.managers.employmentcenter.EmploymentCenterManagerImpl
import ru.melrivel.app2.shared.repository.employmentcenter.EmploymentCenterRepositoryImpl
import ru.melrivel.app2.shared.usecase.employmentcenter.EmploymentCenterUseCaseImpl
import ru.melrivel.app2.shared.usecase.storage.employmentcenter.EmploymentCenterStorageUseCaseImpl
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The employment-centre banner's rules that EmploymentCenterBannerFormTest (the job's test, which sends the form)
 * does not cover: the banner is loaded from the stand-in backend (v4 employment_center/banner_configuration.json,
 * through the booted app's service), shows only on the screen it names, and once shown is neither asked for again
 * nor shown; a failed load leaves no banner.
 */
@RunWith(RobolectricTestRunner::class)
class EmploymentCenterBannerTest : AppTest() {

    /**
     * The launch boots the app so that GlobalContext holds its service. The use case reads the
     * same storage that storageUseCase wraps, so the shown flag set through storageUseCase is seen
     * by both the use case and the manager.
     */
    private fun manager(): Triple<EmploymentCenterUseCaseImpl, EmploymentCenterManagerImpl, EmploymentCenterStorageUseCaseImpl> {
        val activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val storage = EmploymentCenterStorageImpl(activity.getSharedPreferences("employment_center_test", Context.MODE_PRIVATE))
        val storageUseCase = EmploymentCenterStorageUseCaseImpl(storage)
        val service = GlobalContext.get().get<ApiV4EmploymentCenter>(named(API_V4_EMPLOYMENT_CENTER))
        val useCase = EmploymentCenterUseCaseImpl(EmploymentCenterRepositoryImpl(service), storage)
        return Triple(useCase, EmploymentCenterManagerImpl(useCase, storageUseCase), storageUseCase)
    }

    /**
     * Counts only requests whose path ends with the v4 banner configuration path.
     */
    private fun bannerLoads() = backend.requests.count { it.endsWith("/v4/employment_center/banner_configuration.json") }

    @Test
    fun theBannerShowsOnItsScreenUntilShown() {
        val (useCase, manager, storageUseCase) = manager()
        // The window id "search" is the screen name the manager checks below.
        backend.appConfigs.banner = """{"title":"Work","text":"Help","image":{"url":"u"},"android_window_id":"search"}"""
        try {
            val before = bannerLoads()
            assertTrue(useCase.loadBanner().blockingGet())
            val sent = backend.bodies.entries.first { it.key.endsWith("/v4/employment_center/banner_configuration.json") }.value
            // The load request's JSON body carries application_id 10.
            assertEquals(10, JsonParser.parseString(sent).asJsonObject["application_id"].asInt)
            assertEquals("Help", useCase.getBanner()!!.text)
            assertTrue(manager.isNeedShowBannerOnScreen("search").blockingGet())
            assertFalse(manager.isNeedShowBannerOnScreen("vacancy").blockingGet())

            // Once shown, it is neither asked for again nor shown.
            storageUseCase.setShowEmploymentCenterBanner().blockingAwait()
            // Counted after the first load: the unchanged count below shows the second loadBanner
            // sent no request, and the count above before shows the first one did.
            val loads = bannerLoads()
            assertFalse(useCase.loadBanner().blockingGet())
            assertFalse(manager.isNeedShowBannerOnScreen("search").blockingGet())
            assertEquals(loads, bannerLoads())
            assertTrue(loads > before)
        } finally {
            backend.appConfigs.banner = null
        }
    }

    @Test
    fun aFailedLoadLeavesNoBanner() {
        val (useCase, manager, _) = manager()
        // With no banner configuration the load yields false, getBanner stays null, and no screen
        // shows it.
        backend.appConfigs.banner = null // the backend holds no banner configuration: it answers none
        assertFalse(useCase.loadBanner().blockingGet())
        assertNull(useCase.getBanner())
        assertFalse(manager.isNeedShowBannerOnScreen("search").blockingGet())
    }
}
