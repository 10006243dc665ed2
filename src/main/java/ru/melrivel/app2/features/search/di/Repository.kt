/*
 * Registers the search feature's repositories, API adapters and paging factory in a Koin module,
 * mapping each requested interface type to a constructed implementation. Every definition except
 * the subway station source is a single, built lazily on first resolution and then reused by all
 * consumers. Remote dependencies are picked by named qualifiers such as API_V5_SEARCH, so each
 * qualifier must be defined in a module loaded into the same Koin application, or resolution fails
 * when that dependency is first requested. Unqualified get() calls resolve by the constructor
 * parameter's type.
 */
package ru.melrivel.app2.features.search.di

import ru.melrivel.app2.features.search.domain.repository.NewSearchHistoryRepository
import ru.melrivel.app2.features.search.data.repository.NewSearchHistoryRepositoryImpl
import ru.melrivel.app2.features.search.data.repository.ExperienceRepositoryImpl
import ru.melrivel.app2.features.search.data.repository.ProfessionsRepositoryImpl
import ru.melrivel.app2.features.search.data.repository.IndustryRepositoryImpl
import ru.melrivel.app2.features.search.data.repository.InitFacetsRepositoryImpl
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.features.search.data.repository.RegionRepositoryImpl
import ru.melrivel.app2.features.search.domain.repository.RegionRepository
import ru.melrivel.app2.features.search.data.repository.ScheduleRepositoryImpl
import ru.melrivel.app2.shared.repository.filter.ScheduleRepository
import org.koin.dsl.bind
import ru.melrivel.app2.features.search.domain.repository.SearchRepository
import pagination.NotificationSettings
import pagination.PagingSourceFactory
import ru.melrivel.app2.shared.cache.vacancy.response.repository.VacancyResponseCacheRepository
import ru.melrivel.app2.features.search.domain.repository.SubwayLinesRepository
import ru.melrivel.app2.features.search.domain.repository.ExperienceRepository
import ru.melrivel.app2.features.search.domain.repository.ProfessionsRepository
import ru.melrivel.app2.features.search.domain.repository.IndustryRepository
import ru.melrivel.app2.features.search.domain.repository.InitFacetsRepository
import app.career.SearchFilterApi
import locationsuggest.LocationSuggestInteractor
import ru.melrivel.app2.features.search.data.repository.FilterRepositoryImpl
import ru.melrivel.app2.features.search.data.repository.LocationSuggestRepositoryApiImpl
import ru.melrivel.app2.features.search.data.repository.SearchRepositoryImpl
import ru.melrivel.app2.features.search.data.repository.SubwayLinesRepositoryImpl
import ru.melrivel.app2.features.search.data.repository.SubwayRepositoryImpl
import ru.melrivel.app2.features.search.domain.repository.SubwayRepository
import stations.SubwayStationSource

val searchRepositoryModule = module {
    // The search history in the app database (the search screen subscribes to it)
    single<NewSearchHistoryRepository> { NewSearchHistoryRepositoryImpl(get()) }
    single<RegionRepository> { RegionRepositoryImpl(get()) }
    // The single instance is registered as SearchFilterApi and, through bind, also as
    // SearchRepository, so both lookups return the same object rather than two copies.
    single<SearchFilterApi> {
        SearchRepositoryImpl(
            api = get(named("API_V5_SEARCH")),
            mapper = get()
        )
    } bind SearchRepository::class
    // Consumers must request the bound interface type, not the implementation class; asking for
    // ProfessionsRepositoryImpl directly would find no definition.
    single<ProfessionsRepository> {
        // The professions, industry, experience, schedule and initial facets repositories each
        // resolve facetsDataSource by type, so they all receive whatever one definition supplies
        // that type.
        ProfessionsRepositoryImpl(
            facetsDataSource = get()
        )
    }
    single<IndustryRepository> {
        IndustryRepositoryImpl(
            facetsDataSource = get()
        )
    }
    single<FilterRepository> {
        // Takes no dependencies; as a single, one instance serves every consumer of
        // FilterRepository.
        FilterRepositoryImpl()
    }
    single<ExperienceRepository> {
        ExperienceRepositoryImpl(
            facetsDataSource = get()
        )
    }
    // The schedule facets, which the shared GetSchedulesUseCase reads
    single<ScheduleRepository> { ScheduleRepositoryImpl(facetsDataSource = get()) }
    single<LocationSuggestInteractor> {
        // Uses its own address-suggest qualifier, separate from the search API qualifier above.
        LocationSuggestRepositoryApiImpl(
            api = get(named("API_V4_ADDRESS_SUGGEST"))
        )
    }
    single<InitFacetsRepository> {
        InitFacetsRepositoryImpl(
            facetsDataSource = get()
        )
    }
    // The bound type and the implementation are unrelated by name; callers resolving SubwayLinesRepository
    // receive this instance.
    single<SubwayLinesRepository> {
        SubwayLinesRepositoryImpl(
            api = get(named("API_V4_SUBWAY_LINES"))
        )
    }
    // Resolving NotificationSettings yields this PagingSourceFactory. It draws on five differently
    // qualified APIs, and the explicit type argument on the cache lookup fixes which definition is
    // used instead of relying on inference from the parameter.
    single<NotificationSettings> {
        PagingSourceFactory(
            favoritesApi = get(named("API_V4")),
            searchApi = get(named("API_V5_SEARCH")),
            resumeStatisticApi = get(named("API_V5_PROFILE")),
            vacanciesByIdsApi = get(named("API_V6_VACANCIES")),
            subscriptionsApi = get(named("API_V5_SUBSCRIPTION")),
            dataStore = get(),
            vacancyCache = get<VacancyResponseCacheRepository>(),
            analytics = get()
        )
    }
    // A factory, so every injection gets a fresh SubwayStationSource; with no type argument, its
    // key type is inferred from the lambda's return type.
    factory {
        SubwayStationSource(
            api = get(named("API_V5_SUBWAY"))
        )
    }

    // Its only constructor argument is resolved from the container by type.
    single<SubwayRepository> { SubwayRepositoryImpl(get()) }
}
