package ru.melrivel.app2.ui.screen.favorite_subscription_vacancy_list.activity

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The view model SubscribeVacancyActivity asks for (by viewModel<SubscribeVacancyActivityViewModelImpl>()).
 */
val subscribeVacancyActivityModule = module {
    viewModel { SubscribeVacancyActivityViewModelImpl() }
}
