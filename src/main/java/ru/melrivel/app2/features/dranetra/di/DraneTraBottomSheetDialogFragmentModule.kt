/*
 * Registers Koin definitions: a view model built from two values the caller passes at injection
 * time, and, within the fragment's scope, one vacancy-response view model that also answers
 * coordinator lookups.
 */
package ru.melrivel.app2.features.dranetra.di

import coordinator.CoordinatorContract
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.vacancy.response.VacancyResponseViewModel
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.features.dranetra.presentation.DraneTraViewModelImpl
import ru.melrivel.app2.features.dranetra.ui.DraneTraBottomSheetDialogFragment

/**
 * Wires the response-more bottom sheet: a view model taking the route's vacancy and region, and a
 * fragment-scoped interactor for its vacancy snippets.
 */
val draneTraBottomSheetDialogFragmentModule: Module = module {

    // The parameters are destructured by position, so the caller must pass the vacancy id first
    // and the region id second; the other dependencies resolve from the graph.
    viewModel {
        (vacancyId: Int, regionId: Int) ->
        DraneTraViewModelImpl(
            vacancyId = vacancyId,
            regionId = regionId,
            getUserResponseCountScenario = get(),
            vacancyRepository = get(),
            coordinator = get(),
        )
    }

    scope<DraneTraBottomSheetDialogFragment> {

        scoped {
            VacancyResponseViewModel(
                get(),
                VacancyResponseSource.SNIPPET,
                "RESPONSE-MOTIVATOR",
                get(),
                get(),
            )
        }

        // This returns the scoped instance, so each CoordinatorContract lookup in this scope gets
        // that same object.
        factory<CoordinatorContract> { get<VacancyResponseViewModel>() }
    }
}
