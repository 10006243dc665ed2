/*
 * Provides FavoriteActionRepositoryImpl wired to the "API_V4" instance; because the module
 * registers it with single, every consumer receives the same repository object.
 */
package ru.melrivel.app2.di.shared.repository

import app.favorites.data.FavoriteActionRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object FavoriteActionRepositoryDefinition : Function2<Scope, ParametersHolder, FavoriteActionRepositoryImpl> {
    override fun invoke(scope: Scope, def: ParametersHolder): FavoriteActionRepositoryImpl {
        return FavoriteActionRepositoryImpl(scope.get(named("API_V4")))
    }
}
