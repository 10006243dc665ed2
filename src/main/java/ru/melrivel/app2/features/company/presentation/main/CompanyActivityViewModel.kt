/*
 * Names the company screen's view model type, adding nothing beyond BaseViewModel.
 */
package ru.melrivel.app2.features.company.presentation.main

import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CompanyActivityViewModel : BaseViewModel
