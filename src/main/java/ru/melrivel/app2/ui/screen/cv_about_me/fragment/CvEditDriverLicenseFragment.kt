/*
 * Registers a Koin module that builds CvEditAboutMeViewModelImpl, resolving both constructor
 * dependencies from the container.
 */
package ru.melrivel.app2.ui.screen.cv_about_me.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cvEditAboutMeFragmentModule = module {
    viewModel { CvEditAboutMeViewModelImpl(get(), get()) }
}
