/*
 * Registers a Koin factory for the missing fields view model, which unpacks a caller-supplied
 * MissingFieldsParams into separate constructor arguments and injects the rest.
 */
package ru.melrivel.app2.di.features.response

import viewmodel.MissingFieldsParams
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.response.presentation.missingfields.MissingFieldsViewModelImpl

val missingFieldsModule = module {

    // Callers must pass MissingFieldsParams; fields goes through toList, so the view model gets
    // its own List rather than the collection held by params.
    viewModel { (params: MissingFieldsParams) ->
        MissingFieldsViewModelImpl(
            savedStateHandle = get(),
            resumeId = params.resumeId,
            isPublished = params.resumePublished,
            vacancy = params.vacancyData,
            fields = params.fields.toList(),
            recommendationId = params.recommendationId,
            question = params.question,
            resumeParams = params.additionalParams,
            vacancyParams = params.sourceParams,
            analytics = get(),
            router = get()
        )
    }
}
