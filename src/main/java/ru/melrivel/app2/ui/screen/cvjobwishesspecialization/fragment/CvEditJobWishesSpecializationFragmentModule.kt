/*
 * A Koin module that registers the screen's view model, resolving both constructor arguments from
 * the dependency graph.
 */
package ru.melrivel.app2.ui.screen.cvjobwishesspecialization.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cvEditJobWishesSpecializationFragmentModule = module {
    viewModel {
        CvEditJobWishesSpecializationFragmentViewModelImpl(
            get(),
            get()
        )
    }
}
