/*
 * Collects the search filter and use-case definitions into one Koin module, each backed by a
 * factory object from this package, so every injection request builds a new instance.
 */
package ru.melrivel.app2.features.search.di

import org.koin.dsl.module

/**
 * The dependencies these factories need, FilterRepository, SearchFilterApi and FilterSource, are
 * not declared in this module, so another loaded module must bind them before any of these types
 * is requested.
 */
val searchUseCasesModule = module {
    //Usecase
    factory(definition = SearchFilterToJsonUseCaseFactory)
    factory(definition = SearchFilterToJsonMapperFactory)
    factory(definition = FilterCityApplierFactory)
    factory(definition = ComponentHolderCFactory)
    factory(definition = ApiFilterInteractorFactory)
    factory(definition = ApiFilterUseCaseFactory)
    factory(definition = FilterStateInteractorFactory)
    // This is the only definition here that touches no other binding, so it resolves even when
    // FilterRepository and the other dependencies are absent.
    factory(definition = SearchConfigUseCaseFactory)
    factory(definition = SearchRefresherFactory)
    factory(definition = SearchUseCaseCFactory)
    factory(definition = SearchIdentityUseCaseFactory)
    factory(definition = FilterStateUseCaseFactory)
    factory(definition = SearchUseCaseBFactory)
    factory(definition = EmployersOnlyReaderFactory)
    factory(definition = EmployersOnlyWriterFactory)
    factory(definition = RemoteWorkFilterCheckUseCaseFactory)
    factory(definition = RemoteWorkFilterUpdateUseCaseFactory)
    factory(definition = ExtraFilterUseCaseFactory)
    factory(definition = ExtraFilterInteractorFactory)
    factory(definition = GetPhrasesExcludedUseCaseFactory)
    factory(definition = SetPhrasesExcludedUseCaseFactory)
    factory(definition = SortFilterReaderFactory)
    factory(definition = SortFilterWriterFactory)
}
