/*
 * Navigation directions for the input screen. Its single action leads to the success screen and
 * carries no arguments, only its action id.
 */
package ru.melrivel.app2.ui.screen.employmentcenter.fragments.inputinformation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrivel.app2.R

class InputInfoEmploymentCenterFragmentDirections private constructor() {
  companion object {
    fun actionInputInfoToSuccess(): NavDirections =
        ActionOnlyNavDirections(R.id.action_InputInfo_to_Success)
  }
}
