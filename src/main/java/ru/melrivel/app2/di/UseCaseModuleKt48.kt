/*
 * Creates the choice package's ScheduleClickListener around a MultiChooseSource resolved from the
 * scope; Koin throws if none is registered.
 */
package ru.melrivel.app2.di

import choice.ScheduleClickListener
import multichoose.MultiChooseSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal val multiChooseScheduleClickListenerDefinition: Scope.(ParametersHolder) -> ScheduleClickListener = {
    ScheduleClickListener(get<MultiChooseSource>())
}
