/*
 * Runs UpdateOrCreateScenario once with a stored resume id and once without, and checks which
 * repository methods the save calls. Both repository proxies append each call's method name and
 * first argument to one shared list, so save returns the ordered trace of a single save. The
 * ResumeRepository proxy answers create with id 11 and edit with a success response, and the data
 * proxy reports the stored id through getResumeIdObservable.
 */
package ru.melrivel.app2.features.resume

import android.app.Application
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.network.apimodel.v4.resume.create.ApiV4CreateResumeResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsResponse
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetResumeIdUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnResumeIdUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.CreateResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeBlocksUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeUseCase
import ru.melrivel.app2.shared.analytics.AnalyticWrapper

/**
 * The editors' save (UpdateOrCreateScenario): a resume the edit flow already has is edited under
 * its id, which the flow keeps; without one the resume is created first (me/resume/create.json) and the flow keeps the new id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResumeSaveRulesTest {

    /**
     * Every call on the returned T goes to answer with the method name and the argument array,
     * which is null for calls without arguments.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    /**
     * Returns the ordered (method name, first argument) pairs of one save, with storedId as the
     * flow's current id; a null storedId means the flow has no id.
     */
    private fun save(storedId: Int?): List<Pair<String, Any?>> {
        val calls = mutableListOf<Pair<String, Any?>>()
        // Logs every call on the data repository. Optional.ofNullable turns a null storedId into
        // an empty Optional instead of failing.
        val data = fake<ResumeDataRepository> { name, args ->
            calls += name to args?.get(0)
            if (name == "getResumeIdObservable") Observable.just(Optional.ofNullable(storedId)) else null
        }
        // Answers create with a response carrying id 11, which the no-id case expects the flow to
        // keep, and edit with a successful response; any other call returns null.
        val api = fake<ResumeRepository> { name, args ->
            calls += name to args?.get(0)
            when (name) {
                "create" -> Single.just(ApiV4CreateResumeResponse(true, 11))
                "edit" -> Single.just(ApiV4EditPartsResponse(true, false))
                else -> null
            }
        }
        // blockingAwait waits for the whole save and rethrows any error it ends with, so calls is
        // complete when it is returned.
        UpdateOrCreateScenario(
            SubscribeOnResumeIdUseCase(data),
            SetResumeIdUseCase(data),
            UpdateResumeBlocksUseCase(data, PhoneNumberUtil.createInstance(RuntimeEnvironment.getApplication())),
            CreateResumeUseCase(api, fake<AnalyticWrapper> { _, _ -> null }, "EDIT-RESUME-FORM"),
            UpdateResumeUseCase(api),
        ).invoke(Resume(nativeLanguage = NativeLanguage(3, "english"))).blockingAwait()
        return calls
    }

    @Test
    fun editsAKnownResumeAndCreatesAMissingOne() {
        // With 7 stored, exactly one edit call must be made, and it must carry resume id 7.
        val edited = save(7)
        assertEquals(7, (edited.single { it.first == "edit" }.second as ApiV4EditPartsRequest).resume.id)
        // A stored id must never lead to create.
        assertEquals(0, edited.count { it.first == "create" })
        // the flow keeps the edited resume's id for the next editor's save
        assertEquals(listOf<Any?>(7), edited.filter { it.first == "updateResumeId" }.map { it.second })

        // With no stored id, the save creates once, never edits, and keeps the 11 from the create
        // response.
        val created = save(null)
        assertEquals(1, created.count { it.first == "create" })
        assertEquals(0, created.count { it.first == "edit" })
        assertEquals(listOf<Any?>(11), created.filter { it.first == "updateResumeId" }.map { it.second })
    }
}
