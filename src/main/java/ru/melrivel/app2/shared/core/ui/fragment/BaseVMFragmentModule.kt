/*
 * Registers a Koin view-model definition that builds BannerShowViewModelImpl, resolving its
 * constructor argument from Koin.
 */
package ru.melrivel.app2.shared.core.ui.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import ru.melrivel.app2.shared.core.vm.banner.BannerShowViewModelImpl

val baseVmFragmentModule = module {
    viewModel {
        BannerShowViewModelImpl(get())
    }
}
