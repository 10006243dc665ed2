/*
 * Builds navigation directions out of the no-CV respond screen. The three argument-free actions
 * wrap a fixed action id in ActionOnlyNavDirections. The success action instead carries the
 * vacancy and region ids, packed into a new Bundle each time arguments is read.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondnocv.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrivel.app2.R

/**
 * The private constructor means callers reach these directions only through the companion
 * functions.
 */
public class VacancyRespondNoCvFragmentDirections private constructor() {
  public data class SuccessResponseAction(
    public val vacancyId: Int,
    public val regionId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.successResponseAction

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Keys must match the argument names the destination reads; for example, vacancyId 42 is
        // stored as "vacancyId" → 42.
        result.putInt("vacancyId", this.vacancyId)
        result.putInt("regionId", this.regionId)
        return result
      }
  }

  public companion object {
    public fun actionVacancyRespondNoCvFragmentToSuggestRespondNoCvCityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_vacancyRespondNoCvFragment_to_suggestRespondNoCvCityFragment)

    public fun actionVacancyRespondNoCvFragmentToSuggestRespondNoCvProfessionFragment(): NavDirections
        =
        ActionOnlyNavDirections(R.id.action_vacancyRespondNoCvFragment_to_suggestRespondNoCvProfessionFragment)

    public fun actionVacancyRespondNoCvFragmentToVacancyRespondCvFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_vacancyRespondNoCvFragment_to_vacancyRespondCvFragment)

    /**
     * Returns the data class typed as NavDirections, so callers pass it straight to navigate.
     */
    public fun successResponseAction(vacancyId: Int, regionId: Int): NavDirections =
        SuccessResponseAction(vacancyId, regionId)
  }
}
