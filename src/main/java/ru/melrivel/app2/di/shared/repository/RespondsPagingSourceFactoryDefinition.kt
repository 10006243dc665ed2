/*
 * Builds RespondsPagingSourceFactory from one dependency that Koin resolves by constructor type
 * alone; the factory itself is shared as a singleton.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.responds.RespondsPagingSourceFactory

object RespondsPagingSourceFactoryDefinition : Function2<Scope, ParametersHolder, RespondsPagingSourceFactory> {
    override fun invoke(scope: Scope, def: ParametersHolder): RespondsPagingSourceFactory {
        return RespondsPagingSourceFactory(scope.get())
    }
}
