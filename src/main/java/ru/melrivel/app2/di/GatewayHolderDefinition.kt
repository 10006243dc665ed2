/*
 * Koin definition that builds a GatewayHolder from one dependency resolved with get().
 */
package ru.melrivel.app2.di

import org.koin.core.definition.Definition
import app.wiring.GatewayHolder

val GatewayHolderDefinition: Definition<GatewayHolder> = {
    GatewayHolder(
        get()
    )
}
