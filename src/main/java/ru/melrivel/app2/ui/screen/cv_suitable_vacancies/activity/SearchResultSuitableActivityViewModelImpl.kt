/*
 * Concrete view model that has no behavior beyond BaseViewModelImpl's and is created through Koin.
 */
package ru.melrivel.app2.ui.screen.cv_suitable_vacancies.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class SearchResultSuitableActivityViewModelImpl : BaseViewModelImpl(),
    SearchResultSuitableActivityViewModel
