/*
 * Koin definition that builds an EnumSetFactory from one dependency resolved with get().
 */
package ru.melrivel.app2.di

import app.di.holders.EnumSetFactory
import org.koin.core.definition.Definition

val EnumSetFactoryDefinition: Definition<EnumSetFactory> = {
    EnumSetFactory(
        get()
    )
}
