/*
 * The vacancy activity's view model contract adds nothing beyond BaseViewModel.
 */
package ru.melrivel.app2.ui.screen.vacancy.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface VacancyActivityViewModel : BaseViewModel
