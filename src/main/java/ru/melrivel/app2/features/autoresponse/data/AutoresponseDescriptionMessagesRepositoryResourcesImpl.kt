/*
 * Supplies autoresponse onboarding messages by fetching a text bundle through the API and reusing
 * it from a cache under one fixed key. The public method maps the bundle's onboarding texts into
 * domain messages. The private loader chooses between the cached copy and a network request.
 */
package ru.melrivel.app2.features.autoresponse.data

import d10.Api

import ru.melrivel.app2.components.cache.Cache

import n40.AutoresponseDescriptionMessagesRepository

import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV6AutoresponseTextRequest
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV6AutoresponseTextResponse
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.features.autoresponse.domain.models.AutoresponseDescriptionMessage

class AutoresponseDescriptionMessagesRepositoryResourcesImpl(
    private val api: Api,
    private val cache: Cache<String, ApiV6AutoresponseTextResponse>,
) : AutoresponseDescriptionMessagesRepository {
    override suspend fun getAutoresponseOnboardingMessages(): List<AutoresponseDescriptionMessage> {
        // A null onboarding list yields an empty list rather than an error.
        return getTexts().onboardingTexts?.map {
            AutoresponseDescriptionMessage(
                title = it.title,
                description = it.description,
            )
        } ?: emptyList()
    }

    // Returns the cached texts if present, otherwise loads them and stores them in the cache
    private suspend fun getTexts(): ApiV6AutoresponseTextResponse {
        cache.get(key = TEXTS_CACHE_KEY)?.let { return it }
        val request = BaseRequest(ApiV6AutoresponseTextRequest())
        // If the send call throws, the exception reaches the caller and nothing is cached.
        val response = api.send(request).response
        cache.put(TEXTS_CACHE_KEY, response)

        return response
    }

    private companion object {
        const val TEXTS_CACHE_KEY = "texts_cache"
    }
}
