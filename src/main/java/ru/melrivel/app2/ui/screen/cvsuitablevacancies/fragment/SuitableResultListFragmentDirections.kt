/*
 * Builds the navigation action from the suitable-result list to the vacancy graph. Callers use the
 * companion factory, and the private data class holds the vacancy ids, target id and optional
 * searchId. It reports its action id from R and packs the values into a Bundle under the keys the
 * destination reads.
 */
package ru.melrivel.app2.ui.screen.cvsuitablevacancies.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.R
import java.util.Arrays

class SuitableResultListFragmentDirections private constructor() {
  private data class ActionSuitableResultFragmentToVacancyGraph(
    val availableVacancies: IntArray?,
    val targetVacancyId: Int,
    val searchId: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_suitableResultFragment_to_vacancyGraph

    override val arguments: Bundle get() {
      val result = Bundle()
      // A null array is stored as a null value under this key.
      result.putIntArray("available_vacancies", this.availableVacancies)
      result.putInt("target_vacancy_id", this.targetVacancyId)
      result.putString("searchId", this.searchId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionSuitableResultFragmentToVacancyGraph) return false
      if (this.availableVacancies != other.availableVacancies) return false
      if (this.targetVacancyId != other.targetVacancyId) return false
      if (this.searchId != other.searchId) return false
      return true
    }

    override fun hashCode(): Int {
      // contentHashCode returns 0 for a null array, so a missing list still hashes.
      var result = availableVacancies.contentHashCode()
      result = 31 * result + targetVacancyId.hashCode()
      // A null searchId adds 0, so (null, 5, null) hashes the same each time.
      result = 31 * result + (searchId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      // Arrays.toString prints the ids themselves, for example [3, 7], not the array's identity.
      return "ActionSuitableResultFragmentToVacancyGraph(availableVacancies=${Arrays.toString(availableVacancies)}, targetVacancyId=$targetVacancyId, searchId=$searchId)"
    }
  }

  companion object {
    /**
     * searchId defaults to null, so callers may pass only the ids and the target.
     */
    fun actionSuitableResultFragmentToVacancyGraph(
      availableVacancies: IntArray?,
      targetVacancyId: Int,
      searchId: String? = null
    ): NavDirections = ActionSuitableResultFragmentToVacancyGraph(availableVacancies,
        targetVacancyId, searchId)
  }
}
