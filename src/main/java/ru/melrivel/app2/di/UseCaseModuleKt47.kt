package ru.melrivel.app2.di

import choice.DispatcherType
import multichoose.MultiChooseSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

/**
 * This is the choice.DispatcherType, not auth.DispatcherType; keep the import exact.
 */
internal val multiChooseDispatcherTypeDefinition: Scope.(a_2) -> DispatcherType = {
    DispatcherType(get<MultiChooseSource>())
}
