/*
 * Binds SplashRepository as one shared FirstStartRepositoryImpl, built from a single dependency
 * taken from the graph.
 */
package ru.melrivel.app2.di.features.splash

import org.koin.dsl.module
import ru.melrivel.app2.features.splash.data.repository.FirstStartRepositoryImpl
import ru.melrivel.app2.features.splash.domain.repository.SplashRepository

val splashRepositoryModule = module {
    single<SplashRepository> {
        FirstStartRepositoryImpl(get())
    }
}
