package ru.melrivel.app2.di.shared.appupdate

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import ru.melrivel.app2.shared.appupdate.presentation.AppUpdateViewModelImpl

/**
 * Модуль для подключения shared компонентов экрана обновления приложения
 */
val appUpdateScreenModule = module {
    // New view model per request. The application argument is the context given to Koin at startup
    // and fails if none was set.
    factory {
        AppUpdateViewModelImpl(
            application = androidApplication(),
            // This version's view model takes the scenario, a router (in place of the state store)
            // and the tracker under these names
            appUpdateScenario = get(),
            router = get(),
            analytics = get()
        )
    }
    // Google Play's in-app update availability (the installed build's staleness in days)
    single<checker.UpdateChecker> { app.update.InAppUpdateChecker(androidApplication()) }
}
