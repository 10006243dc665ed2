/*
 * Registers CvEditAboutMeViewModelImpl with Koin, resolving both constructor dependencies from the
 * graph.
 */
package ru.melrivel.app2.ui.screen.cvaboutme.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val cvEditAboutMeFragmentModule: Module = module {
    viewModel { CvEditAboutMeViewModelImpl(get(), get()) }
}
