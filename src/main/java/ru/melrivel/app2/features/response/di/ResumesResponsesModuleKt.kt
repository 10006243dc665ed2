package ru.melrivel.app2.features.response.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import responserouting.ResponseRouter
import ru.melrivel.app2.navigation.response.ResponseCoordinatorImpl
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.features.response.presentation.resumes.ResumesResponseViewModelImpl
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

/**
 * The five parameters are destructured by position, so the caller must pass them in exactly this
 * order: vacancy data, letter, recommendation id, then the two ParamsBundle values.
 */
val resumesResponsesModule = module {
    factory<ResponseRouter> { ResponseCoordinatorImpl(get()) }

    // Both bundles share the type ParamsBundle, so only their position tells paramsBundle from
    // responseParamsBundle.
    viewModel { (
                    vacancyData: ResponseVacancyData,
                    letter: String?,
                    recommendationId: String?,
                    paramsBundle: ParamsBundle?,
                    responseParamsBundle: ParamsBundle?
                ) ->
        ResumesResponseViewModelImpl(
            get(),
            vacancyData,
            letter,
            recommendationId,
            paramsBundle,
            responseParamsBundle,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
