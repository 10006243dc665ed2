package ru.melrivel.app2.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.melrivel.app2.features.resume.create.ui.position.ScheduleClickListener
import session2.UserSessionRepository

/**
 * The ParametersHolder argument is ignored; UserSessionRepository must be resolvable in this scope.
 */
internal val scheduleClickListenerDefinition: Scope.(ParametersHolder) -> ScheduleClickListener = {
    ScheduleClickListener(get<UserSessionRepository>())
}
