/*
 * Checks CreateResumeUseCase against two hand-written fakes. Api stands in for ResumeRepository,
 * records every create request and answers with success and id 42. Analytics records the
 * three-argument logEvent calls. The use case is invoked twice, first with a resume that has no
 * position and is marked published, then with a position set. The recorded requests and events are
 * then compared with what each call should have sent and logged.
 */
package ru.melrivel.app2.features.resume

import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.network.apimodel.v4.resume.create.ApiV4CreateResumeRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.create.ApiV4CreateResumeResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditDiplomasRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditImageRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPortfoliosRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.get.ApiV4ResumeListRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.get.ApiV4ResumeListResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4CopyResumeRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4CopyResumeResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4DeleteRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4RepublishRequest
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.CreateResumeUseCase
import ru.melrivel.app2.shared.analytics.AnalyticWrapper

/** A new resume is sent unpublished, with the placeholder position when it has none, and yields the server's id. */
class CreateResumeUseCaseTest {

    private class Api : ResumeRepository {
        /**
         * Requests are kept in call order, so index 0 is the first resume created and index 1 is
         * the one with a position.
         */
        val created = mutableListOf<ApiV4CreateResumeRequest>()
        /**
         * Every method the test does not expect returns never(), so an unexpected call in the use
         * case's chain would leave blockingGet waiting rather than succeed with made-up data.
         */
        override fun load(request: ApiV4ResumeListRequest): Single<ApiV4ResumeListResponse> = Single.never()
        override fun create(request: ApiV4CreateResumeRequest): Single<ApiV4CreateResumeResponse> {
            created += request
            // The fixed id 42 is what the assertions expect both as the use case's result and
            // inside the analytics params.
            return Single.just(ApiV4CreateResumeResponse(true, 42))
        }
        override fun edit(request: ApiV4EditPartsRequest): Single<ApiV4EditPartsResponse> = Single.never()
        override fun duplicate(request: ApiV4CopyResumeRequest): Single<ApiV4CopyResumeResponse> = Single.never()
        override fun updatePortfolios(request: ApiV4EditPortfoliosRequest): Single<ApiV4EditPartsResponse> = Single.never()
        override fun updateDiplomas(request: ApiV4EditDiplomasRequest): Single<ApiV4EditPartsResponse> = Single.never()
        override fun editImage(request: ApiV4EditImageRequest): Single<ApiV4EditPartsResponse> = Single.never()
        override fun republish(request: ApiV4RepublishRequest): Completable = Completable.never()
        override fun delete(request: ApiV4DeleteRequest): Completable = Completable.never()
    }

    private class Analytics : AnalyticWrapper {
        /**
         * Each entry holds screenId, eventCode and params; only the three-argument overload
         * appends, and the other logging methods do nothing.
         */
        val events = mutableListOf<Triple<String, String, Map<String, Any>>>()
        override fun logEvent(screenId: String, eventCode: String, params: Map<String, Any>) {
            events += Triple(screenId, eventCode, params)
        }
        override fun logEvent(analyticKey: List<String>, screenId: String, eventCode: String, params: Map<String, Any>) {}
        override fun logAppsFlyerEvent(eventCode: String, params: Map<String, Any>) {}
        override fun logEventFirebaseYandex(eventCode: String, params: Map<String, Any>) {}
        override fun logGoalsRouterEvent(eventCode: String, params: Map<String, Any>) {}
        override fun readyAnalytic() {}
    }

    @Test
    fun createSendsUnpublishedResumeWithPlaceholderPositionAndReturnsServerId() {
        val api = Api()
        val analytics = Analytics()
        // The third argument is the screen id the use case is expected to pass to analytics,
        // checked by the last assertion.
        val useCase = CreateResumeUseCase(api, analytics, "screen")

        // The input is marked published and has no position, so the sent request must turn
        // published to false and fill in the placeholder position while keeping firstName.
        val id = useCase(Resume(firstName = "Ivan", published = true)).blockingGet()
        // A second create with its position given, to check that a supplied position is sent
        // unchanged.
        useCase(Resume(position = "Driver")).blockingGet()

        assertEquals(42, id)
        assertEquals(false, api.created[0].isDuringResponse)
        assertEquals("Должность не указана", api.created[0].resume.position)
        assertEquals(false, api.created[0].resume.published)
        assertEquals("Ivan", api.created[0].resume.firstName)
        assertEquals("Driver", api.created[1].resume.position)
        // The event params carry the created id under resume_id, here 42 from the fake.
        assertEquals(mapOf("resume_id" to 42), analytics.events[0].third)
        assertEquals("screen", analytics.events[0].first)
    }
}
