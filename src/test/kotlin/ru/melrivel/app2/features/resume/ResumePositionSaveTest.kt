/*
 * Drives ResumePositionViewModelImpl through two saves with every collaborator built from
 * reflective proxies, so each call is answered by its method name alone. The repository proxy
 * reports resume 7, the UpdateResumeUseCase proxy records each edit request into sent, and the
 * router proxy records each called method name into routed. The first save, with no position
 * typed, must only set a field error. The second save, after a position and salary are typed, must
 * send exactly one request and route once. Koin is started inside the test for the analytics
 * wrapper and stopped after each test.
 */
package ru.melrivel.app2.features.resume

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import provider.ResumeDataProvider
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsRequest
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetResumeIdUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnResumeIdUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.CreateResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeBlocksUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeUseCase
import ru.melrivel.app2.features.resume.create.presentation.position.ResumePositionViewModelImpl
import ru.melrivel.app2.features.resume.create.ui.position.ResumePositionInfoField
import ru.melrivel.app2.shared.analytics.AnalyticWrapper
import ru.melrivel.app2.shared.usecase.experiences.GetExperiencesUseCase
import ru.melrivel.app2.shared.usecase.schedules.GetOperationSchedulesUseCase
import ru.melrivel.plugin.abtest.AbTestSetting
import usecase.GetCurrentResumeUseCase
import usecase.GetResumeWishWorkUseCase

/** Saving the wanted-work form: without a position only the position error is shown; with one the block is sent for the resume and the form closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResumePositionSaveTest {

    /**
     * Stops the global Koin context the test starts, so that another test in the same process can
     * call startKoin without finding a context already running.
     */
    @After
    fun tearDown() {
        org.koin.core.context.stopKoin()
    }

    /**
     * Builds a java.lang.reflect.Proxy for interface T and hands every call on it to answer, with
     * the method name and the raw argument array, which is null for calls without arguments.
     * Because T is reified, the declared type at the call site picks the interface. Whatever
     * answer returns must fit the method's return type, so object-returning methods get null or a
     * real value here.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    @Test
    fun positionIsRequiredThenTheWishWorkIsSent() {
        // Registers an AnalyticWrapper whose calls all return null in a global Koin context;
        // tearDown stops it again.
        startKoin { modules(module { single<AnalyticWrapper> { fake { _, _ -> null } } }) }
        // Every ApiV4EditPartsRequest passed to the edit call, in call order.
        val sent = mutableListOf<ApiV4EditPartsRequest>()
        // Names of the methods called on the router proxy given to the view model.
        val routed = mutableListOf<String>()
        // the resume being edited is resume 7
        val data = fake<ResumeDataRepository> { name, _ -> if (name == "getResumeIdObservable") Observable.just(Optional.of(7)) else null }
        // The arguments are positional. The UpdateResumeUseCase proxy answers edit with a Single
        // of a plain Any and records its first argument. The last proxy answers getString with
        // "position" and any other call with "fill in position", which is the error text asserted
        // after the first save.
        val vm = ResumePositionViewModelImpl(
            SavedStateHandle(mapOf("synced" to true)),
            "EDIT-RESUME-FORM-WISHES",
            "source",
            GetResumeWishWorkUseCase(fake { _, _ -> null }),
            UpdateOrCreateScenario(
                SubscribeOnResumeIdUseCase(data), SetResumeIdUseCase(data),
                UpdateResumeBlocksUseCase(data, PhoneNumberUtil.createInstance(RuntimeEnvironment.getApplication())),
                CreateResumeUseCase(fake { _, _ -> null }, fake { _, _ -> null }, ""),
                UpdateResumeUseCase(fake { name, args ->
                    if (name == "edit") Single.just(Any()).also { sent += args!![0] as ApiV4EditPartsRequest } else null
                }),
            ),
            fake { name, _ -> routed += name; null },
            GetOperationSchedulesUseCase(fake { _, _ -> null }),
            GetCurrentResumeUseCase(fake { name, _ -> if (name == "getResumeId") 7 else null }),
            GetExperiencesUseCase(fake { _, _ -> null }),
            dictionary.GetWorkSchedulesUseCase(fake { _, _ -> null }),
            dictionary.GetWorkHoursUseCase(fake { _, _ -> null }),
            dictionary.GetEmploymentsUseCase(fake { _, _ -> null }),
            fake { _, _ -> false },
            fake { _, _ -> null },
            fake { _, _ -> null },
            fake { _, _ -> null },
            AbTestSetting(),
            ResumeDataProvider(fake { _, _ -> null }),
            fake { name, _ -> if (name == "getString") "position" else "fill in position" },
        )

        // First save, with the position still empty.
        vm.onSaveClick()
        // The error map holds POSITION alone, with the text from the last proxy's non-getString
        // answer.
        assertEquals(mapOf(ResumePositionInfoField.POSITION to "fill in position"), vm.fieldErrors.value)
        // No edit request was recorded, so the failed check stops the save before
        // UpdateResumeUseCase is reached.
        assertTrue(sent.isEmpty())

        // Fills the required field so the next save passes the check.
        vm.onPositionChange("Developer")
        vm.onSalaryChanged("50 000")
        vm.onSaveClick()
        // Runs the tasks queued on the main looper before the assertions read sent, fieldErrors
        // and routed.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails the test unless exactly one edit request was recorded across both saves.
        val resume = sent.single().resume
        // 7 is what both the repository proxy and the GetCurrentResumeUseCase proxy report.
        assertEquals(7, resume.id)
        assertEquals("Developer", resume.position)
        // Salary text that is not a plain number is sent as no salary
        assertNull(resume.salary)
        // After the successful save, the error map is null or empty.
        assertTrue(vm.fieldErrors.value.isNullOrEmpty())
        // goBack must be the only router call, and it must be made once.
        assertEquals(listOf("goBack"), routed)
    }
}
