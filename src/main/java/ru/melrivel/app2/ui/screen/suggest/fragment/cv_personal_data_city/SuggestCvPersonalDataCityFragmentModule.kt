/*
 * Koin module that builds the view model, resolving the dictionary use case and the personal-data
 * edit handler by type.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cv_personal_data_city

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val suggestCvPersonalDataCityFragmentModule = module {
    viewModel { SuggestCvPersonalDataCityFragmentViewModelImpl(get(), get()) }
}
