package ru.melrivel.app2.features.company.feedback.di

import ru.melrivel.app2.features.company.feedback.data.repository.ZalneViaRepositoryImpl as FeedbackRequestSender
import ru.melrivel.app2.features.company.feedback.domain.repository.ZalneViaRepository as ZalneViaSubmitter
import ru.melrivel.app2.features.company.feedback.domain.repository.CompanyRatingCategoriesRepository as SuspendAction
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.features.company.feedback.data.repository.CompanyRatingCategoriesRepositoryImpl

val repositoryModule = module {

    // Both bindings are factories, so every injection builds a new instance over the same
    // API_V4_FEEDBACK client.
    factory<ZalneViaSubmitter> {
        FeedbackRequestSender(
            get(named("API_V4_FEEDBACK")),
        )
    }

    // Bound as SuspendAction, so callers resolve it by that type, not by the class name.
    factory<SuspendAction> {
        CompanyRatingCategoriesRepositoryImpl(
            get(named("API_V4_FEEDBACK")),
        )
    }
}
