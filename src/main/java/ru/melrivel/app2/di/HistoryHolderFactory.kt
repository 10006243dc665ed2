/*
 * Builds a HistoryHolder from the UserRepository resolved in the Koin scope; the ParametersHolder
 * is never read.
 */
package ru.melrivel.app2.di

import app.holders.HistoryHolder
import user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val HistoryHolderFactory: Scope.(ParametersHolder) -> HistoryHolder = { HistoryHolder(get<UserRepository>()) }
