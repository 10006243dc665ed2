@file:JvmName("GoogleServicesModuleKt")

package ru.melrivel.app2.di

import googleservices.GoogleServices
import googleservices.GoogleServicesImpl
import org.koin.core.module.Module
import org.koin.dsl.module

val googleServicesModule: Module = module {
    // Single, bound to the interface, so consumers share one implementation instance.
    single<GoogleServices> { GoogleServicesImpl() }
}
