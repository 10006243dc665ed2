/*
 * Creates DatabaseRepositoryImpl, letting Koin resolve its one constructor argument by type alone,
 * with no qualifier, from the calling scope.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.DatabaseRepositoryImpl

object DatabaseRepositoryDefinition : Function2<Scope, ParametersHolder, DatabaseRepositoryImpl> {
    override fun invoke(scope: Scope, def: ParametersHolder): DatabaseRepositoryImpl {
        return DatabaseRepositoryImpl(scope.get())
    }
}
