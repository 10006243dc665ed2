package ru.melrivel.app2.di

import rx.adapters.CountriesRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import routing.ParentRouter

/**
 * ParentRouter receives a CountriesRepository; the a_2 argument goes unused.
 */
internal val parentRouterDefinition: Scope.(a_2) -> ParentRouter = {
    ParentRouter(get<CountriesRepository>())
}
