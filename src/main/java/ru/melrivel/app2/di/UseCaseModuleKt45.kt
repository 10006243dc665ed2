package ru.melrivel.app2.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import ru.melrivel.app2.features.resume.create.ui.position.ScheduleClickListener
import session2.UserSessionRepository

/**
 * The a_2 argument is ignored; UserSessionRepository must be resolvable in this scope.
 */
internal val scheduleClickListenerDefinition: Scope.(a_2) -> ScheduleClickListener = {
    ScheduleClickListener(get<UserSessionRepository>())
}
