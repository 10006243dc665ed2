/*
 * Registers a Koin module that builds the relocation city suggestion view model.
 */
package ru.melrivel.app2.shared.resume.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.shared.resume.presentation.workregions.RelocationCitiesSuggestFragmentViewModelImpl

val workRegionsModule = module {
    // The regions array has to be passed as a Koin parameter when the view model is requested. The
    // two bare get() calls are resolved by type from the graph.
    viewModel { (regions: Array<DataRegion>) ->
        RelocationCitiesSuggestFragmentViewModelImpl(
            regions,
            get(),
            get(),
            get<CreateResumeCoordinator>()
        )
    }
}
