/*
 * Runs CreateResponseUseCase over ResponseResumeRepositoryImpl, with a FakeBackend's ApiV4Service
 * and a RatingStorageImpl on a temporary DataStore file. Each test queues one backend reply, makes
 * one response, and checks the single call sent and the rating response counter.
 */
package ru.melrivel.app2.shared.usecase.response

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.network.api.ApiV4Service
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import ru.melrivel.app2.shared.repository.response.ResponseResumeRepositoryImpl
import ru.melrivel.app2.shared.storage.rating.RatingStorageImpl
import ru.melrivel.app2.testenv.FakeBackend

/** Responding to a vacancy with a resume: the v4 create request, and the response counted for the rating survey. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateResponseUseCaseTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val backend = FakeBackend()
    /**
     * Lazy so the temporary folder rule has created its root before the DataStore file is placed
     * in it.
     */
    private val ratingStorage by lazy {
        RatingStorageImpl(PreferenceDataStoreFactory.create { File(folder.root, "rating.preferences_pb") }, false)
    }
    private val createResponse by lazy {
        CreateResponseUseCase(ResponseResumeRepositoryImpl(backend.api<ApiV4Service>(), ratingStorage))
    }

    @Test
    fun respondsWithTheResumeAndCountsTheResponse() = runBlocking {
        backend.reply("""{"response":{"response_id":900,"resume_id":7,"is_succeed":true}}""")

        createResponse(vacancyId = 42, resumeId = 7).blockingAwait()

        assertEquals("/v4/me/response/create.json", backend.calls.single().path)
        // The body nests vacancy, resume and need_create_response true under a request key.
        assertEquals(
            """{"vacancy_id":42,"resume_id":7,"need_create_response":true}""",
            backend.calls.single().body.get("request").toString()
        )
        // A successful create raises the counter from 0 to 1.
        assertEquals(1, ratingStorage.getResponseCount())
    }

    @Test
    fun anErrorAnswerFailsTheResponseAndCountsNothing() = runBlocking {
        backend.reply("""{"error":{"code":"RESPONSE_ALREADY_EXISTS"}}""", 422)

        // blockingGet on the Completable returns the error instead of throwing it.
        val error = createResponse(vacancyId = 42, resumeId = 7).blockingGet()

        // The 422 reply surfaces as a Retrofit HttpException, and the counter stays at 0.
        assertEquals(422, (error as HttpException).code())
        assertEquals(0, ratingStorage.getResponseCount())
    }
}
