/*
 * Koin definition that builds an AbTestHolder from one dependency resolved with get().
 */
package ru.melrivel.app2.di

import abtest.AbTestHolder
import org.koin.core.definition.Definition

val AbTestHolderDefinition: Definition<AbTestHolder> = {
    AbTestHolder(
        get()
    )
}
