package ru.melrivel.app2.features.search.di

import app.search.filter.EmployersOnlyReader
import app.search.filter.EmployersOnlyWriter
import searchfilter.GetPhrasesExcludedUseCase
import searchfilter.SetPhrasesExcludedUseCase
import filter.usecase.ExperienceIdsUseCase
import filter.usecase.ExperienceIdsWriter
import extrafilter.GetExtraFilterUseCase
import extrafilter.SetExtraFilterUseCase
import filterflags.GetFilterFlagsUseCase
import filterflags.SetFilterFlagsUseCase
import app.mapper.FilterCityApplier
import app.mapper.SearchFilterToJsonMapper
import app.mapper.SearchFilterToJsonUseCase
import filterparams.GetFilterParamsUseCase
import filterparams.SetFilterParamsUseCase
import filtervalues.GetFilterValuesUseCase
import filtervalues.SetFilterValuesUseCase
import app.filter5.GetHideNotForHandicappedUseCase
import app.filter5.SetHideNotForHandicappedUseCase
import holders2.ContactHolder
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
import app.di3.Module
import org.koin.core.module.dsl.new
import org.koin.dsl.module
import search.filter.HasPhoneSearchFilterUseCase
import search.filter.SetHasPhoneSearchFilterUseCase
import push.PushSubscriptionUseCase
import app.push.PushTokenRegistrar
import app.push.ScopeMapAdapter
import app.queryfilter.RecentQueriesStore
import app.searchfilter.RemoteWorkFilterCheckUseCase
import app.searchfilter.RemoteWorkFilterUpdateUseCase
import app.searchfilter.retiree.HideNotForRetireeUseCase
import app.searchfilter.retiree.HideNotForRetireeWriter
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetSearchSuggestUseCase
import ru.melrivel.app2.shared.usecase.filter.SetFilterRegionToStorageUseCase
import ru.melrivel.app2.shared.usecase.filter.queryparams.QueryParamsToFilterMapper
import schedule.ScheduleSchedulers
import schedule.ScheduleUseCase
import searchfilter.ApplySearchFilterUseCase
import searchfilter.CopySearchFilterUseCase
import app.searchfilter.identity.FilterRemoteSource
import ru.melrivel.app2.features.resume.create.ui.position.MultiChooseSecondaryClickListener
import searchfilter.ObserveSearchFilterUseCase
import searchfilter.ResetSearchFilterUseCase
import searchfilter.SaveResumeScenario
import app.searchfilter.identity.ScheduleTypeRemoteSource
import app.searchfilter.identity.SearchFilterIdentity
import app.searchfilter.identity.SearchRefresher
import searchfilter.UpdateSearchFilterUseCase
import searchfilters.LoadSearchFilterUseCase
import searchfilters.SaveSearchFilterUseCase
import searchholders.FilterComponentHolder
import searchholders.ResultComponentHolder
import searchholders.SearchComponentHolder
import searchoptions.GetSearchOptionsUseCase
import searchoptions.SetSearchOptionsUseCase
import app.search2.GetSearchFilterQueryUseCase
import searchresults.ClearSearchResultsUseCase
import searchresults.GetSearchResultsUseCase
import app.search.sortfilter.SortFilterReader
import app.search.sortfilter.SortFilterWriter
import specialization.GetSpecializationIdsMapper
import specialization.SpecializationIdsSetter
import specialization.SubscribeSpecializationUseCase
import daltanex.HideNotForDaltaNexUpdater
import daltanex.HideNotForStudentsSubscribeUseCase
import subway.SubwayStationSource
import workhours.WorkHoursFilterUpdater
import workhours.WorkHoursSubscribeUseCase
import app.search.schedule.WorkScheduleFilterUseCase
import app.search.schedule.WorkScheduleFilterWriter

