package ru.melrivel.app2.di

import chat.AutoresponseMessageSource
import app.events.EventSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import app.resources.ResourceProvider

/**
 * Argument order matters: EventSource first, then ResourceProvider, matching the constructor.
 */
internal val autoresponseMessageSourceDefinition: Scope.(a_2) -> AutoresponseMessageSource = {
    AutoresponseMessageSource(get<EventSource>(), get<ResourceProvider>())
}
