/*
 * Koin module providing ConfigHolder and StringArrays as factories, each given one dependency
 * resolved by type.
 */
package ru.melrivel.app2.features.vacancy.di

import org.koin.dsl.module
import settings2.ConfigHolder
import settings2.StringArrays

val vacancyUseCasesModule = module {
    factory { ConfigHolder(get()) }
    factory { StringArrays(get()) }
}
