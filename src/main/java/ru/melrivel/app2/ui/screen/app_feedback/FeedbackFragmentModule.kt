/*
 * Koin module building FeedbackViewModelImpl with a container-resolved RateUsUseCase.
 */
package ru.melrivel.app2.ui.screen.app_feedback

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val feedbackFragmentModule = module {
    viewModel { FeedbackViewModelImpl(get()) }
}
