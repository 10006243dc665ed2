/*
 * Builds the navigation actions that leave the suitable-results screen. Each companion factory
 * wraps its arguments in a private NavDirections data class, which pairs a fixed action id with a
 * Bundle. That Bundle is built anew each time arguments is read, and the data classes give value
 * equality on those arguments.
 */
package ru.melrivel.app2.ui.screen.cv_suitable_vacancies.fragment

import android.os.Bundle

import androidx.navigation.NavDirections

import ru.melrivel.app2.R

class SuitableResultListFragmentDirections private constructor() {
  private data class ActionSuitableResultFragmentToVacancyActivity(
    val availableVacancies: IntArray?,
    val targetVacancyId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_suitableResultFragment_to_vacancyActivity

    override val arguments: Bundle get() {
      val result = Bundle()
      // The keys must match the argument names the destination reads; a null array is stored under
      // its key as null.
      result.putIntArray("available_vacancies", this.availableVacancies)
      result.putString("target_vacancy_id", this.targetVacancyId)
      return result
    }
  }

  private data class ActionSuitableResultFragmentToSearchResultByTagActivity(
    val groupTag: String
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_suitableResultFragment_to_searchResultByTagActivity

    override val arguments: Bundle get() {
      val result = Bundle()
      // This key is camelCase, unlike the snake_case keys of the vacancy action, and must match
      // the destination's argument name exactly.
      result.putString("groupTag", this.groupTag)
      return result
    }
  }

  companion object {
    fun actionSuitableResultFragmentToVacancyActivity(
      availableVacancies: IntArray?,
      targetVacancyId: String
    ): NavDirections = ActionSuitableResultFragmentToVacancyActivity(availableVacancies,
        targetVacancyId)

    fun actionSuitableResultFragmentToSearchResultByTagActivity(groupTag: String): NavDirections =
        ActionSuitableResultFragmentToSearchResultByTagActivity(groupTag)
  }
}
