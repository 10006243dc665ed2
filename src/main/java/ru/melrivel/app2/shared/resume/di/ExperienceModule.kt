/*
 * Registers three Koin view model factories for the experience suggester screens, each taking an
 * optional String parameter at lookup and two further dependencies resolved from the container by
 * type.
 */
package ru.melrivel.app2.shared.resume.di

import ru.melrivel.app2.shared.resume.presentation.experience.suggesters.company.ExperienceBriveTorFragmentViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import ru.melrivel.app2.shared.resume.presentation.experience.suggesters.city.ExperienceCitySuggesterFragmentViewModelImpl
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.melrivel.app2.shared.resume.presentation.experience.suggesters.position.ExperiencePositionSuggesterFragmentViewModelImpl

val experienceModule: Module = module {
    // The value may be null and is passed first, while each get() is resolved from the
    // constructor's parameter type at that position, so their order must follow that signature.
    viewModel { (value: String?) ->
        ExperienceBriveTorFragmentViewModelImpl(
            value,
            get(),
            get()
        )
    }
    viewModel { (value: String?) ->
        ExperiencePositionSuggesterFragmentViewModelImpl(
            value,
            get(),
            get()
        )
    }
    viewModel { (value: String?) ->
        ExperienceCitySuggesterFragmentViewModelImpl(
            value,
            get(),
            get()
        )
    }
}
