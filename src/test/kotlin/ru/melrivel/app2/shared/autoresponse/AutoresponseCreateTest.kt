/*
 * Drives the autoresponse use case and the settings data store against a FakeBackend that replays
 * canned JSON and records each call's path and body, then checks both the request that went out
 * and how the reply was mapped. The first test sends one reply holding rows for several resumes
 * and compares the whole resulting map, keyed by resume id. The second queues a failing reply and
 * then a good one to show the fallback and the caching. Both build their API with
 * backend.api("API_V4_AUTORESPONSE"), so the repository and the store talk to the same recording
 * fake.
 */
package ru.melrivel.app2.shared.autoresponse

import android.app.Application
import app.autoresponse5.AutoresponseHasHiddenField
import app.autoresponse5.EmptyAutoresponseHandler
import app.autoresponse5.Failure
import app.autoresponse5.Success
import app.autoresponse5.UnknownError
import autoresponserepository.AutoresponseRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.models.autoresponse.AutoresponseMetadata
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.components.models.autoresponse.AutoresponseTypeEnabled
import ru.melrivel.app2.shared.autoresponse.data.AutoresponseSettingsDataStore
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseFieldInResume.IS_HIDDEN_SURNAME
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseFieldInResume.PHONE
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseFieldInResume.UNKNOWN
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseRequiredFieldInResume
import ru.melrivel.app2.shared.autoresponse.domain.usecase.CreateAutoresponseUseCase
import ru.melrivel.app2.testenv.FakeBackend
import settings.AutoresponseDefaultSettings

/** Autoresponse: the server's per-resume answer becomes a success or the reasons, and the default settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoresponseCreateTest {

    /**
     * The reply holds four rows: one that succeeds, one with five errors, one with only resume_id,
     * and one with no resume_id. The expected map has keys 1, 2 and 3 only, so the row without an
     * id leaves no entry in the result.
     */
    @Test
    fun eachResumeRowBecomesSuccessOrItsErrors() = runBlocking {
        // Error mapping as asserted below. Field PHONE becomes a required-field reason and
        // IS_HIDDEN_SURNAME becomes AutoresponseHasHiddenField. An unknown field such as "pets"
        // maps to UNKNOWN. RESUME_NOT_PUBLISHED, which has no message, becomes the
        // EmptyAutoresponseHandler singleton. An unrecognised code keeps its user_message inside
        // UnknownError.
        val backend = FakeBackend().reply(
            """{"response":{"rows":[{"resume_id":1,"criteria_id":77,"is_succeed":true},
              {"resume_id":2,"is_succeed":false,"errors":[
                {"code":"AUTORESPONSE_REQUIRED_FIELD_IN_RESUME","field":"PHONE","user_message":"phone"},
                {"code":"AUTORESPONSE_REQUIRED_FIELD_IN_RESUME","field":"IS_HIDDEN_SURNAME","user_message":"surname"},
                {"code":"AUTORESPONSE_REQUIRED_FIELD_IN_RESUME","field":"pets","user_message":"pets"},
                {"code":"RESUME_NOT_PUBLISHED"},{"code":"LIMIT","user_message":"limit"}]},
              {"resume_id":3},{"is_succeed":true}]}}"""
        )
        val repository = AutoresponseRepositoryImpl(backend.api("API_V4_AUTORESPONSE"))
        val source = AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_RESUME_LIST)

        // The arguments are resume ids 1, 2 and 3, moderation verification true and type MANUAL.
        // The body check below shows they become filter.resume_ids, is_moderation_verify and the
        // lower-case "manual".
        val result = CreateAutoresponseUseCase(repository)(listOf(1, 2, 3), true, AutoresponseTypeEnabled.MANUAL, source)

        // single() also asserts that all three resumes went out in exactly one request.
        assertEquals("/v4/me/resume/autoresponse/autocreate.json", backend.calls.single().path)
        assertEquals(
            """{"filter":{"resume_ids":[1,2,3]},"autoresponse_settings":{"is_moderation_verify":true,"type_enabled":"manual"}}""",
            backend.calls.single().body.get("request").toString()
        )
        // Row 1's criteria_id 77 goes into the metadata together with the source passed to the use
        // case. Row 3 has neither is_succeed nor errors, and it becomes a Failure with an empty
        // list rather than a Success.
        assertEquals(
            mapOf(
                1 to Success(AutoresponseMetadata(source, 77, null)),
                2 to Failure(
                    listOf(
                        AutoresponseRequiredFieldInResume(PHONE, "phone"),
                        AutoresponseHasHiddenField(IS_HIDDEN_SURNAME, "surname"),
                        AutoresponseRequiredFieldInResume(UNKNOWN, "pets"),
                        EmptyAutoresponseHandler.instance,
                        UnknownError("limit")
                    )
                ),
                3 to Failure(emptyList())
            ),
            result
        )
    }

    @Test
    fun defaultSettingsFallBackTo10UntilTheServerGivesThemThenStayCached() = runBlocking {
        val backend = FakeBackend()
        val store = AutoresponseSettingsDataStore(backend.api("API_V4_AUTORESPONSE"))

        // On a 500 reply the store returns 10 and 10 instead of throwing. The request was still
        // recorded, so calls[0] can be checked.
        backend.reply("""{"error":"down"}""", 500)
        assertEquals(AutoresponseDefaultSettings(10, 10), store.getAutoresponseDefaultSettings())
        val request = backend.calls[0].body.getAsJsonObject("request")
        assertEquals("/v4/me/resume/autoresponse/settings.json", backend.calls[0].path)
        // The settings request asks for the single field default_settings and carries no filter.
        assertEquals("default_settings", request.getAsJsonArray("fields").single().asString)
        assertFalse(request.has("filter"))

        // Once the server answers, its values 20 and 5 replace the fallback, which shows the
        // failed read was not cached.
        backend.reply("""{"response":{"default_settings":{"responses_per_day_count":20,"send_days_count":5}}}""")
        assertEquals(AutoresponseDefaultSettings(20, 5), store.getAutoresponseDefaultSettings())
        assertEquals(AutoresponseDefaultSettings(20, 5), store.getAutoresponseDefaultSettings())
        // There are two calls: the failed one and the first successful one. The third read was
        // served from the store's cache.
        assertEquals(2, backend.calls.size)
    }
}
