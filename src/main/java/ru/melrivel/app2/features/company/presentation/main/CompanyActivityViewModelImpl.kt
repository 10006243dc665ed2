/*
 * Implements the company view model entirely through inherited BaseViewModelImpl behaviour.
 */
package ru.melrivel.app2.features.company.presentation.main

import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class CompanyActivityViewModelImpl() : BaseViewModelImpl(), CompanyActivityViewModel
