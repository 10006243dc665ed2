/*
 * Forwards the surname from each ProfileSettingsState into the target, dropping values equal to
 * the current one.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class SurnameDistinctMap(
    val target: MediatorLiveData<String?>,
    val changed: Ref.BooleanRef,
) : (Any) -> Unit {
    override fun invoke(next: Any) {
        val old = target.value
        val new = (next as ProfileSettingsState).surname
        // Null to null is dropped. Any value to null, or null to any value, is pushed. The shared
        // flag forces one push.
        if (changed.element || (old == null && new != null) || (old != null && old != new)) {
            changed.element = false
            target.value = new
        }
    }
}
