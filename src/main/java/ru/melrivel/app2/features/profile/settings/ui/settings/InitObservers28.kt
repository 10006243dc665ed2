/*
 * Sets subscribeSwitch's checked state from each observed Boolean on the bound
 * ProfileSettingsFragment. Assigning a value equal to the current state leaves the switch as it
 * is.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class InitObservers28(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Boolean, Unit> {

    override fun invoke(isChecked: Boolean) {
        (receiver as ProfileSettingsFragment).binding.subscribeSwitch.isChecked = isChecked
    }
}
