/*
 * Returns the user's statuses with display titles, using a cache first. On a cache miss it fetches
 * the statuses, then makes a second request for server descriptions and matches them to statuses
 * by id. A status with no matching description gets a local string chosen by its alias. The
 * combined list is stored under one fixed key, but only when the descriptions request did not
 * throw.
 */
package ru.melrivel.app2.shared.repository.profile

import app.network.api.ApiV4Service
import ru.melrivel.app2.components.cache.Cache
import app.resources.ResourceProvider
import ru.melrivel.app2.R
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4UserStatusesInfoFilter
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4UserStatusesInfoRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4UserStatusesRequest
import userstatuses.UserStatusItem
import userstatuses.UserStatusesRepository
import kotlin.coroutines.cancellation.CancellationException

class UserStatusesRepositoryImpl(
    override val api: ApiV4Service,
    private val statusesCache: Cache<Int, List<UserStatusItem>>,
    private val resources: ResourceProvider
) : UserStatusesRepository {

    override suspend fun getUserStatuses(): List<UserStatusItem> {
        val cached = statusesCache.get(CACHE_KEY)
        // An empty cached list counts as a miss, so an empty result is fetched again on the next
        // call rather than served from the cache.
        if (!cached.isNullOrEmpty()) return cached

        // A null statuses field gives an empty list. Exceptions from this request reach the
        // caller, unlike those from the titles request below.
        val items = ApiV4BaseRequest(request = ApiV4UserStatusesRequest())
            .let { api.getUserStatuses(it) }
            .response.statuses
            ?: emptyList()

        // Server-side titles are optional; any failure falls back to the local titles below
        var titlesLoaded = true
        val descriptions = try {
            ApiV4BaseRequest(
                request = ApiV4UserStatusesInfoRequest(
                    filter = ApiV4UserStatusesInfoFilter(fields = listOf("app_statuses"))
                )
            ).let { api.getUserStatusesInfo(it) }
                .response.statusesInfo
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine stops here instead of being
            // treated as a failed titles load.
            throw e
        } catch (e: Throwable) {
            titlesLoaded = false
            emptyList()
        }

        val result = items.map {
            // If statusesInfo is null, every status falls through to the local titles, even though
            // titlesLoaded stays true.
            val info = descriptions?.find { d -> d.status?.id == it.id }

            // A matched description list is used as is, even when it is empty. An alias outside
            // the three known codes gives an empty titles list through listOfNotNull.
            val name = info?.descriptions ?: listOfNotNull(when (it.alias) {
                STATUS_CODE_ACTIVE_LOOKING -> resources.getString(R.string.status_active_looking_text)
                STATUS_CODE_NOT_LOOKING -> resources.getString(R.string.status_not_looking_text)
                STATUS_CODE_OPEN_TO_SUGGESTIONS -> resources.getString(R.string.status_open_to_suggestions_text)
                else -> null
            })

            UserStatusItem(status = it, titles = name)
        }
        // The result is stored only when the titles request succeeded, so local fallback titles
        // are not kept and server titles are requested again on the next call.
        if (titlesLoaded) statusesCache.set(CACHE_KEY, result)

        return result
    }

    private companion object {
        /**
         * The cache holds only this one list, so a single constant key is enough.
         */
        const val CACHE_KEY = 1

        const val STATUS_CODE_ACTIVE_LOOKING = "actively_looking_job"
        const val STATUS_CODE_NOT_LOOKING = "not_looking_job"
        const val STATUS_CODE_OPEN_TO_SUGGESTIONS = "open_to_suggestions"

    }
}
