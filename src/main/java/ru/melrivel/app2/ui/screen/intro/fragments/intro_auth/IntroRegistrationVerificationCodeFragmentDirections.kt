/*
 * Exposes the global vacancy-activity action from this screen by passing its arguments unchanged
 * to VacancyActivityGraphDirections. The private constructor means the class is used only through
 * its companion.
 */
package ru.melrivel.app2.ui.screen.intro.fragments.intro_auth

import androidx.navigation.NavDirections
import ru.melrivel.app2.VacancyActivityGraphDirections

class IntroRegistrationVerificationCodeFragmentDirections private constructor() {
  companion object {
    fun actionGlobalVacancyActivity(availableVacancies: IntArray? = null, targetVacancyId: String): NavDirections = VacancyActivityGraphDirections.actionGlobalVacancyActivity(availableVacancies, targetVacancyId)
  }
}
