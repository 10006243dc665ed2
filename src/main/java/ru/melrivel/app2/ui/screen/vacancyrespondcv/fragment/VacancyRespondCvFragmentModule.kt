package ru.melrivel.app2.ui.screen.vacancyrespondcv.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val vacancyRespondCvFragmentModule = module {
    // Koin resolves each get() by the constructor parameter's type. A missing binding fails only
    // when the ViewModel is first requested.
    viewModel { VacancyRespondCvFragmentViewModelImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
