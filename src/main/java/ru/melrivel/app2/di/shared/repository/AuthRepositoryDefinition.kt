/*
 * Supplies Koin with an AuthRepositoryImpl built on the "API_V4" instance; being a Function2 over
 * Scope and ParametersHolder, the object serves as a definition lambda.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.auth.AuthRepositoryImpl

object AuthRepositoryDefinition : Function2<Scope, ParametersHolder, AuthRepositoryImpl> {
    override fun invoke(scope: Scope, def: ParametersHolder): AuthRepositoryImpl {
        return AuthRepositoryImpl(scope.get(named("API_V4")))
    }
}
