/*
 * Builds a JobHolder from the UserRepository resolved in the Koin scope; the parameters go unused.
 */
package ru.melrivel.app2.di

import app.holders.JobHolder
import user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val JobHolderFactory: Scope.(ParametersHolder) -> JobHolder = { JobHolder(get<UserRepository>()) }
