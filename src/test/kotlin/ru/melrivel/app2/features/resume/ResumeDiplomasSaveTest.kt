/*
 * Tests UpdateAndSaveResumeDiplomasScenario built from proxied ResumeRepository, ResumeStorage and
 * ResumeDataRepository, each of which appends the method name and an argument to one shared calls
 * list. A successful run is checked for the request it sent, for a call carrying the autoresponse
 * flag true and for the list written back as ResumeDiploma. After calls is cleared, a failing
 * update must surface its error and leave updateDiplomas as the only recorded call.
 */
package ru.melrivel.app2.features.resume

import android.app.Application
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Resume
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditDiploma
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditDiplomasRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.get.ApiV4ResumeListResponse
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Certificate
import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumeDiploma
import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumeDiplomaUpdate
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateAndSaveResumeDiplomasScenario
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetDiplomasUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumeDiplomasUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeDiplomasUseCase
import storage.ResumeStorage

/** Saving diplomas sends the whole list, keeps the autoresponse flag the server returns and stores the server's list; a failed save stores nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResumeDiplomasSaveTest {

    @After
    fun tearDown() {
        // Clears any global Koin context, so a test that starts Koin afterwards does not find one
        // already running.
        org.koin.core.context.stopKoin()
    }

    /**
     * The answer also receives the call's argument array, which reflection passes as null for
     * methods without parameters, hence the nullable type.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    @Test
    fun savedDiplomasAreSentThenReloadedFromServer() {
        // One ordered log is shared by all three fakes, each entry pairing a method name with the
        // request or first argument, so entries with the same name are told apart only by their
        // argument.
        val calls = mutableListOf<Pair<String, Any?>>()
        // Each call builds fresh fakes around the given update result, so the success run and the
        // failure run share only calls.
        fun scenario(update: Single<ApiV4EditPartsResponse>): UpdateAndSaveResumeDiplomasScenario {
            // updateDiplomas records its request and returns the given result; load returns one
            // resume whose certificate has id 3, name Diploma and year 2020, and it records
            // nothing.
            val api = fake<ResumeRepository> { name, args ->
                when (name) {
                    "updateDiplomas" -> { calls += name to args!![0]; update }
                    "load" -> Single.just(ApiV4ResumeListResponse(listOf(ApiV4Resume(certificates = listOf(ApiV4Certificate(id = 3, name = "Diploma", year = 2020))))))
                    else -> null
                }
            }
            // Storage and the data repository record every call with its first argument, or null
            // when there is none, and answer null.
            val storage = fake<ResumeStorage> { name, args -> calls += name to args?.get(0); null }
            val data = fake<ResumeDataRepository> { name, args -> calls += name to args?.get(0); null }
            return UpdateAndSaveResumeDiplomasScenario(
                UpdateResumeDiplomasUseCase(RuntimeEnvironment.getApplication(), api, storage),
                GetResumeDiplomasUseCase(api),
                SetDiplomasUseCase(data),
            )
        }

        // The server reports success and autoresponseWasDisabled true, which should reach a
        // recorded call whose name contains utoresponse with the argument true.
        scenario(Single.just(ApiV4EditPartsResponse(isSucceed = true, autoresponseWasDisabled = true)))
            .invoke(7, listOf(ResumeDiplomaUpdate("Diploma", 2020, null)))
            .blockingAwait()
        // The first updateDiplomas entry is the network request, whose argument is an
        // ApiV4EditDiplomasRequest.
        val request = calls.first { it.first == "updateDiplomas" }.second as ApiV4EditDiplomasRequest
        assertEquals(7, request.resume.resumeId)
        assertEquals(listOf(ApiV4EditDiploma(name = "Diploma", year = 2020, document = null)), request.resume.certificates)
        assertTrue(calls.any { it.first.contains("utoresponse") && it.second == true })
        // A later updateDiplomas entry with a List argument holds what was stored; its single item
        // is expected to have id 0 and the certificate name Diploma.
        val stored = calls.first { it.first == "updateDiplomas" && it.second is List<*> }.second as List<*>
        assertEquals(0, (stored.single() as ResumeDiploma).id)
        assertEquals("Diploma", (stored.single() as ResumeDiploma).certificate.name)

        calls.clear()
        // The failing run sends an empty list, and its update errors with a RuntimeException.
        val failed = scenario(Single.error(RuntimeException("network")))
            .invoke(7, emptyList())
            .blockingGet()
        // blockingGet on a Completable returns the error instead of throwing it, so failed holds
        // the network exception.
        assertTrue(failed is RuntimeException)
        // Only the api call is recorded, so nothing reached storage or the data repository after
        // the failed update.
        assertEquals(listOf("updateDiplomas"), calls.map { it.first })
    }
}
