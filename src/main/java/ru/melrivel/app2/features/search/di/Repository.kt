package ru.melrivel.app2.features.search.di

import app.search7.ExperienceFacetMapper
import app.search7.FacetCountMapper
import app.search7.FacetTotalMapper
import app.search7.MainFacetMapper
import app.search7.PrimaryFacetMapper
import app.search7.RawFacetMapper
import app.search7.SearchFilterRepository
import app.search7.SessionProvider
import app.search7.SortGsonProvider
import app.search7.TotalFacetMapper
import filters.FacetSourceMain
import filters.FacetSourceOne
import filters.FacetSourcePrimary
import filters.FacetSourceTotal
import filters.FilterRegionRepository
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pagination.NotificationSettings
import pagination.PagingSourceFactory
import app.career.ExperienceApi
import app.career.ExperienceSource
import app.career.FilterSource
import app.career.ResponseSource
import app.career.ResultProvider
import app.career.SearchFilterApi
import app.career.SingleProvider
import repositories.SortProvider
import ru.melrivel.app2.features.search.data.repository.FilterRepositoryImpl
import ru.melrivel.app2.features.search.data.repository.LocationSuggestRepositoryApiImpl
import ru.melrivel.app2.features.search.data.repository.SearchRepositoryImpl
import ru.melrivel.app2.features.search.data.repository.SubwayLinesRepositoryImpl
import subway.SubwayStationRepositoryImpl
import subway.SubwayStationSource

/**
 * Each binding is a Koin single, so one instance per Koin container is shared by every consumer;
 * the lambda runs lazily on first lookup, not at module load.
 */
val searchRepositoryModule = module {
    // Requires a definition qualified as "API_V5_SEARCH"; a missing or differently spelled
    // qualifier fails at resolution time, not at compile time.
    single<SearchFilterApi> {
        SearchRepositoryImpl(
            vacancySearchApi = get(named("API_V5_SEARCH")),
            favoriteVacancyStorage = get()
        )
    }
    // Consumers must request the bound interface type, not the implementation class; asking for
    // FacetCountMapper directly would find no definition.
    single<FilterSource> {
        FacetCountMapper(
            apiV4Repository = get()
        )
    }
    single<ResponseSource> {
        FacetTotalMapper(
            apiV4Repository = get()
        )
    }
    single<FilterRepository> {
        FilterRepositoryImpl()
    }
    single<FacetSourcePrimary> {
        PrimaryFacetMapper(
            apiV4Repository = get()
        )
    }
    single<FacetSourceMain> {
        MainFacetMapper(
            apiV4Repository = get()
        )
    }
    single<FacetSourceTotal> {
        TotalFacetMapper(
            apiV4Repository = get()
        )
    }
    single<FacetSourceOne> {
        RawFacetMapper(
            apiV4Repository = get()
        )
    }
    single<ExperienceSource> {
        ExperienceFacetMapper(
            apiV4Repository = get()
        )
    }
    // Resolves appDatabase, userSessionRepository and clock from other modules, so those must be
    // loaded into the same container before this is first requested.
    single<SortProvider> {
        SortGsonProvider(
            appDatabase = get(),
            userSessionRepository = get(),
            clock = get()
        )
    }
    single<SingleProvider> {
        LocationSuggestRepositoryApiImpl(
            addressSuggestApi = get(named("API_V4_ADDRESS_SUGGEST"))
        )
    }
    single<ResultProvider> {
        SessionProvider(
            apiV4Repository = get()
        )
    }
    single<SubwayStationSource> {
        SubwayStationRepositoryImpl(
            subwayStationSuggestApi = get(named("API_V5_SUBWAY"))
        )
    }
    // The bound type and the implementation are unrelated by name; callers resolving ExperienceApi
    // receive this instance.
    single<ExperienceApi> {
        SubwayLinesRepositoryImpl(
            subwayLinesApi = get(named("API_V4_SUBWAY_LINES"))
        )
    }
    single<FilterRegionRepository> {
        SearchFilterRepository(
            searchFilterStorage = get(),
            abTestSetting = get(),
            analyticsTracker = get()
        )
    }
    // Shares the "API_V5_SEARCH" qualifier with the SearchFilterApi binding, so both receive the
    // same definition when it is declared single; each qualified dependency must exist or
    // resolution throws.
    single<NotificationSettings> {
        PagingSourceFactory(
            apiV4Service = get(named("API_V4")),
            vacancySearchApi = get(named("API_V5_SEARCH")),
            resumeStatisticsApi = get(named("API_V5_PROFILE")),
            vacanciesApi = get(named("API_V6_VACANCIES")),
            subscriptionApi = get(named("API_V5_SUBSCRIPTION")),
            favoriteVacancyStorage = get(),
            cacheVacancyResponse = get(named("cache_vacancy_response")),
            analyticsTracker = get()
        )
    }
}
