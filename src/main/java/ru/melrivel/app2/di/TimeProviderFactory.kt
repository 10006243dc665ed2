/*
 * Builds a TimeProvider around the Clock resolved from the Koin scope; the parameters go unused.
 */
package ru.melrivel.app2.di

import app.time2.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import wrapper.TimeProvider

val TimeProviderFactory: Scope.(ParametersHolder) -> TimeProvider = { TimeProvider(get<Clock>()) }
