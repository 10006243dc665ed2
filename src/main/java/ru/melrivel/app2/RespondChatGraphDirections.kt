/*
 * Builds the navigation action that opens the vacancy activity from this graph. It carries an
 * optional array of vacancy ids and the id of the vacancy to show, and callers get it only through
 * the companion factory because both constructors are private.
 */
package ru.melrivel.app2

import android.os.Bundle
import androidx.navigation.NavDirections

class RespondChatGraphDirections private constructor() {
  private data class ActionGlobalVacancyActivity2(
    public val availableVacancies: IntArray?,
    public val targetVacancyId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_vacancyActivity2

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so each caller gets its own copy.
        val result = Bundle()
        result.putIntArray("available_vacancies", this.availableVacancies)
        result.putString("target_vacancy_id", this.targetVacancyId)
        return result
      }
  }

  public companion object {
    public fun actionGlobalVacancyActivity2(availableVacancies: IntArray?, targetVacancyId: String):
        NavDirections = ActionGlobalVacancyActivity2(availableVacancies, targetVacancyId)
  }
}
