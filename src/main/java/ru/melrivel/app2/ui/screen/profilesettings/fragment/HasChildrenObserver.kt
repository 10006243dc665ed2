/*
 * Binds to the fragment's onHasChildrenChanged and sets the has-children checkbox from the
 * observed Boolean.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HasChildrenObserver(o: Any) :
    FunctionReferenceImpl(
        1,
        o,
        ProfileSettingsFragment::class.java,
        "onHasChildrenChanged",
        "onHasChildrenChanged(Z)V",
        0,
    ),
    (Any?) -> Unit {
    /**
     * The non-null cast throws on a null emission, so the source must always hold a Boolean.
     */
    override fun invoke(p1: Any?) {
        (receiver as ProfileSettingsFragment).binding.cbHasChildren.isChecked = p1 as Boolean
    }
}
