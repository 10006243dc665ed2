@file:JvmName("GoogleServicesModuleKt")

package ru.melrivel.app2.di

import org.koin.core.module.Module
import org.koin.dsl.module

val googleServicesModule: Module = module {
}
