/*
 * Builds an EmployerHolder from the UserRepository resolved in the Koin scope; the
 * ParametersHolder is never read.
 */
package ru.melrivel.app2.di

import app.holders.EmployerHolder
import user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val EmployerHolderFactory: Scope.(ParametersHolder) -> EmployerHolder = { EmployerHolder(get<UserRepository>()) }
