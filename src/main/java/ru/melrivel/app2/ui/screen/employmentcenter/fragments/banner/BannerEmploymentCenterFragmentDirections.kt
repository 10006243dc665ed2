/*
 * Builds the argument-free action from the banner to the input-information screen; the current
 * destination must be able to reach it.
 */
package ru.melrivel.app2.ui.screen.employmentcenter.fragments.banner

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrivel.app2.R

class BannerEmploymentCenterFragmentDirections private constructor() {
    companion object {
        fun actionBannerToInputInfo(): NavDirections = ActionOnlyNavDirections(R.id.action_Banner_to_InputInfo)
    }
}
