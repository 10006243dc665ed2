/*
 * Registers a Koin module that builds CvEditPortfolioFragmentViewModelImpl, resolving both of its
 * constructor arguments from the container.
 */
package ru.melrivel.app2.ui.screen.cv_portfolio.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cvEditPortfolioFragmentModule = module {
    viewModel {
        CvEditPortfolioFragmentViewModelImpl(
            get(),
            get()
        )
    }
}
