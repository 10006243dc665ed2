package ru.melrivel.app2.di.features.splash

import org.koin.dsl.module
import ru.melrivel.app2.shared.usecase.splash.SplashUseCase
import ru.melrivel.app2.shared.usecase.splash.SplashUseCaseImpl

val splashUseCasesModule = module {
    // Each factory below builds a new instance on every request, so these use cases hold no shared
    // state between callers.
    factory<SplashUseCase> {
        SplashUseCaseImpl(get(), get())
    }
}
