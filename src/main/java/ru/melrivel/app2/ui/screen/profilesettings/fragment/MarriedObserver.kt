/*
 * Binds to the fragment's onMarriedChanged and ticks or unticks the married checkbox from the
 * observed Boolean.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MarriedObserver(o: Any) :
    FunctionReferenceImpl(
        1,
        o,
        ProfileSettingsFragment::class.java,
        "onMarriedChanged",
        "onMarriedChanged(Z)V",
        0,
    ),
    (Any?) -> Unit {
    /**
     * A null value throws on the non-null cast.
     */
    override fun invoke(p1: Any?) {
        (receiver as ProfileSettingsFragment).binding.cbMarried.isChecked = p1 as Boolean
    }
}
