@file:JvmName("GoogleServicesModuleKt")

package ru.melrivel.app2.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.melrivel.app2.shared.firebase.service.tracemanager.TraceManager
import ru.melrivel.app2.shared.firebase.service.tracemanager.TraceManagerImpl

val googleServicesModule: Module = module {
    // The Firebase Performance traces of the start and the first screens: one set for the app
    single<TraceManager> { TraceManagerImpl() }
}
