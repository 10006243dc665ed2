/*
 * Builds a GeoHolder from the UserRepository resolved in the Koin scope; the parameters go unused.
 */
package ru.melrivel.app2.di

import app.holders.GeoHolder
import user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GeoHolderFactory: Scope.(ParametersHolder) -> GeoHolder = { GeoHolder(get<UserRepository>()) }
