/*
 * Koin definition that builds a UserRepository from the dependency bound under "API_V6_USER".
 */
package ru.melrivel.app2.di.shared.repository

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import user.UserRepository

object UserRepositoryDefinition : Function2<Scope, ParametersHolder, UserRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserRepository =
        UserRepository(scope.get(named("API_V6_USER")))
}
