/*
 * Exposes this fragment's navigation actions by delegating each one to
 * SearchCompanyVacanciesResultGraphDirections. The private constructor keeps it a holder for
 * companion functions only.
 */
package ru.melrivel.app2.ui.screen.search_company_vacancies.fragment

import androidx.navigation.NavDirections
import ru.melrivel.app2.SearchCompanyVacanciesResultGraphDirections

class SearchCompanyVacanciesFragmentDirections private constructor() {
	companion object {
		/**
		 * singleVacancyMode defaults to true, so callers usually pass only the vacancy list and
		 * target id.
		 */
		fun actionGlobalVacancyActivity(
			singleVacancyMode: Boolean = true,
			availableVacancies: IntArray?,
			targetVacancyId: String
		): NavDirections {
			return SearchCompanyVacanciesResultGraphDirections.actionGlobalVacancyActivity(
				singleVacancyMode = singleVacancyMode,
				availableVacancies = availableVacancies,
				targetVacancyId = targetVacancyId
			)
		}

		fun actionGlobalLoginActivity3(): NavDirections {
			return SearchCompanyVacanciesResultGraphDirections.actionGlobalLoginActivity3()
		}
	}
}
