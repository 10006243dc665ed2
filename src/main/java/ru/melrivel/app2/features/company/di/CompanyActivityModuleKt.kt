/*
 * Registers a Koin module that builds a CompanyActivityViewModelImpl with no dependencies whenever
 * CompanyActivity requests that view model.
 */
@file:JvmName("CompanyActivityModuleKt")

package ru.melrivel.app2.features.company.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

import ru.melrivel.app2.features.company.presentation.main.CompanyActivityViewModelImpl

val companyActivityModule: Module = module {
    viewModel<CompanyActivityViewModelImpl> {
        CompanyActivityViewModelImpl()
    }
}
