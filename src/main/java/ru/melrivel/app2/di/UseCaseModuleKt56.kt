package ru.melrivel.app2.di

import chat.MessageNotifier
import app.events.EventSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The ParametersHolder argument is unused; EventSource must be resolvable here.
 */
internal val messageNotifierDefinition: Scope.(ParametersHolder) -> MessageNotifier = {
    MessageNotifier(get<EventSource>())
}
