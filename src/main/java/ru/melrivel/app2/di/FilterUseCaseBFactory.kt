/*
 * Koin definition that builds a FilterUseCaseB from a SearchRepositoryDependency obtained through
 * the scope's b call, the same dependency the A, C and D factories take.
 */
package ru.melrivel.app2.di

import searchrepo.SearchRepositoryDependency
import filter.FilterUseCaseB
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class FilterUseCaseBFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = FilterUseCaseB(
        scope.b(null, SearchRepositoryDependency::class, null)
    )

    companion object {
        val instance = FilterUseCaseBFactory()
    }
}
