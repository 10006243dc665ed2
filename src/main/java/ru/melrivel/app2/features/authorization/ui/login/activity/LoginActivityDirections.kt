/*
 * Supplies two global navigation actions for the login activity, each forwarding its arguments
 * unchanged to the same-named factory in SearchCompanyVacanciesResultGraphDirections; the private
 * constructor leaves only the companion functions callable.
 */
package ru.melrivel.app2.features.authorization.ui.login.activity

import androidx.navigation.NavDirections

import ru.melrivel.app2.SearchCompanyVacanciesResultGraphDirections

class LoginActivityDirections private constructor() {
  companion object {
    fun actionGlobalVacancyActivity(
        singleVacancyMode: Boolean = true,
        availableVacancies: IntArray,
        targetVacancyId: String
    ): NavDirections = SearchCompanyVacanciesResultGraphDirections.actionGlobalVacancyActivity(
			singleVacancyMode,
			availableVacancies,
			targetVacancyId
		)

    fun actionGlobalLoginActivity3(): NavDirections =
        SearchCompanyVacanciesResultGraphDirections.actionGlobalLoginActivity3()
  }
}
