/*
 * Builds the directions for the global action to the vacancy pager. A fresh Bundle is made each
 * time arguments is read, holding the id list, the target vacancy id and the search id.
 */
package ru.melrivel.app2

import android.os.Bundle
import androidx.navigation.NavDirections

public class VacancyFlowGraphDirections private constructor() {
  private data class ActionGlobalVacancyPagerFragment(
    public val availableVacancies: IntArray?,
    public val targetVacancyId: Int,
    public val searchId: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_vacancyPagerFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putIntArray("available_vacancies", this.availableVacancies)
        result.putInt("target_vacancy_id", this.targetVacancyId)
        result.putString("searchId", this.searchId)
        return result
      }
  }

  public companion object {
    /**
     * Here the array defaults to null rather than the search id, so callers must always pass
     * searchId, while the list may be omitted.
     */
    public fun actionGlobalVacancyPagerFragment(
      availableVacancies: IntArray? = null,
      targetVacancyId: Int,
      searchId: String?
    ): NavDirections = ActionGlobalVacancyPagerFragment(availableVacancies,
        targetVacancyId, searchId)
  }
}
