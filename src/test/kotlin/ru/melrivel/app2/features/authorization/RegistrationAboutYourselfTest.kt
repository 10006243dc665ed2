/*
 * Drives RegistrationAboutYourselfFragmentViewModelImpl with a real profile use case and
 * repository, whose API clients come from Koin and reach the test backend, while proxies replace
 * the auth manager and the profile handler. The test checks the request path and JSON body, the
 * surname the backend stored, the handler notification, and the view model's saved and loading
 * states.
 */
package ru.melrivel.app2.features.authorization

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.profile.DataProfile
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.features.authorization.presentation.registration.about.fragment.RegistrationAboutYourselfFragmentViewModelImpl
import ru.melrivel.app2.shared.handlers.profile.UserProfileHandler
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.repository.profile.ProfileRepositoryImpl
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCaseImpl
import ru.melrivel.app2.testenv.AppTest

/** Registration, "about yourself" step: the entered data is saved to the signed-in user's profile. */
@RunWith(RobolectricTestRunner::class)
class RegistrationAboutYourselfTest : AppTest() {

    /**
     * Resets the io scheduler hook, so the trampoline set in the test does not carry into later
     * tests.
     */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun savingWithPhoneSendsTheProfileOfTheSignedInUserAndReportsSaved() {
        // io work then runs synchronously on the calling thread instead of a background pool.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Only getAuthData is answered, with user id 7; any other call throws with the method's
        // name and fails the test.
        val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthManager::class.java)) { _, method, _ ->
            if (method.name == "getAuthData") MutableLiveData(DataAuthInfo(7, DataApiV3Token("a", 0, "s"), "t"))
            else error(method.name)
        } as AuthManager
        val updated = mutableListOf<DataProfile>()
        // Records each updated profile; any other handler method throws.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserProfileHandler::class.java)) { _, method, args ->
            if (method.name == "onProfileUpdated") updated += args[0] as DataProfile else error(method.name)
        } as UserProfileHandler
        val repository = GlobalContext.get().let { ProfileRepositoryImpl(it.get(named("API_V3")), it.get(named("API_V4"))) }
        val viewModel = RegistrationAboutYourselfFragmentViewModelImpl(auth, ProfileUseCaseImpl(repository, handler), handler)

        viewModel.saveSettings("Ivan", "Sidorov", DateTime(2000, 1, 2, 12, 0), "+79990001122", true)
        // Runs the tasks posted to the main looper, so work handed to the main thread finishes
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(backend.requests.toString(), backend.requests.any { it.endsWith("/api/v3/profile/7") })
        val body = com.google.gson.JsonParser.parseString(backend.bodies["/api/v3/profile/7"]).asJsonObject
        assertEquals("Sidorov", body["lastName"].asString)
        // The 12:00 time of day is dropped; only the date is sent.
        assertEquals("2000-01-02", body["birthDate"].asString)
        assertEquals("+79990001122", body["phone"].asString)
        assertFalse(body.has("email"))
        // The handler heard one update, for the signed-in user's id 7.
        assertEquals(listOf(7), updated.map { it.id })
        assertEquals("Sidorov", backend.profile.surname)
        assertEquals(true, viewModel.isSaved().value)
        assertEquals(false, viewModel.isLoading().value)
    }
}
