/*
 * Builds a TagHolder from the UserRepository resolved in the Koin scope; the parameters go unused.
 */
package ru.melrivel.app2.di

import app.holders.TagHolder
import user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TagHolderFactory: Scope.(ParametersHolder) -> TagHolder = { TagHolder(get<UserRepository>()) }
