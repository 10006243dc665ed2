/*
 * Fetches a user's vacancy subscriptions page by page and turns each server record into a
 * DataSubscription for the paging framework. BaseRxPagingSource supplies the offset and page size
 * and calls loadPage. loadPage sends one request with that offset and limit, then rebuilds each
 * subscription's saved search criteria: location, filters and sort. The returned total lets the
 * base class decide whether another page follows. Any failure in the request or the mapping
 * becomes an error page through the base class's onErrorReturn.
 */
package ru.melrivel.app2.shared.pagination.data.datasource

import app.listing.PagedItems
import app.network.api.SubscriptionApi
import io.reactivex.Single
import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterLocation
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SortDirection
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SortField
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.components.models.subscription.DataSubscriptionFilter
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions.ApiV5SubscriptionsRequest
import ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions.ApiV5SubscriptionsResponse
import ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions.ApiV5SubscriptionsSort

/**
 * Keeps no state of its own, so every page depends only on the offset and size handed in by
 * BaseRxPagingSource.loadSingle.
 */
class VacancySubscriptionsPagingSource(
    private val repository: SubscriptionApi
) : BaseRxPagingSource<DataSubscription>() {

    /**
     * index is an item offset, not a page number. It comes from the base class's keys, which step
     * by the page size, so with a page size of 20 the offsets run 0, 20, 40.
     */
    override fun loadPage(
        index: Int,
        pageSize: Int
    ): Single<PagedItems<DataSubscription>> {
        // Requests no filter or field selection and orders subscriptions by modification date.
        // offset and limit pass index and pageSize through unchanged.
        val request = BaseRequest(
            request = ApiV5SubscriptionsRequest(
                filter = null,
                fields = null,
                sort = ApiV5SubscriptionsSort.MODIFIED_DATE,
                offset = index,
                limit = pageSize
            )
        )

        // The response is cast to ApiV5SubscriptionsResponse. If it has another type, the cast
        // throws inside map, and the base class reports the load as a LoadResult.Error. A null
        // subscription list becomes an empty page. A null total counts as 0 in the base class, so
        // no next page is requested. The subscription's query serves both as its display name and
        // as the query of its criteria.
        return repository.getSubscriptions(request)
            .map { apiSubscriptionsResult ->
                PagedItems(
                    items = (apiSubscriptionsResult.response as ApiV5SubscriptionsResponse).subscriptions.orEmpty()
                        .map { apiSubscription ->
                            DataSubscription(
                                id = apiSubscription.id,
                                name = apiSubscription.searchParams.query,
                                isMailSubscribe = apiSubscription.isReceiveEmails,
                                newVacanciesCount = apiSubscription.newVacanciesQuantity,
                                criteria = DataSubscriptionFilter(
                                    query = apiSubscription.searchParams.query,
                                    location = apiSubscription.searchParams.location?.let {
                                        // When the server gives a location, a missing region id
                                        // becomes 0 and a missing name becomes the fixed fallback
                                        // name. A missing geopoint reuses the geopoint of a
                                        // default-constructed FilterLocation. When there is no
                                        // location at all, a location with region 0 and the same
                                        // fallback name is built instead.
                                        FilterLocation(
                                            regionId = it.regionId?.toInt() ?: 0,
                                            name = it.name ?: "Россия",
                                            geopoint = it.geopoint?.let { point ->
                                                DataGeoPoint(
                                                    point.latitude,
                                                    point.longitude
                                                )
                                            } ?: FilterLocation().geopoint,
                                            type = it.type,
                                            maxDistance = it.maxDistance
                                        )
                                    } ?: FilterLocation(regionId = 0, name = "Россия"),
                                    filters = apiSubscription.searchParams.filters?.let {
                                        // Inside apply, this is the new Filter and it is still the
                                        // server's filters object, except where an inner lambda
                                        // rebinds it. When the server sends no filters,
                                        // criteria.filters stays null rather than holding an empty
                                        // Filter.
                                        Filter().apply {
                                            minSalary = it.minSalary
                                            // Converts the stored start time in seconds into whole
                                            // days elapsed until now. The inner it here is the
                                            // timestamp, not the filters object. A null or zero
                                            // timestamp gives 0. For example, a timestamp 3.5 days
                                            // before the current clock gives (now − ts·1000) / 86
                                            // 400 000 = 3, because integer division drops the
                                            // fraction.
                                            fromDays = ((it.fromTimestampInSeconds ?: 0L)
                                                .takeIf { it != 0L }
                                                ?.let { ts ->
                                                    (System.currentTimeMillis() - (ts * 1000)) / (1000 * 60 * 60 * 24)
                                                } ?: 0L).toInt()
                                            // A missing specialization name becomes an empty
                                            // string. Experience and industry names are passed
                                            // through as they are. All three stay lists, in server
                                            // order.
                                            specializationIds = it.specializations?.map { specialization ->
                                                FilterData(
                                                    id = specialization.id,
                                                    name = specialization.name ?: ""
                                                )
                                            }
                                            experienceIds = it.experiences?.map { experience ->
                                                FilterData(
                                                    id = experience.id,
                                                    name = experience.name
                                                )
                                            }
                                            // Schedules, and below them work schedules, work hours
                                            // and employments, are collected into sets. Entries
                                            // that are equal as FilterData therefore appear once,
                                            // and they keep no guaranteed list semantics.
                                            scheduleIds = it.schedules?.map { schedule ->
                                                FilterData(
                                                    id = schedule.id,
                                                    name = schedule.name
                                                )
                                            }?.toSet()
                                            industryIds = it.industries?.map { industry ->
                                                FilterData(
                                                    id = industry.id,
                                                    name = industry.name
                                                )
                                            }
                                            // Excluded phrases are copied as the server sent them.
                                            phrasesExcluded = it.phrasesExcluded
                                            // Companies and subway stations keep only their ids.
                                            companyIds = it.companies?.map { company -> company.id }
                                            subwayStationIds =
                                                it.subwayStations?.map { station -> station.id }
                                            // Each optional flag is assigned only when the server
                                            // sent a value. A null leaves whatever default Filter
                                            // already holds instead of overwriting it.
                                            it.hideNotForHandicapped?.let { hideNotForHandicapped ->
                                                this.hideNotForHandicapped = hideNotForHandicapped
                                            }
                                            it.hideNotForRetiree?.let { hideNotForRetiree ->
                                                this.hideNotForRetiree = hideNotForRetiree
                                            }
                                            it.hideNotForStudents?.let { hideNotForStudents ->
                                                this.hideNotForStudents = hideNotForStudents
                                            }
                                            it.disallowRelocation?.let { disallowRelocation ->
                                                this.disallowRelocation = disallowRelocation
                                            }
                                            it.hasPhone?.let { hasPhone ->
                                                this.hasPhone = hasPhone
                                            }
                                            it.isEmployersOnly?.let { employersOnly ->
                                                this.isEmployersOnly = employersOnly
                                            }
                                            it.disallowSimilar?.let { disallowSimilar ->
                                                this.disallowSimilar = disallowSimilar
                                            }
                                            // Excluded schedules keep only their ids, unlike the
                                            // schedules above, which keep id and name.
                                            excludeScheduleIds =
                                                it.excludeSchedules?.map { schedule -> schedule.id }
                                            workSchedules =
                                                it.workSchedules?.map { schedule ->
                                                    FilterData(
                                                        id = schedule.id,
                                                        name = schedule.name
                                                    )
                                                }?.toSet()
                                            workHours =
                                                it.workHours?.map { schedule ->
                                                    FilterData(
                                                        id = schedule.id,
                                                        name = schedule.name
                                                    )
                                                }?.toSet()
                                            employments =
                                                it.employments?.map { schedule ->
                                                    FilterData(
                                                        id = schedule.id,
                                                        name = schedule.name
                                                    )
                                                }?.toSet()
                                        }
                                    },
                                    sort = apiSubscription.searchParams.sort?.let {
                                        // The server sends sort field and direction as strings. A
                                        // missing sort object leaves criteria.sort null.
                                        Sort(
                                            field = when(it.field) {
                                                "date" -> {
                                                    SortField.DATE
                                                }
                                                "relevance" -> {
                                                    SortField.RELEVANCE
                                                }
                                                "salary" -> {
                                                    SortField.SALARY
                                                }
                                                "distance" -> {
                                                    SortField.DISTANCE
                                                }
                                                else -> {
                                                    // Any unrecognized field string, including a
                                                    // differently cased one, falls back to relevance.
                                                    SortField.RELEVANCE
                                                }
                                            },
                                            direction = when(it.direction) {
                                                "asc" -> {
                                                    SortDirection.ASC
                                                }
                                                "desc" -> {
                                                    SortDirection.DESC
                                                }
                                                else -> {
                                                    // Any unrecognized direction string falls back to
                                                    // descending, the same as an explicit "desc".
                                                    SortDirection.DESC
                                                }
                                            },
                                        )
                                    }
                                )
                            )
                        },
                    total = (apiSubscriptionsResult.response as ApiV5SubscriptionsResponse).total
                )
            }
    }
}
