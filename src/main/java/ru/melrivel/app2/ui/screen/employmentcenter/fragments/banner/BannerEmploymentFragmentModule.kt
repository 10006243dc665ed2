/*
 * Registers the banner view model with Koin; get() resolves both use cases, which must be declared
 * in a loaded module.
 */
package ru.melrivel.app2.ui.screen.employmentcenter.fragments.banner

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val bannerEmploymentCenterFragmentModule =
    module {
        viewModel<BannerEmploymentCenterViewModelImpl> {
            BannerEmploymentCenterViewModelImpl(
                useCase = get(),
                storageUseCase = get()
            )
        }
    }
