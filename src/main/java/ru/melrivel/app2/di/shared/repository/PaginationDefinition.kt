/*
 * Builds a fresh, empty Pagination<Any> on each call of invoke; nothing is taken from the scope or
 * the parameters.
 */
package ru.melrivel.app2.di.shared.repository

import io.reactivex.subjects.PublishSubject
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pagination.Pagination

internal object PaginationDefinition : (Scope, ParametersHolder) -> Pagination<*> {
    /**
     * Returning Pagination<Any> is allowed because it is a subtype of the declared Pagination<*>.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Pagination<Any> {
        val pagination = Pagination<Any>()
        // The subject is created but never kept
        PublishSubject.create<Any>()
        return pagination
    }
}
