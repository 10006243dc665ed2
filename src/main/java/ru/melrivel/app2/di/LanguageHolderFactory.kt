/*
 * Builds a LanguageHolder from the UserRepository resolved in the Koin scope; the ParametersHolder
 * is never read.
 */
package ru.melrivel.app2.di

import app.holders.LanguageHolder
import user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LanguageHolderFactory: Scope.(ParametersHolder) -> LanguageHolder = { LanguageHolder(get<UserRepository>()) }
