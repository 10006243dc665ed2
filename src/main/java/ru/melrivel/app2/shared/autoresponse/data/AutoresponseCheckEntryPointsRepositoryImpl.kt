/*
 * Answers whether the autoresponse offer applies at a given entry point by asking the v4
 * check-offer endpoint for one flag. Each entry point maps to a v4 field twice: once when building
 * the request and once when reading the answer. A flag missing from the response counts as false.
 * Only the STORY_BANNER answer is cached, and it stays in this instance until clearCache is
 * called.
 */
package ru.melrivel.app2.shared.autoresponse.data

import app.network.api.AutoresponseApi
import autoresponsecheck.AbTestProvider
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseEntryPoint
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4CheckOfferAutoresponseRequest
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4CheckOfferAutoresponseResponse
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseEntryPoint

internal class AutoresponseCheckEntryPointsRepositoryImpl(
    private val apiService: AutoresponseApi
) : AbTestProvider {

    /**
     * Holds the last server answer for STORY_BANNER. Null means either not fetched yet or no value
     * returned, and both cases lead to a new request.
     */
    private var storyBannerCache: Boolean? = null

    override fun clearCache() {
        storyBannerCache = null
    }

    override suspend fun checkOfferEntryPoint(
        entryPoint: AutoresponseEntryPoint,
        vacancyId: Int?
    ): Boolean {
        if (entryPoint == AutoresponseEntryPoint.STORY_BANNER) {
            // A cached false returns here just like a cached true, and only null falls through to
            // the network call.
            storyBannerCache?.let { return it }
        }
        val v4Endpoint = when (entryPoint) {
            AutoresponseEntryPoint.STORY_BANNER -> ApiV4AutoresponseEntryPoint.IS_STORY_BANNER
            AutoresponseEntryPoint.VACANCY_PHONES -> ApiV4AutoresponseEntryPoint.IS_VACANCY_PHONES
            AutoresponseEntryPoint.RESUME_PUBLICATION -> ApiV4AutoresponseEntryPoint.IS_RESUME_PIBLICATION
            AutoresponseEntryPoint.MANUAL_VACANCY_RESPONSE -> ApiV4AutoresponseEntryPoint.IS_MANUAL_VACANCY_RESPONSE
        }
        // The v4 promo check takes the entry points and a resume id; a vacancy is not part of it
        // (the call sheet, its one caller, passes no vacancy).
        val request = ApiV4CheckOfferAutoresponseRequest(
            fields = listOf(v4Endpoint),
            resumeId = null
        )
        // The cast throws ClassCastException if the response body is of another type.
        val response = apiService.checkOfferAutoresponse(BaseRequest(request))
            .response as ApiV4CheckOfferAutoresponseResponse

        return when (entryPoint) {
            AutoresponseEntryPoint.STORY_BANNER -> {
                // The raw nullable flag is cached, so a null answer is requested again next time
                // while the caller still gets false.
                storyBannerCache = response.isStoryBanner
                response.isStoryBanner?:false
            }
            AutoresponseEntryPoint.VACANCY_PHONES -> response.isVacancyPhones ?: false
            AutoresponseEntryPoint.RESUME_PUBLICATION -> response.isResumePublication ?: false
            AutoresponseEntryPoint.MANUAL_VACANCY_RESPONSE -> response.isManualVacancyResponse ?: false
        }
    }
}
