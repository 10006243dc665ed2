/*
 * Passes each loading flag to updateLoadingState of the bound ProfileSettingsFragment, with the
 * same effect as InitObservers2 for whatever source it observes.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class InitObservers24(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Boolean, Unit> {

    override fun invoke(isLoading: Boolean) {
        (receiver as ProfileSettingsFragment).updateLoadingState(isLoading)
    }
}
