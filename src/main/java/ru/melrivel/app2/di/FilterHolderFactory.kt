/*
 * Builds a FilterHolder from the UserRepository resolved in the Koin scope; the ParametersHolder
 * is never read.
 */
package ru.melrivel.app2.di

import app.holders.FilterHolder
import user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FilterHolderFactory: Scope.(ParametersHolder) -> FilterHolder = { FilterHolder(get<UserRepository>()) }
