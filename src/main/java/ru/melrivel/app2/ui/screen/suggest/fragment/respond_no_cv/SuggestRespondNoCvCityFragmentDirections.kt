/*
 * Forwards the global vacancy activity action from the shared graph directions, so this screen
 * navigates with the same arguments and defaults.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.respond_no_cv

import androidx.navigation.NavDirections
import ru.melrivel.app2.VacancyActivityGraphDirections

internal class SuggestRespondNoCvCityFragmentDirections private constructor() {
  companion object {
    fun actionGlobalVacancyActivity(availableVacancies: IntArray? = null,
        targetVacancyId: String): NavDirections =
        VacancyActivityGraphDirections.actionGlobalVacancyActivity(availableVacancies, targetVacancyId)
  }
}
