/*
 * Builds a LoginMotivationRepository from the AuthDataStore resolved in the Koin scope; the
 * ParametersHolder argument is never read.
 */
package ru.melrivel.app2.di

import authdata.AuthDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di.factory.LoginMotivationRepository

val LoginMotivationRepositoryFactory: Scope.(ParametersHolder) -> LoginMotivationRepository = {
    LoginMotivationRepository(get<AuthDataStore>())
}
