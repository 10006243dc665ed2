/*
 * Registers VacancyRespondNoCvFragmentViewModelImpl with Koin as a view model and resolves all
 * nine constructor arguments by type from the container.
 */
@file:JvmName("VacancyRespondNoCvFragmentModuleKt")

package ru.melrivel.app2.ui.screen.vacancy_respond_no_cv.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

public val vacancyRespondNoCvFragmentModule: Module = module {
  viewModel {
    VacancyRespondNoCvFragmentViewModelImpl(get(),get(),get(),get(), get(),get(),get(),get(),get())
  }
}
