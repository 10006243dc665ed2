/*
 * Registers a Koin factory for MissingFieldsViewModel. The factory copies the fields of a
 * MissingFieldsParams into constructor arguments and resolves the other three dependencies from
 * the container.
 */
package ru.melrivel.app2.features.response.di

import kotlin.collections.d_2
import missingfields.MissingFieldsParams
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.response.presentation.missingfields.MissingFieldsViewModel

val missingFieldsModule = module {
    // The only parameter is destructured as the first component, so callers must pass a
    // MissingFieldsParams when resolving this view model.
    viewModel { (input: MissingFieldsParams) ->
        MissingFieldsViewModel(
            get(),
            input.vacancyId,
            input.isQuickResponse,
            input.vacancyData,
            d_2.q0(input.missingFields),
            input.targetUid,
            input.responseUid,
            input.paramsBundle,
            input.responseParamsBundle,
            get(),
            get()
        )
    }
}
