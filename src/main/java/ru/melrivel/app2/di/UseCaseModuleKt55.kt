/*
 * Wraps the scope's EventSource in a ChatNotifier; definition parameters are not used.
 */
package ru.melrivel.app2.di

import chat.ChatNotifier
import app.events.EventSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal val chatNotifierDefinition: Scope.(ParametersHolder) -> ChatNotifier = {
    ChatNotifier(get<EventSource>())
}
