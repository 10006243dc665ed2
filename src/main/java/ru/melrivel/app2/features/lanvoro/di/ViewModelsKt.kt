/*
 * Declares a Koin module telling the container how to build each view model of this feature.
 * Values the caller passes at creation (through parametersOf) are mixed with dependencies that
 * every get() looks up in the graph. Each such get() needs a matching definition in some loaded
 * module, or creation fails at runtime when the view model is first requested.
 */
package ru.melrivel.app2.features.lanvoro.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.lanvoro.presentation.citizenship.CitizenshipMotivationViewModelImpl
import ru.melrivel.app2.features.lanvoro.presentation.citizenship.result.CitizenshipSuggesterResultViewModelImpl
import ru.melrivel.app2.features.lanvoro.presentation.experience.ExperienceMotivationViewModelImpl
import ru.melrivel.app2.features.lanvoro.presentation.experience.add.MotivationExperienceFragmentViewModelImpl
import ru.melrivel.app2.features.lanvoro.presentation.skills.SkillsMotivationViewModelImpl
import ru.melrivel.app2.shared.lanvoro.domain.models.MotivationNavigationModel
import citizenship.CitizenshipPopupPresenter
import motivator.popup.MotivatorExperiencePopupViewModel

val lanvoRoViewModelsModule = module  {
    // The destructured model is the first value the caller passes, so it must be a
    // MotivationNavigationModel; a value of another type fails the cast when the view model is
    // created.
    viewModel<CitizenshipMotivationViewModelImpl> { (model : MotivationNavigationModel) ->
        CitizenshipMotivationViewModelImpl(model,
                                           resumeListUseCase = get(),
                                           messageNotifier = get(),
                                           resourceProvider = get(),
                                           citizenshipNavigator = get(),
                                           viewModelContext = get())
    }
    // The vacancy id is the caller's first parameter, and the parent router and navigator come
    // from the graph.
    viewModel<CitizenshipPopupPresenter> { (vacancyId: Int) ->
        CitizenshipPopupPresenter(vacancyId = vacancyId,
                                  parentRouter = get(),
                                  citizenshipNavigator = get())
    }
    // Unlike the experience and skills factories below, the handle here is resolved from the graph
    // rather than taken from the caller's parameters.
    viewModel<CitizenshipSuggesterResultViewModelImpl> { (vacancyId: Int) ->
        CitizenshipSuggesterResultViewModelImpl(
           vacancyId = vacancyId,
           citizenshipNavigator = get(),
           resumeListUseCase = get(),
           handle = get(),
           resourceProvider = get(),
           messageNotifier = get())
    }
    // The handle is read from the parameters the caller supplies, so a caller that passes none
    // cannot create this view model; every other dependency comes from the graph.
    viewModel<ExperienceMotivationViewModelImpl> { param ->
        ExperienceMotivationViewModelImpl(handle = param.get(),
                                          viewModelContext = get(),
                                          experienceMotivationNavigator = get(),
                                          messageNotifier = get(),
                                          resourceProvider = get())
    }
    // Built the same way as the factory above, except that a dispatcher type is injected from the
    // graph.
    viewModel<MotivatorExperiencePopupViewModel> { param ->
        MotivatorExperiencePopupViewModel(handle = param.get(),
                                          dispatcherType = get(),
                                          experienceMotivationNavigator = get(),
                                          messageNotifier = get(),
                                          resourceProvider = get())
    }
    // Both values are Ints bound by position, so parametersOf(10, 3) gives vacancyId 10 and
    // position 3; swapping them at the call site compiles and silently swaps the two.
    viewModel<MotivationExperienceFragmentViewModelImpl> { (vacancyId : Int, position : Int) ->
        MotivationExperienceFragmentViewModelImpl(vacancyId = vacancyId,
                                                  position = position,
                                                  textInputView = get(),
                                                  repository = get(),
                                                  experienceUseCase = get(),
                                                  trackerProvider = get(),
                                                  addExperienceAnalytics = get(),
                                                  navigator = get())
    }
    // Like the experience factory, the handle comes from the caller's parameters and the rest from
    // the graph.
    viewModel<SkillsMotivationViewModelImpl> { param ->
        SkillsMotivationViewModelImpl(handle = param.get(),
                                      resumeVisibilityUseCase = get(),
                                      messageNotifier = get(),
                                      resourceProvider = get(),
                                      motivationNavigator = get(),
                                      viewModelContext = get()
        )
    }
}
