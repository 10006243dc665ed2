/*
 * Registers the Koin factory for the resume-info view model used when responding to a vacancy.
 * Three values come from the caller at resolution time; every other constructor argument is
 * resolved from the container.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondcvinfo.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.components.managers.resource.ResourcesManager
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.features.dranetra.domain.scenario.GetUserResponseMotivationScenario
import ru.melrivel.app2.shared.cache.vacancy.response.usecase.SetVacancyResponseCacheUseCase
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.scenarios.IncreaseUserResponseCountScenario
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCase
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase

val infoCvFragmentModule = module {
    // Koin destructures the runtime parameters by position, so callers must pass an Int, a
    // VacancyResponseSource and a nullable String in exactly this order. Their positions in the
    // constructor call below must also match the constructor's parameter order.
    viewModel { (cvId: Int, source: VacancyResponseSource, searchId: String?) ->
        InfoCvFragmentViewModelImpl(
            get<AuthManager>(),
            get<VacancyUseCase>(),
            get<EditCvHandler>(),
            get<CvUseCase>(),
            get<AuthManager>(),
            get<DictionaryUseCase>(),
            get<ProfileUseCase>(),
            cvId,
            source,
            get<SetVacancyResponseCacheUseCase>(),
            searchId,
            get<GetUserResponseMotivationScenario>(),
            get<IncreaseUserResponseCountScenario>(),
            get<ResourcesManager>()
        )
    }
}
