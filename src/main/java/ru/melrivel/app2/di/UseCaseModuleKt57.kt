/*
 * Builds an AutoresponseMessageSource from an EventSource and a ResourceProvider, both fetched
 * from the scope; the ParametersHolder argument is ignored.
 */
package ru.melrivel.app2.di

import chat.AutoresponseMessageSource
import app.events.EventSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.resources.ResourceProvider

internal val autoresponseMessageSourceDefinition: Scope.(ParametersHolder) -> AutoresponseMessageSource = {
    AutoresponseMessageSource(get<EventSource>(), get<ResourceProvider>())
}
