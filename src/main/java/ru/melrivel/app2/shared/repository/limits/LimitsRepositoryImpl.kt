/*
 * Keeps per-type usage limits in an in-memory cache backed by a JSON copy of the last server
 * response stored in DataStore. On construction it reads that JSON and fills the cache.
 * updateLimits fetches fresh limits, persists them, then refills the cache. getLimit reads the
 * cache and falls back to fixed per-type defaults.
 */
package ru.melrivel.app2.shared.repository.limits

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.network.api.ApiV4Service
import ru.melrivel.app2.components.cache.Cache
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import model.Limit
import repository.LimitsRepository
import ru.melrivel.app2.components.models.limits.LimitType
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4LimitsRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.limits.ApiV4LimitsResponse

class LimitsRepositoryImpl internal constructor(
    private val apiService: ApiV4Service,
    private val limitsCache: Cache<LimitType, Limit>,
    private val dataStore: DataStore<Preferences>
) : LimitsRepository {
    /**
     * Holds the whole response serialized by Gson as one string.
     */
    private val responseKey = stringPreferencesKey("limit_response")

    /**
     * runBlocking holds the constructing thread until the DataStore read and the cache fill
     * finish.
     */
    init {
        // Restore the limits stored by the last successful update
        runBlocking {
            val response =
                getResponse()
            if (response != null) {
                cacheLimits(response)
            }
        }
    }

    /**
     * Cache misses fall back to constants, e.g. SKILL yields Limit(20) until a response with a
     * skill section has been cached.
     */
    override fun getLimit(type: LimitType) =
        limitsCache.get(type)
            ?: when (type) {
                LimitType.RESUME -> Limit(10)
                LimitType.CAREER_ASSISTANT -> Limit(5)
                LimitType.SKILL -> Limit(20)
            }

    override suspend fun updateLimits()  {
        val response =
            apiService.getLimits(ApiV4BaseRequest(ApiV4LimitsRequest())).response
        // If getLimits throws, this line is never reached, so the stored JSON and the cache keep
        // their previous values.
        dataStore.edit { prefs -> prefs[responseKey] = Gson().toJson(response) }
        cacheLimits(response)
    }

    /**
     * Only non-null sections overwrite entries; a missing section leaves the earlier cached value
     * or the default in place.
     */
    fun cacheLimits(response: ApiV4LimitsResponse) {
        response.resume?.let {
            limitsCache.set(LimitType.RESUME, Limit(it.limit))
        }

        response.careerAssistants?.let {
            limitsCache.set(LimitType.CAREER_ASSISTANT, Limit(it.limit))
        }

        response.skill?.let {
            limitsCache.set(LimitType.SKILL, Limit(it.limit))
        }
    }

    private suspend fun getResponse(): ApiV4LimitsResponse? =
        try {
            // With no stored value, first() yields null and Gson returns null for a null string,
            // so nothing is restored.
            Gson().fromJson(
                dataStore.data.map { it[responseKey] }.first(),
                ApiV4LimitsResponse::class.java
            )
        } catch (ex: JsonSyntaxException) {
            // Malformed stored JSON is treated like no stored response.
            null
        }
}
