/*
 * Builds a MapHolder from the UserRepository resolved in the Koin scope; the parameters go unused.
 */
package ru.melrivel.app2.di

import app.holders.MapHolder
import user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MapHolderFactory: Scope.(ParametersHolder) -> MapHolder = { MapHolder(get<UserRepository>()) }
