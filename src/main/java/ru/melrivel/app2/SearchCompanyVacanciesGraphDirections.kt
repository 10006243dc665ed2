/*
 * Builds the navigation directions for three global actions. One carries a vacancy id list, the
 * chosen vacancy id and an optional search id. The other two, to the response screens with and
 * without a CV, carry no arguments. The private constructor leaves the companion factories as the
 * only entry point.
 */
package ru.melrivel.app2

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class SearchCompanyVacanciesGraphDirections private constructor() {
  private data class ActionGlobalVacancyGraph(
    public val availableVacancies: IntArray?,
    public val targetVacancyId: Int,
    public val searchId: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_vacancyGraph

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Keys are what the destination reads its arguments by; a null array or search id is
        // stored as null under its key.
        result.putIntArray("available_vacancies", this.availableVacancies)
        result.putInt("target_vacancy_id", this.targetVacancyId)
        result.putString("searchId", this.searchId)
        return result
      }
  }

  public companion object {
    /**
     * searchId defaults to null, so callers may leave it out.
     */
    public fun actionGlobalVacancyGraph(
      availableVacancies: IntArray?,
      targetVacancyId: Int,
      searchId: String? = null
    ): NavDirections = ActionGlobalVacancyGraph(availableVacancies,
        targetVacancyId, searchId)

    public fun globalActionToRespondCv(): NavDirections =
        ActionOnlyNavDirections(R.id.global_action_to_respond_cv)

    public fun globalActionToRespondNoCv(): NavDirections =
        ActionOnlyNavDirections(R.id.global_action_to_respond_no_cv)
  }
}
