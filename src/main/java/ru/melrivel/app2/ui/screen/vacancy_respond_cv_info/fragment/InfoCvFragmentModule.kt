/*
 * Registers a Koin factory for InfoCvFragmentViewModelImpl. Its services are resolved from the
 * container, and the vacancy id comes from the caller.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_cv_info.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCase
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase

val infoCvFragmentModule = module {
    // The caller must pass vacancyId as a parameter when it requests this view model, and the
    // constructor arguments below follow the implementation's order.
    viewModel { (vacancyId: Int) ->
        InfoCvFragmentViewModelImpl(
            get<AuthManager>(),
            get<VacancyUseCase>(),
            get<EditCvHandler>(),
            get<CvUseCase>(),
            get<AuthManager>(),
            get<DictionaryUseCase>(),
            get<ProfileUseCase>(),
            vacancyId
        )
    }
}
