/*
 * Registers the feedback repositories as factories, so each injection builds a new instance, each
 * wrapping a dependency resolved by the API_V4_FEEDBACK qualifier.
 */
package ru.melrivel.app2.features.company.feedback.di

import ru.melrivel.app2.features.company.feedback.data.repository.ZalneViaRepositoryImpl
import ru.melrivel.app2.features.company.feedback.domain.repository.ZalneViaRepository
import ru.melrivel.app2.features.company.feedback.domain.repository.CompanyRatingCategoriesRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.features.company.feedback.data.repository.CompanyRatingCategoriesRepositoryImpl

val repositoryModule = module {

    factory<ZalneViaRepository> {
        ZalneViaRepositoryImpl(
            get(named("API_V4_FEEDBACK")),
        )
    }

    // Bound as CompanyRatingCategoriesRepository, so callers resolve it by that type, not by the class name.
    factory<CompanyRatingCategoriesRepository> {
        CompanyRatingCategoriesRepositoryImpl(
            get(named("API_V4_FEEDBACK")),
        )
    }
}
