package ru.melrivel.app2.di

import auth.AuthDataHolder
import authdata.AuthDataStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * AuthDataHolder wraps the resolved AuthDataStore; the ParametersHolder argument is unused.
 */
internal val authDataHolderDefinition: Scope.(ParametersHolder) -> AuthDataHolder = {
    AuthDataHolder(get<AuthDataStore>())
}
