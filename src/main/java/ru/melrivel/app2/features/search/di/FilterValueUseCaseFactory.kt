package ru.melrivel.app2.features.search.di

import filtervalue.FilterValueUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

/**
 * Factory for the use case; parameters are unused, and a new instance is built per call.
 */
object FilterValueUseCaseFactory : (Scope, a_2) -> FilterValueUseCase {
    override fun invoke(scope: Scope, parameters: a_2): FilterValueUseCase {
        // The only constructor argument is resolved from the scope by inferred type.
        return FilterValueUseCase(scope.get())
    }
}
