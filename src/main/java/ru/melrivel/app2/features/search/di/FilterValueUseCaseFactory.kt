/*
 * Creates a new FilterValueUseCase on each call and takes its only constructor argument from the
 * Koin scope. Any passed parameters are ignored.
 */
package ru.melrivel.app2.features.search.di

import filtervalue.FilterValueUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object FilterValueUseCaseFactory : (Scope, ParametersHolder) -> FilterValueUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilterValueUseCase {
        // scope.get() infers the requested type from the constructor parameter, so changing that
        // parameter's type changes what Koin looks up.
        return FilterValueUseCase(scope.get())
    }
}
