/*
 * Registers the view model with Koin, which resolves all seven constructor arguments by type.
 */
package ru.melrivel.app2.ui.screen.favorite_subscription_vacancy_list.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val subscribeVacancyListFragmentModule = module {
    viewModel { SubscribeVacancyListFragmentViewModelImpl(get(), get(), get(), get(), get(), get(), get()) }
}
