/*
 * Supplies two navigation actions for this graph: one to the vacancy activity and one to the login
 * activity, which takes no arguments. The vacancy action carries a single-vacancy flag, an
 * optional id array and a target vacancy id, and both actions are built only through the companion
 * object.
 */
package ru.melrivel.app2

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SearchCompanyVacanciesResultGraphDirections private constructor() {
  private data class ActionGlobalVacancyActivity(
    public val singleVacancyMode: Boolean = true,
    public val availableVacancies: IntArray?,
    public val targetVacancyId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_vacancyActivity

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The flag defaults to true, so a caller who leaves it out gets single-vacancy mode.
        result.putBoolean("single_vacancy_mode", this.singleVacancyMode)
        result.putIntArray("available_vacancies", this.availableVacancies)
        result.putString("target_vacancy_id", this.targetVacancyId)
        return result
      }
  }

  public companion object {
    public fun actionGlobalVacancyActivity(
      singleVacancyMode: Boolean = true,
      availableVacancies: IntArray?,
      targetVacancyId: String
    ): NavDirections = ActionGlobalVacancyActivity(singleVacancyMode, availableVacancies, targetVacancyId)

    public fun actionGlobalLoginActivity3(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_loginActivity3)
  }
}