/** Koin module providing the search feature's use cases, each registered as a factory. */
val searchUseCasesModule: Module = module {
    // Every entry is a factory, so each injection builds a fresh instance and nothing here is
    // shared between two consumers. A type that must hold state seen by several callers cannot
    // rely on this module for that; registering it as a single would change behaviour for every
    // place that injects it.
    factory { new(::SearchFilterToJsonUseCase) }
    factory { new(::SearchFilterToJsonMapper) }
    factory { new(::FilterCityApplier) }
    factory { new(::HideNotForStudentsSubscribeUseCase) }
    factory { new(::HideNotForDaltaNexUpdater) }
    factory { new(::GetSearchFilterQueryUseCase) }
    factory { new(::RecentQueriesStore) }
    factory { new(::QueryParamsToFilterMapper) }
    factory { new(::GetSearchSuggestUseCase) }
    // The holder classes are also factories. Two screens injecting the same holder type get
    // separate instances, so anything a holder keeps lasts only as long as the object that
    // received it.
    factory { new(::ResultComponentHolder) }
    factory { new(::SetSearchOptionsUseCase) }
    factory { new(::GetSearchOptionsUseCase) }
    factory { new(::SaveSearchFilterUseCase) }
    factory { new(::GetSearchResultsUseCase) }
    // Each type appears once in this list. Adding a second definition for the same type would
    // clash with this one when the module is loaded.
    factory { new(::SearchRefresher) }
    factory { new(::ResetSearchFilterUseCase) }
    factory { new(::SaveResumeScenario) }
    factory { new(::LoadSearchFilterUseCase) }
    factory { new(::ObserveSearchFilterUseCase) }
    factory { new(::EmployersOnlyReader) }
    factory { new(::EmployersOnlyWriter) }
    factory { new(::RemoteWorkFilterCheckUseCase) }
    factory { new(::RemoteWorkFilterUpdateUseCase) }
    factory { new(::GetExtraFilterUseCase) }
    factory { new(::SetExtraFilterUseCase) }
    factory { new(::GetPhrasesExcludedUseCase) }
    factory { new(::SetPhrasesExcludedUseCase) }
    factory { new(::SortFilterReader) }
    factory { new(::SortFilterWriter) }
    factory { new(::GetFilterFlagsUseCase) }
    factory { new(::SetFilterFlagsUseCase) }
    factory { new(::SubscribeSpecializationUseCase) }
    factory { new(::SpecializationIdsSetter) }
    factory { new(::GetSpecializationIdsMapper) }
    factory { new(::LocationFilterUseCase) }
    factory { new(::LocationFilterWriter) }
    factory { new(::GetHideNotForHandicappedUseCase) }
    factory { new(::SetHideNotForHandicappedUseCase) }
    factory { new(::HideNotForRetireeUseCase) }
    factory { new(::HideNotForRetireeWriter) }
    factory { new(::GetFilterParamsUseCase) }
    factory { new(::SetFilterParamsUseCase) }
    factory { new(::HasPhoneSearchFilterUseCase) }
    factory { new(::SetHasPhoneSearchFilterUseCase) }
    factory { new(::ScheduleUseCase) }
    // ScheduleSchedulers is constructed like any other class here. Whatever its constructor needs
    // must itself be resolvable from the graph.
    factory { new(::ScheduleSchedulers) }
    factory { new(::WorkScheduleFilterUseCase) }
    factory { new(::WorkScheduleFilterWriter) }
    factory { new(::WorkHoursSubscribeUseCase) }
    factory { new(::WorkHoursFilterUpdater) }
    factory { new(::GetFilterValuesUseCase) }
    factory { new(::SetFilterValuesUseCase) }
    factory { new(::ExperienceIdsUseCase) }
    factory { new(::ExperienceIdsWriter) }
    factory { new(::IndustryIdsSubscribeUseCase) }
    factory { new(::IndustryIdsFilterWriter) }
    factory { new(::IndustryIdsFilterReader) }
    // FilterRemoteSource and ScheduleTypeRemoteSource get a new instance per injection. Any
    // in-memory caching they do is therefore not shared between consumers.
    factory { new(::FilterRemoteSource) }
    factory { new(::ScheduleTypeRemoteSource) }
    factory { new(::UpdateSearchFilterUseCase) }
    factory { new(::MultiChooseSecondaryClickListener) }
    // A fresh holder is built on each injection, even when the same screen injects it twice.
    factory { new(::FilterHolder) }
    factory { new(::ContactHolder) }
    factory { new(::ResumeHolder) }
    factory { new(::SearchComponentHolder) }
    factory { new(::FileHolder) }
    factory { new(::ScopeMapAdapter) }
    // PushTokenRegistrar and its collaborators are factories too. Each consumer gets its own
    // registrar rather than one shared registration object.
    factory { new(::PushTokenRegistrar) }
    factory { new(::PushSubscriptionUseCase) }
    factory { new(::ApplySearchFilterUseCase) }
    // SearchFilterIdentity is created anew for each consumer. Code comparing identities must not
    // rely on getting the same instance.
    factory { new(::SearchFilterIdentity) }
    factory { new(::FilterComponentHolder) }
    factory { new(::CopySearchFilterUseCase) }
    factory { new(::SetFilterRegionToStorageUseCase) }
    factory { new(::FacetsInitialLoadingUseCase) }
    factory { new(::SubwayHolder) }
    factory { new(::SubwayStationSource) }
    factory { new(::ClearSearchResultsUseCase) }
}
