/*
 * Registers the search feature's use cases, filter readers and writers, suggesters and holders
 * with Koin as factory definitions, so most entries build a new object each time one is injected.
 * Every constructor argument comes from get(), which Koin resolves by the parameter's type from
 * whatever modules are loaded when the object is requested, so this module relies on other modules
 * to supply those types. The @file:JvmName annotation fixes the Java facade class name at
 * UseCaseKt; without it, the file UseCaseKt.kt would compile to UseCaseKtKt. Java callers
 * therefore reach the module as UseCaseKt.getSearchUseCasesModule().
 */
@file:JvmName("UseCaseKt")

package ru.melrivel.app2.features.search.di

import app.search.filter.EmployersOnlyReader
import app.search.filter.EmployersOnlyWriter
import searchfilter.GetPhrasesExcludedUseCase
import searchfilter.SetPhrasesExcludedUseCase
import filter.usecase.ExperienceIdsUseCase
import filter.usecase.ExperienceIdsWriter
import app.mapper.FilterCityApplier
import ru.melrivel.app2.shared.usecase.filter.city.SubscribeCityFilterUseCase
import app.mapper.SearchFilterToJsonMapper
import app.mapper.SearchFilterToJsonUseCase
import app.filter5.GetHideNotForHandicappedUseCase
import app.filter5.SetHideNotForHandicappedUseCase
import holders2.ContactHolder
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetRegionSuggestUseCase
import ru.melrivel.app2.features.search.utils.SearchIdGenerator
import holders2.FacetsInitialLoadingUseCase
import holders2.FileHolder
import holders2.FilterHolder
import holders2.ResumeHolder
import holders2.SubwayHolder
import app.searchfilter.industry.IndustryIdsFilterReader
import app.searchfilter.industry.IndustryIdsFilterWriter
import app.searchfilter.industry.IndustryIdsSubscribeUseCase
import app.search.location.LocationFilterUseCase
import app.search.location.LocationFilterWriter
import org.koin.core.module.Module
import ru.melrivel.app2.features.search.domain.usecase.GetExperienceUseCase
import ru.melrivel.app2.features.search.domain.usecase.GetIndustryUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.agency.SubscribeAgencyFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.agency.UpdateAgencyFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.disability.SubscribeDisabilityFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.disability.UpdateDisabilityFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.excludedwords.SubscribeExcludedWordsFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.excludedwords.UpdateExcludedWordsFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.experience.SubscribeExperienceFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.experience.UpdateExperienceFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.industry.SubscribePrivaLinUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.industry.UpdatePrivaLinUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.pensioner.SubscribePensionerFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.pensioner.UpdatePensionerFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.phone.SubscribePhoneFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.phone.UpdatePhoneFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.query.SubscribeQueryFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.query.UpdateQueryFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.salary.SubscribeSalaryFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.salary.UpdateSalaryFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.sort.SubscribeSortFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.sort.UpdateSortFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.specialization.SubscribeSpecializationFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.specialization.UpdateSpecializationFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.students.SubscribeDaltaNexUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.students.UpdateDaltaNexUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.subwayorradius.SubscribeSubwayOrRadiusFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.subwayorradius.UpdateSubwayOrRadiusFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.time.SubscribeTimeFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.time.UpdateTimeFilterUseCase
import org.koin.dsl.module
import search.filter.HasPhoneSearchFilterUseCase
import search.filter.SetHasPhoneSearchFilterUseCase
import app.queryfilter.RecentQueriesStore
import app.searchfilter.RemoteWorkFilterCheckUseCase
import app.searchfilter.RemoteWorkFilterUpdateUseCase
import app.searchfilter.retiree.HideNotForRetireeUseCase
import app.searchfilter.retiree.HideNotForRetireeWriter
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetSearchSuggestUseCase
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetIndustrySuggestUseCase
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetSubwaySuggestUseCase
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetProfessionSuggestUseCase
import industrysuggest.IndustrySuggestUseCase
import app.holders.suggest.ProfessionSuggestUseCase
import ru.melrivel.app2.shared.usecase.filter.SetFilterRegionToStorageUseCase
import app.searchfilter.identity.SearchFilterIdentity
import app.searchfilter.identity.ScheduleTypeRemoteSource
import app.identity.IdentityService
import schedulelist.ScheduleListRepository
import schedulefilter.ScheduleFilterUpdater
import schedulefilter.SubscribeScheduleFilterUseCase
import ru.melrivel.app2.shared.usecase.search.UpdateMainSearchScreenUseCase
import ru.melrivel.app2.shared.usecase.search.ObserveMainSearchScreenUpdatesUseCase
import app.search2.GetSearchFilterQueryUseCase
import app.search.sortfilter.SortFilterReader
import app.search.sortfilter.SortFilterWriter
import specialization.GetSpecializationIdsMapper
import specialization.SpecializationIdsSetter
import specialization.SubscribeSpecializationUseCase
import daltanex.HideNotForDaltaNexUpdater
import daltanex.HideNotForStudentsSubscribeUseCase
import workhours.WorkHoursFilterUpdater
import workhours.WorkHoursSubscribeUseCase
import app.search.schedule.WorkScheduleFilterUseCase
import app.search.schedule.WorkScheduleFilterWriter
import ru.melrivel.app2.shared.usecase.filter.SubscribeFilterUpdatesUseCase
import ru.melrivel.app2.features.search.domain.usecase.search.SearchVacancyUseCase
import ru.melrivel.app2.features.search.domain.usecase.searchhistory.SubscribeOnNewSearchHistoryUseCase
import ru.melrivel.app2.features.search.domain.usecase.FacetsInitialLoadingUseCase as InitFacetsUseCase

