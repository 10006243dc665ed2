package ru.melrivel.app2.di

import chat.MessageNotifier
import app.events.EventSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

/**
 * The a_2 argument is unused; EventSource must be resolvable here.
 */
internal val messageNotifierDefinition: Scope.(a_2) -> MessageNotifier = {
    MessageNotifier(get<EventSource>())
}
