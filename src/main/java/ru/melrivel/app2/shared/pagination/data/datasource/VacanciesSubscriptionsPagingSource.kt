/*
 * Loads pages of vacancies that match one saved search subscription. The subscription is fetched
 * by id and its stored search parameters are turned into a vacancy search request. Each page is
 * then requested with the paging offset and page size. Because the subscription Single is cached,
 * all loadPage calls share a single subscription request, and RxJava's cache replays its result,
 * or its error, to later pages. Each vacancy's favourite flag is written to the favourite cache
 * while the page is mapped.
 */
package ru.melrivel.app2.shared.pagination.data.datasource

import app.network.api.SubscriptionApi
import app.network.api.VacancySearchApi
import ru.melrivel.app2.shared.cache.vacancy.favorite.VacancyFavoriteCache
import io.reactivex.Single
import app.listing.PagedItems
import ru.melrivel.app2.shared.mapper.vacancy.toDataModel
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.experience.ApiV5ExperienceItem
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5Filter
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5SearchFilter
import ru.melrivel.app2.components.network.apimodel.v5.industry.ApiV5IndustryItem
import ru.melrivel.app2.components.network.apimodel.v5.schedule.ApiV5ScheduleItem
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5SearchRequest
import ru.melrivel.app2.components.network.apimodel.v5.specialization.ApiV5SpecializationItem
import ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions.ApiV5SubscriptionsRequest
import ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions.ApiV5VacancySubscriptionFilter
import ru.melrivel.app2.components.network.apimodel.v5.subway.ApiV5SubwayStation
import app.search.VacancyFields

/**
 * subscriptionApi and subscriptionId are used only to build the cached subscription request, so
 * they are not kept as properties.
 */
class VacanciesSubscriptionsPagingSource(
    subscriptionApi: SubscriptionApi,
    private val api: VacancySearchApi,
    subscriptionId: Int,
    private val favourites: VacancyFavoriteCache,
) : BaseRxPagingSource<DataVacancy>() {

    // The subscription is requested once and reused for every page
    private val subscriptionCache = subscriptionApi
        .getSubscriptions(
            BaseRequest(
                ApiV5SubscriptionsRequest(
                    filter = ApiV5VacancySubscriptionFilter(
                        subscriptionIds = listOf(
                            subscriptionId.toLong())),
                    null,
                    null,
                    0,
                    1)))
        .map { it.response.subscriptions?.firstOrNull() }
        .cache()

    /**
     * offset and pageSize go straight into the search request; for example, offset 40 with
     * pageSize 20 asks for results 40 to 59.
     */
    override fun loadPage(offset: Int, pageSize: Int): Single<PagedItems<DataVacancy>> = subscriptionCache
        .flatMap { subscription ->
            val query = subscription.searchParams.query
            // When the subscription has no filters, filter stays null. Otherwise each nested list
            // becomes a list of ids, and a missing list stays null.
            val filter = subscription.searchParams.filters?.let {
                // The bare null fills the seventh parameter by position. This only compiles
                // because the named arguments before it are in their declared order, so reordering
                // them breaks the call.
                ApiV5Filter(
                    fromTimestamp = it.fromTimestampInSeconds,
                    phrasesExcluded = it.phrasesExcluded,
                    subwayStationIds = it.subwayStations?.map(ApiV5SubwayStation::id),
                    hideNotForHandicapped = it.hideNotForHandicapped ?: false,
                    hideNotForRetiree = it.hideNotForRetiree ?: false,
                    hideNotForStudents = it.hideNotForStudents ?: false,
                    null,
                    companyIds = it.companies?.map { company -> company.id },
                    disallowSimilar = it.disallowSimilar ?: false,
                    excludeScheduleIds = it.excludeSchedules?.map(ApiV5ScheduleItem::id),
                    specializationIds = it.specializations?.map(ApiV5SpecializationItem::id),
                    scheduleIds = it.schedules?.map(ApiV5ScheduleItem::id),
                    experienceIds = it.experiences?.map(ApiV5ExperienceItem::id),
                    industryIds = it.industries?.map(ApiV5IndustryItem::id),
                    workSchedulesIds = it.workSchedules?.map(ApiV5ScheduleItem::id),
                    workHoursIds = it.workHours?.map(ApiV5ScheduleItem::id),
                    employmentsIds = it.employments?.map(ApiV5ScheduleItem::id),
                )
            }
            // Boosters and location are passed through unchanged, next to the query and the
            // rebuilt filter.
            val boosters = subscription.searchParams.boosters
            val location = subscription.searchParams.location

            // The field list is passed by position as the request's second argument.
            api.searchVacanciesWithSimilar(
                request = BaseRequest(
                    request = ApiV5SearchRequest(
                        filter = ApiV5SearchFilter(query, location, filter, boosters = boosters),
                        VacancyFields.vacancyFields,
                        limit = pageSize,
                        offset = offset,
                    )
                )
            )
                .map { it.response }
                .map { response ->
                    val items = response.vacancies
                        .map { vacancy ->
                            favourites.setFavorite(vacancy.id, vacancy.isFavourite)
                            // The favourite flag is stored before mapping, once per vacancy in
                            // list order, so the cache is already updated when the page is
                            // emitted.
                            vacancy.toDataModel()
                        }
                    // The total comes from the server and is the count across all pages, not the
                    // size of this page.
                    PagedItems(items, response.total)
                }
        }
}
