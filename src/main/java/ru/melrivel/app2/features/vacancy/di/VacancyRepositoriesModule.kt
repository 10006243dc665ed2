/*
 * Koin module that binds ConfigRepository to a new SimilarVacancyRepositoryImpl on each request,
 * built from the "API_V4" dependency and one resolved by type.
 */
package ru.melrivel.app2.features.vacancy.di

import ru.melrivel.app2.features.vacancy.data.repository.similar.SimilarVacancyRepositoryImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.factory2.ConfigRepository

val vacancyRepositoriesModule = module {
    factory<ConfigRepository> {
        SimilarVacancyRepositoryImpl(
            get(named("API_V4")),
            get()
        )
    }
}
