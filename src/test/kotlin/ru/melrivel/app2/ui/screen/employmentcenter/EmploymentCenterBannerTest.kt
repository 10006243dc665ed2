package ru.melrivel.app2.ui.screen.employmentcenter

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.network.API_V4_EMPLOYMENT_CENTER
import ru.melrivel.app2.components.storage.employmentcenter.EmploymentCenterStorageImpl
import ru.melrivel.app2.shared.managers.employmentcenter.EmploymentCenterManagerImpl
import ru.melrivel.app2.shared.repository.employmentcenter.EmploymentCenterRepositoryImpl
import ru.melrivel.app2.shared.usecase.employmentcenter.EmploymentCenterUseCaseImpl
import ru.melrivel.app2.shared.usecase.storage.employmentcenter.EmploymentCenterStorageUseCaseImpl
import ru.melrivel.app2.testenv.FakeBackend

/** The employment-centre banner: loaded once from the server, shown on its screen, the form subscribes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmploymentCenterBannerTest {

    private val backend = FakeBackend()
    private val storage = EmploymentCenterStorageImpl(
        RuntimeEnvironment.getApplication().getSharedPreferences("employment_center", Context.MODE_PRIVATE)
    )
    private val storageUseCase = EmploymentCenterStorageUseCaseImpl(storage)
    private val useCase = EmploymentCenterUseCaseImpl(EmploymentCenterRepositoryImpl(backend.api(API_V4_EMPLOYMENT_CENTER)), storage)
    private val manager = EmploymentCenterManagerImpl(useCase, storageUseCase)

    @Test
    fun bannerShowsOnItsScreenUntilShownAndTheFormSendsNameAndPhone() {
        backend.reply("""{"response":{"title":"Work","text":"Help","image":{"url":"u"},"android_window_id":"search"}}""")
        assertTrue(useCase.loadBanner().blockingGet())
        assertEquals("/v4/employment_center/banner_configuration.json", backend.calls[0].path)
        assertEquals(10, backend.calls[0].body["application_id"].asInt)
        assertEquals("Help", useCase.getBanner()!!.text)
        assertTrue(manager.isNeedShowBannerOnScreen("search").blockingGet())
        assertFalse(manager.isNeedShowBannerOnScreen("vacancy").blockingGet())

        backend.reply("""{"response":{"success":true}}""")
        assertTrue(useCase.subscribe("+79990001122", "Ivan").blockingGet().success)
        val request = backend.calls[1].body.getAsJsonObject("request")
        assertEquals("/v4/employment_center/subscribe.json", backend.calls[1].path)
        assertEquals("Ivan", request["full_name"].asString)
        assertEquals("+79990001122", request["phone"].asString)

        // Once shown, it is neither asked for again nor shown.
        storageUseCase.setShowEmploymentCenterBanner().blockingAwait()
        assertFalse(useCase.loadBanner().blockingGet())
        assertFalse(manager.isNeedShowBannerOnScreen("search").blockingGet())
        assertEquals(2, backend.calls.size)
    }

    @Test
    fun aFailedLoadLeavesNoBanner() {
        backend.reply("""{"error":"down"}""", 500)
        assertFalse(useCase.loadBanner().blockingGet())
        assertNull(useCase.getBanner())
        assertFalse(manager.isNeedShowBannerOnScreen("search").blockingGet())
    }
}
