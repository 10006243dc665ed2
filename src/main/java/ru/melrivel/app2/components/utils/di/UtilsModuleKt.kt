@file:JvmName("UtilsModuleKt")

package ru.melrivel.app2.components.utils.di

import app.search.ContextHolder
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.melrivel.app2.components.network.utils.ErrorMessagesProvider
import ru.melrivel.app2.components.utils.ErrorMessagesProviderImpl

val utilsModule = module {
    // This is a factory, so every injection gets a new holder wrapping the application context.
    factory { ContextHolder(androidContext()) }
    // The connection and personal-data texts that ApiErrorProcessor puts in the errors it maps
    factory<ErrorMessagesProvider> { ErrorMessagesProviderImpl(get()) }
}
