/*
 * Builds a choice DispatcherType from the scope's MultiChooseSource; the ParametersHolder argument
 * goes unused.
 */
package ru.melrivel.app2.di

import choice.DispatcherType
import multichoose.MultiChooseSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal val multiChooseDispatcherTypeDefinition: Scope.(ParametersHolder) -> DispatcherType = {
    DispatcherType(get<MultiChooseSource>())
}
