/*
 * Sets or clears the error on emailLayout from a Boolean? flag. True shows a string resource as
 * the error, while false or null turn the error off and remove its text.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class InitObservers17(private val fragment: ProfileSettingsFragment) : Lambda<Unit>(1), Function1<Boolean?, Unit> {

    override fun invoke(it: Boolean?) {
        if (it == true) {
            fragment.binding.emailLayout.error = fragment.getString(2132018243)
        } else {
            fragment.binding.emailLayout.isErrorEnabled = false
            fragment.binding.emailLayout.error = null
        }
    }
}
