/*
 * Builds the action from this graph to the vacancy activity. It packs an optional id array and the
 * target vacancy id into a new Bundle on each read of arguments.
 */
package ru.melrivel.app2

import android.os.Bundle
import androidx.navigation.NavDirections

class VacancyActivityGraphDirections private constructor() {
  private data class ActionGlobalVacancyActivity(
    public val availableVacancies: IntArray? = null,
    public val targetVacancyId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_vacancyActivity

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putIntArray("available_vacancies", this.availableVacancies)
        result.putString("target_vacancy_id", this.targetVacancyId)
        return result
      }
  }

  public companion object {
    /**
     * The id array defaults to null, so a caller may pass only targetVacancyId, by name.
     */
    public fun actionGlobalVacancyActivity(availableVacancies: IntArray? = null,
        targetVacancyId: String): NavDirections = ActionGlobalVacancyActivity(availableVacancies,
        targetVacancyId)
  }
}
