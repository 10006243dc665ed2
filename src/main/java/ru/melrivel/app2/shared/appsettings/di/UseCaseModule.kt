/*
 * Koin module registering the app-settings use cases as factories, so each injection gets a new
 * instance.
 */
package ru.melrivel.app2.shared.appsettings.di

import org.koin.dsl.module
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetAppSettingsUseCase
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetSberClientIdUseCase

val useCaseModule = module {

    factory { GetAppSettingsUseCase(get()) }
    factory { GetSberClientIdUseCase(get()) }
}
