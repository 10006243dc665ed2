/*
 * Does the same forwarding to onLoadingChanged as LoadingChangedObserver, giving a second observer
 * instance bound to the fragment.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

internal class LoadingChangedObserverSecond(o: Any) :
    FunctionReferenceImpl(
        1,
        o,
        ProfileSettingsFragment::class.java,
        "onLoadingChanged",
        "onLoadingChanged(Z)V",
        0,
    ),
    (Any?) -> Unit {
    /**
     * A null emission throws here before reaching the fragment.
     */
    override fun invoke(p1: Any?) = (receiver as ProfileSettingsFragment).onLoadingChanged(p1 as Boolean)
}
