/*
 * Koin module that provides the view model for responding to a vacancy with a CV.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_cv.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.components.models.DataResponsePossibility

val vacancyRespondCvFragmentModule = module {
    // Callers must pass the possibility when they resolve this view model; the other five
    // arguments come from Koin.
    viewModel { (possibility: DataResponsePossibility) ->
        VacancyRespondCvFragmentViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            possibility
        )
    }
}
