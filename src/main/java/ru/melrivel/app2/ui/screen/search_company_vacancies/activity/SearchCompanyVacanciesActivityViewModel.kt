/*
 * View model contract for the activity, adding nothing to BaseViewModel.
 */
package ru.melrivel.app2.ui.screen.search_company_vacancies.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface SearchCompanyVacanciesActivityViewModel : BaseViewModel {
}
