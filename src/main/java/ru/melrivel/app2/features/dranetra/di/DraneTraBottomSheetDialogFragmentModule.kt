package ru.melrivel.app2.features.dranetra.di

import coordinator.CoordinatorContract
import org.koin.androidx.viewmodel.dsl.viewModel
import app.di3.Module
import org.koin.dsl.module
import response.ResponseInteractor
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.features.dranetra.presentation.DraneTraViewModelImpl
import ru.melrivel.app2.features.dranetra.ui.DraneTraBottomSheetDialogFragment

/**
 * Wires the response-more bottom sheet: a view model taking three call-site parameters, and a
 * fragment-scoped interactor.
 */
val draneTraBottomSheetDialogFragmentModule: Module = module {

    viewModel {
        (pageNumber: Int, vacancyId: Int, resumeId: Int) ->
        DraneTraViewModelImpl(
            pageNumber = pageNumber,
            vacancyId = vacancyId,
            resumeId = resumeId,
            getUserResponseCountScenario = get(),
            vacancyRepository = get(),
            searchIdProvider = get(),
            responseInteractor = get(),
            autoresponseRepository = get(),
            resumeRepository = get()
        )
    }

    scope<DraneTraBottomSheetDialogFragment> {

        // Scoped, so every lookup inside one fragment gets the same interactor instance.
        scoped {
            ResponseInteractor(
                navControllerProvider = get(),
                source = VacancyResponseSource.SNIPPET,
                trackerPrefix = "RESPONSE-MOTIVATOR",
                authRouter = get(),
                hhtmRouter = get(),
            )
        }

        // Exposes that same scoped interactor as CoordinatorContract instead of building a second
        // one.
        factory<CoordinatorContract> { get<ResponseInteractor>() }
    }
}
