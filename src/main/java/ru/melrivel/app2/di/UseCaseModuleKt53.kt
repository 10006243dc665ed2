/*
 * Builds the auth DispatcherType from three scope lookups, AuthDataStore, UserRepository and
 * IndexedStringCache, in that constructor order; any missing binding fails resolution.
 */
package ru.melrivel.app2.di

import auth.DispatcherType
import authdata.AuthDataStore
import app.index.cache.IndexedStringCache
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import users.UserRepository

internal val authDispatcherTypeDefinition: Scope.(ParametersHolder) -> DispatcherType = {
    DispatcherType(get<AuthDataStore>(), get<UserRepository>(), get<IndexedStringCache>())
}
