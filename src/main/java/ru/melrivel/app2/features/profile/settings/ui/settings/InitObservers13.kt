/*
 * Toggles abEmailVerify: only true shows it, and false or null set it to GONE, so it takes no
 * layout space.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class InitObservers13(private val fragment: ProfileSettingsFragment) : Lambda<Unit>(1), Function1<Boolean?, Unit> {

    override fun invoke(isEmailVerified: Boolean?) {
        fragment.binding.abEmailVerify.visibility = if (isEmailVerified == true) View.VISIBLE else View.GONE
    }
}
