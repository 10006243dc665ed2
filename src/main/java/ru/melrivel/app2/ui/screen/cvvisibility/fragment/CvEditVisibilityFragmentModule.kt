/*
 * Registers the visibility view model with Koin; both constructor arguments are resolved from the
 * container.
 */
package ru.melrivel.app2.ui.screen.cvvisibility.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cvEditVisibilityFragmentModule = module {

    viewModel {
        CvEditVisibilityFragmentViewModelImpl(
            get(),
            get()
        )
    }
}
