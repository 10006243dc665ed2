/*
 * Registers the Koin factory for WorkExperienceFragmentViewModelImpl, which takes its filter
 * handler and dictionary use case from the container.
 */
package ru.melrivel.app2.ui.screen.work_experience.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val workExperienceFragmentModule = module {
    viewModel { (WorkExperienceFragmentViewModelImpl(filterHandler = get(), dictionaryUseCase = get())) }
}
