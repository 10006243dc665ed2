package ru.melrivel.app2.di

import auth.DispatcherType
import authdata.AuthDataStore
import app.index.cache.IndexedStringCache
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import users.UserRepository

/**
 * Constructor argument order matters: AuthDataStore, UserRepository, then IndexedStringCache,
 * matching the auth.DispatcherType signature.
 */
internal val authDispatcherTypeDefinition: Scope.(a_2) -> DispatcherType = {
    DispatcherType(get<AuthDataStore>(), get<UserRepository>(), get<IndexedStringCache>())
}
