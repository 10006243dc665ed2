package ru.melrivel.app2.di.shared.appsettings

import app.network.api.ApiV4Service
import appconfigs.AppConfigsInteractor
import app.coroutines.SuspendTask
import chat.sync.GeoPointProvider
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.shared.appsettings.repository.AppConfigsRepositoryImpl

/**
 * Модуль для подключения компонентов получения конфигурации приложения
 */
internal val appConfigsModule = module {
    // Factory, so every injection gets a new interactor built from the graph's dependency.
    factory { AppConfigsInteractor(get()) }

    // Bound only as SuspendTask, so asking for AppConfigsRepositoryImpl by its own type won't
    // resolve. One instance is shared app-wide.
    single<SuspendTask> {
        // Resolves only the binding qualified "API_V4". An unqualified ApiV4Service is not matched
        // here.
        val apiService = get<ApiV4Service>(named("API_V4"))
        val geoPointProvider = get<GeoPointProvider>()

        AppConfigsRepositoryImpl(apiService, geoPointProvider)
    }
}
