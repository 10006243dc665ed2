package ru.melrivel.app2.di.features.response

import missingfields.MissingFieldsParams
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.response.presentation.missingfields.MissingFieldsViewModelImpl

val missingFieldsModule = module {

    // MissingFieldsParams must be passed as a parameter; savedStateHandle comes from the viewmodel
    // scope.
    viewModel { (params: MissingFieldsParams) ->
        MissingFieldsViewModelImpl(
            savedStateHandle = get(),
            sourceScreenName = params.sourceScreenName,
            isAuthorizedAtStart = params.isAuthorizedAtStart,
            vacancy = params.vacancySnippet,
            deprecatedFields = params.deprecatedFields.toList(),
            titleRes = params.titleRes,
            subtitleRes = params.subtitleRes,
            contactsTrackingParams = params.contactsTrackingParams,
            bottomHintData = params.bottomHintData,
            analyticsTracker = get(),
            router = get()
        )
    }
}
