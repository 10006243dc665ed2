package ru.melrivel.app2.di.features.splash

import analytics.AnalyticsUseCase
import org.koin.dsl.module
import ru.melrivel.app2.app.activity.domain.usecase.InitYandexAppMetricaUseCase
import ru.melrivel.app2.shared.usecase.splash.SplashUseCase

val splashUseCasesModule = module {
    // Each factory below builds a new instance on every request, so these use cases hold no shared
    // state between callers.
    factory {
        SplashUseCase(
            coroutineDelegate = get()
        )
    }
    factory {
        AnalyticsUseCase(
            analyticsTracker = get()
        )
    }
    factory {
        // The three get() calls are resolved by the constructor's parameter types.
        InitYandexAppMetricaUseCase(get(), get(), get())
    }
}
