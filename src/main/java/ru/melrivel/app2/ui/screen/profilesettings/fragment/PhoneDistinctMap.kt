/*
 * Copies the phone number from each ProfileSettingsState into the target only when it changes.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class PhoneDistinctMap(
    val target: MediatorLiveData<String?>,
    val changed: Ref.BooleanRef,
) : (Any) -> Unit {
    override fun invoke(next: Any) {
        val old = target.value
        val new = (next as ProfileSettingsState).phone
        // Both null means no push unless the flag is set. "1" then "1" is skipped, and "1" then
        // null pushes null.
        if (changed.element || (old == null && new != null) || (old != null && old != new)) {
            changed.element = false
            target.value = new
        }
    }
}
