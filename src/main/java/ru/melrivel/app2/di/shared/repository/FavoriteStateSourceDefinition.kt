/*
 * Creates FavoriteStateSourceImpl with no dependencies; as a Koin singleton, any state it holds is
 * shared by every place that injects it.
 */
package ru.melrivel.app2.di.shared.repository

import app.favorites.data.FavoriteStateSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FavoriteStateSourceDefinition : Function2<Scope, ParametersHolder, FavoriteStateSourceImpl> {
    override fun invoke(scope: Scope, def: ParametersHolder): FavoriteStateSourceImpl {
        return FavoriteStateSourceImpl()
    }
}
