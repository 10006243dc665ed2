/*
 * Registers a Koin view-model factory that builds BannerActivityViewModelImpl without
 * dependencies.
 */
package ru.melrivel.app2.ui.screen.employmentcenter.activity

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val bannerActivityModule = module {
    viewModel { BannerActivityViewModelImpl() }
}
