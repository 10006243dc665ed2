/*
 * Sets or clears the error on phoneLayout from a Boolean? flag. True sets a string resource as the
 * error text, while false or null disables the error and removes its text.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class InitObservers15(private val fragment: ProfileSettingsFragment) : Lambda<Unit>(1), Function1<Boolean?, Unit> {

    override fun invoke(it: Boolean?) {
        if (it == true) {
            fragment.binding.phoneLayout.error = fragment.getString(2132018244)
        } else {
            fragment.binding.phoneLayout.isErrorEnabled = false
            fragment.binding.phoneLayout.error = null
        }
    }
}
