/*
 * Builds a QuizHolder from the UserRepository resolved in the Koin scope; the parameters go
 * unused.
 */
package ru.melrivel.app2.di

import app.holders.QuizHolder
import user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val QuizHolderFactory: Scope.(ParametersHolder) -> QuizHolder = { QuizHolder(get<UserRepository>()) }
