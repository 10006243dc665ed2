/*
 * Registers the CV activity's view model with Koin, injecting its EditCvHandler.
 */
package ru.melrivel.app2.ui.screen.cv.activity

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cvActivityModule = module {

    viewModel {
        CvActivityViewModelImpl(get())
    }
}
