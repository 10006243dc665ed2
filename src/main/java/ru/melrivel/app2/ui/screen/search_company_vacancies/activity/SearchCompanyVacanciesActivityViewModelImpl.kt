/*
 * Empty view model whose behaviour comes entirely from BaseViewModelImpl.
 */
package ru.melrivel.app2.ui.screen.search_company_vacancies.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class SearchCompanyVacanciesActivityViewModelImpl :
    BaseViewModelImpl(),
    SearchCompanyVacanciesActivityViewModel {
}
