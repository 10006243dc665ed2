package ru.melrivel.app2.di

import rx.adapters.CountriesRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import routing.ParentRouter

/**
 * ParentRouter receives a CountriesRepository; the ParametersHolder argument goes unused.
 */
internal val parentRouterDefinition: Scope.(ParametersHolder) -> ParentRouter = {
    ParentRouter(get<CountriesRepository>())
}
