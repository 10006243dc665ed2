/*
 * Builds the navigation targets that lead away from the respond-with-CV screen. Two of the actions
 * carry only an action id and no arguments. The success action puts the vacancy and region ids
 * into a Bundle under "vacancyId" and "regionId".
 */
package ru.melrivel.app2.ui.screen.vacancyrespondcv.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrivel.app2.R

/**
 * The private constructor means callers use only the companion functions.
 */
class VacancyRespondCvFragmentDirections private constructor() {
  data class SuccessResponseAction(
    val vacancyId: Int,
    val regionId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.successResponseAction

    /**
     * The getter builds a new Bundle on every read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("vacancyId", this.vacancyId)
        result.putInt("regionId", this.regionId)
        return result
      }
  }

  companion object {
    fun actionVacancyRespondCvFragmentToVacancyRespondNoCvFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_vacancyRespondCvFragment_to_vacancyRespondNoCvFragment)

    /**
     * It differs from the previous function only in the action id it wraps.
     */
    fun actionVacancyRespondCvFragmentToVacancyRespondNoCvFragmentPopupToVacancyRespondCvFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_vacancyRespondCvFragment_to_vacancyRespondNoCvFragment_popupToVacancyRespondCvFragment)

    fun successResponseAction(vacancyId: Int, regionId: Int): NavDirections =
        SuccessResponseAction(vacancyId, regionId)
  }
}
