/*
 * Koin definition that builds a CatalogHolder from the scope's UserRepository, looked up with no
 * qualifier and no parameters, so the repository must be registered unqualified.
 */
package ru.melrivel.app2.di

import user.UserRepository
import app.holders.CatalogHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class CatalogHolderFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = CatalogHolder(
        scope.get(UserRepository::class, null, null)
    )

    companion object {
        val instance = CatalogHolderFactory()
    }
}
