package ru.melrivel.app2.features.search.di

import search.filter.HasPhoneSearchFilterUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

/**
 * Stateless singleton factory; every invoke returns a new use case and leaves the parameters
 * unread.
 */
object HasPhoneSearchFilterUseCaseFactory : (Scope, a_2) -> HasPhoneSearchFilterUseCase {

    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): HasPhoneSearchFilterUseCase {
        // Koin supplies filterRepository by inferred type, throwing when the scope has no match.
        return HasPhoneSearchFilterUseCase(
            filterRepository = scope.get()
        )
    }
}
