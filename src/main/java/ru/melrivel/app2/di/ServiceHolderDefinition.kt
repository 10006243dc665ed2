/*
 * Koin definition that builds a ServiceHolder from one dependency resolved with get().
 */
package ru.melrivel.app2.di

import org.koin.core.definition.Definition
import app.wiring.ServiceHolder

val ServiceHolderDefinition: Definition<ServiceHolder> = {
    ServiceHolder(
        get()
    )
}
