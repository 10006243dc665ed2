package ru.melrivel.app2.di

import auth.AuthDataHolder
import authdata.AuthDataStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

/**
 * AuthDataHolder wraps the resolved AuthDataStore; the a_2 argument is unused.
 */
internal val authDataHolderDefinition: Scope.(a_2) -> AuthDataHolder = {
    AuthDataHolder(get<AuthDataStore>())
}
