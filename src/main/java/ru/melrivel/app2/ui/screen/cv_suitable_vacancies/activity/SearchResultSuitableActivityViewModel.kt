/*
 * Marker view-model interface for the suitable-results activity that adds nothing to
 * BaseViewModel.
 */
package ru.melrivel.app2.ui.screen.cv_suitable_vacancies.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface SearchResultSuitableActivityViewModel : BaseViewModel
