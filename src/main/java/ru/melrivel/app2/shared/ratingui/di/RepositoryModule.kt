/*
 * Binds both rating repository interfaces to their implementations as Koin singletons, so every
 * injection shares one instance of each.
 */
package ru.melrivel.app2.shared.ratingui.di

import i70.RatingApiRepositoryImpl
import i70.RatingLocalRepositoryImpl
import l70.RatingApiRepository
import l70.RatingLocalRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module

val repositoryModule = module {

    single<RatingApiRepository> {
        // Needs a client registered under the API_V3 qualifier.
        RatingApiRepositoryImpl(ratingApiClient = get(qualifier = named("API_V3")))
    }

    single<RatingLocalRepository> {
        RatingLocalRepositoryImpl()
    }
}
