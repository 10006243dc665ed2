/*
 * Registers the view model with Koin, resolving its use case from the container.
 */
package ru.melrivel.app2.ui.screen.employmentcenter.fragments.inputinformation

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val bannerInputInfoEmploymentCenterFragmentModule = module {
    viewModel {
        InputInfoEmploymentCenterViewModelImpl(
            useCase = get()
        )
    }
}
