/*
 * Koin definition that builds a CommentUseCase from a SearchDependency obtained through the
 * scope's b call, with the class passed between two null arguments.
 */
package ru.melrivel.app2.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import comment.CommentUseCase
import search.SearchDependency

internal class CommentUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = CommentUseCase(
        scope.b(null, SearchDependency::class, null)
    )

    companion object {
        val instance = CommentUseCaseFactory()
    }
}