/** Koin module providing the search feature's use cases, each registered as a factory. */
val searchUseCasesModule: Module = module {
    // Factory lambdas run only when an instance is requested, not when the module is loaded. So
    // the order of these lines does not change which definition a get() finds, and a type with no
    // definition in any loaded module fails only at that request.
    factory { SearchFilterToJsonUseCase(get()) }
    // The region suggesters' lookup, and the search id the favourite vacancies screen takes
    factory { GetRegionSuggestUseCase(get()) }
    // SearchIdGenerator is used as an expression with no constructor call, so it is a Kotlin
    // object or companion object. This factory therefore hands back that same single instance on
    // every request, unlike the entries that call a constructor.
    factory { SearchIdGenerator }
    factory { SubscribeOnNewSearchHistoryUseCase(get()) }
    factory { SearchFilterToJsonMapper(get()) }
    factory { FilterCityApplier(get()) }
    // The selected city, which the city chip and the main search screen read
    factory { SubscribeCityFilterUseCase(get()) }
    factory { HideNotForStudentsSubscribeUseCase(get()) }
    factory { HideNotForDaltaNexUpdater(get()) }
    factory { GetSearchFilterQueryUseCase(get()) }
    factory { RecentQueriesStore(get()) }
    // The "on map" tab's search (SearchResultMapFragmentViewModelImpl)
    factory { ru.melrivel.app2.features.search.domain.usecase.search.SearchVacancyOnMapUseCase(get()) }
    // Has two get() calls: each is resolved by the type of the constructor parameter in its
    // position, so the two arguments can come from different definitions.
    factory { GetSearchSuggestUseCase(get(), get()) }
    factory { GetIndustrySuggestUseCase(get()) }
    factory { GetSubwaySuggestUseCase(get()) }
    factory { GetProfessionSuggestUseCase(get()) }
    factory { IndustrySuggestUseCase(get()) }
    factory { ProfessionSuggestUseCase(get()) }
    // The holder classes are also factories. Two screens injecting the same holder type get
    // separate instances, so anything a holder keeps lasts only as long as the object that
    // received it.
    // Each type appears once in this list. Adding a second definition for the same type would
    // clash with this one when the module is loaded.
    factory { UpdateMainSearchScreenUseCase(get()) }
    // What the main search screen reloads on; UpdateMainSearchScreenUseCase sends it
    factory { ObserveMainSearchScreenUpdatesUseCase(get()) }
    // The filter settings below mostly come as a reader and a writer, each a separate factory with
    // one dependency. A read and a write of the same setting happen on different objects, so any
    // value both must see has to live in what they resolve through get(), not in either object.
    factory { EmployersOnlyReader(get()) }
    factory { EmployersOnlyWriter(get()) }
    factory { RemoteWorkFilterCheckUseCase(get()) }
    factory { RemoteWorkFilterUpdateUseCase(get()) }
    factory { GetPhrasesExcludedUseCase(get()) }
    factory { SetPhrasesExcludedUseCase(get()) }
    factory { SortFilterReader(get()) }
    factory { SortFilterWriter(get()) }
    // Specialization ids have three definitions here: a subscriber, a setter and a mapper, each
    // resolved and built independently.
    factory { SubscribeSpecializationUseCase(get()) }
    factory { SpecializationIdsSetter(get()) }
    factory { GetSpecializationIdsMapper(get()) }
    factory { LocationFilterUseCase(get()) }
    factory { LocationFilterWriter(get()) }
    factory { GetHideNotForHandicappedUseCase(get()) }
    factory { SetHideNotForHandicappedUseCase(get()) }
    factory { HideNotForRetireeUseCase(get()) }
    factory { HideNotForRetireeWriter(get()) }
    factory { HasPhoneSearchFilterUseCase(get()) }
    factory { SetHasPhoneSearchFilterUseCase(get()) }
    factory { WorkScheduleFilterUseCase(get()) }
    factory { WorkScheduleFilterWriter(get()) }
    factory { WorkHoursSubscribeUseCase(get()) }
    factory { WorkHoursFilterUpdater(get()) }
    factory { ExperienceIdsUseCase(get()) }
    factory { ExperienceIdsWriter(get()) }
    // Industry ids likewise have three definitions: a subscriber, a writer and a reader.
    factory { IndustryIdsSubscribeUseCase(get()) }
    factory { IndustryIdsFilterWriter(get()) }
    factory { IndustryIdsFilterReader(get()) }
    factory { FilterHolder(get()) }
    factory { ContactHolder(get()) }
    factory { ResumeHolder(get()) }
    factory { FileHolder(get()) }
    // SearchFilterIdentity, ScheduleTypeRemoteSource and IdentityService are registered as
    // separate factories. Nothing in this module wires them to one another beyond each one's own
    // get() argument.
    factory { SearchFilterIdentity(get()) }
    // Takes two dependencies, each resolved by the type of its parameter position, in the same way
    // as the search suggest above.
    factory { SetFilterRegionToStorageUseCase(get(), get()) }
    // This is holders2.FacetsInitialLoadingUseCase, a different class from the domain one
    // registered further down under the InitFacetsUseCase alias. Because Koin keys definitions by
    // class, both entries coexist without clashing.
    factory { FacetsInitialLoadingUseCase(get()) }
    factory { SubwayHolder(get()) }
    // The filter screen's item view models (filterFragmentModule) read and write the filter through these
    factory { GetExperienceUseCase(get()) }
    factory { GetIndustryUseCase(get()) }
    factory { SubscribeAgencyFilterUseCase(get()) }
    factory { UpdateAgencyFilterUseCase(get()) }
    // The region suggest's choice of city (RegionSuggestFragmentViewModelImpl)
    factory { ru.melrivel.app2.features.search.domain.usecase.filter.city.UpdateCityFilterUseCase(get()) }
    // ApplyFilterUseCase is fully qualified too and is registered alongside the per-filter
    // subscribe and update pairs that follow.
    factory { ru.melrivel.app2.features.search.domain.usecase.filter.ApplyFilterUseCase(get()) }
    // From here each filter has a Subscribe and an Update use case registered side by side. A
    // screen that both shows and edits a filter injects one of each, and receives fresh instances
    // of both.
    factory { SubscribeDisabilityFilterUseCase(get()) }
    factory { UpdateDisabilityFilterUseCase(get()) }
    factory { SubscribeExcludedWordsFilterUseCase(get()) }
    factory { UpdateExcludedWordsFilterUseCase(get()) }
    factory { SubscribeExperienceFilterUseCase(get()) }
    factory { UpdateExperienceFilterUseCase(get()) }
    // The industry filter's pair uses the names SubscribePrivaLinUseCase and
    // UpdatePrivaLinUseCase, which come from the industry package.
    factory { SubscribePrivaLinUseCase(get()) }
    factory { UpdatePrivaLinUseCase(get()) }
    factory { SubscribePensionerFilterUseCase(get()) }
    factory { UpdatePensionerFilterUseCase(get()) }
    factory { SubscribePhoneFilterUseCase(get()) }
    factory { UpdatePhoneFilterUseCase(get()) }
    factory { SubscribeQueryFilterUseCase(get()) }
    factory { UpdateQueryFilterUseCase(get()) }
    factory { SubscribeSalaryFilterUseCase(get()) }
    factory { UpdateSalaryFilterUseCase(get()) }
    factory { SubscribeSortFilterUseCase(get()) }
    factory { UpdateSortFilterUseCase(get()) }
    factory { SubscribeSpecializationFilterUseCase(get()) }
    factory { UpdateSpecializationFilterUseCase(get()) }
    // The students package's pair, registered the same way as the others.
    factory { SubscribeDaltaNexUseCase(get()) }
    factory { UpdateDaltaNexUseCase(get()) }
    factory { SubscribeSubwayOrRadiusFilterUseCase(get()) }
    factory { UpdateSubwayOrRadiusFilterUseCase(get()) }
    factory { SubscribeTimeFilterUseCase(get()) }
    factory { UpdateTimeFilterUseCase(get()) }
    // The filter screens' view models: filter updates, the total count and the facets loading
    factory { SubscribeFilterUpdatesUseCase(get()) }
    // SearchVacancyUseCase is a separate class and definition from SearchVacancyOnMapUseCase
    // above, so injecting one never yields the other.
    factory { SearchVacancyUseCase(get()) }
    // InitFacetsUseCase is an import alias for the domain FacetsInitialLoadingUseCase. The alias
    // only avoids the name clash with the holders2 class in this file, and the definition is still
    // keyed by the real class.
    factory { InitFacetsUseCase(get()) }
    // The option lists and the employments filter of the schedule filters (work schedule types, work
    // hours, employment types) in filterFragmentModule
    factory { ScheduleTypeRemoteSource(get()) }
    // IdentityService takes one dependency like most entries. Being a factory, each consumer gets
    // its own instance.
    factory { IdentityService(get()) }
    // ScheduleListRepository is also a factory, so it is rebuilt on each injection rather than
    // shared between the schedule filters.
    factory { ScheduleListRepository(get()) }
    factory { SubscribeScheduleFilterUseCase(get()) }
    // This is the last definition: the schedule filter's updater, which pairs with
    // SubscribeScheduleFilterUseCase on the line before. As with every pair here, the two sides
    // are separate instances.
    factory { ScheduleFilterUpdater(get()) }
}
