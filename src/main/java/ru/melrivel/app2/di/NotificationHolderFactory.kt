/*
 * Builds a NotificationHolder from the UserRepository resolved in the Koin scope; the
 * ParametersHolder argument is never read.
 */
package ru.melrivel.app2.di

import app.holders.NotificationHolder
import user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val NotificationHolderFactory: Scope.(ParametersHolder) -> NotificationHolder = { NotificationHolder(get<UserRepository>()) }
