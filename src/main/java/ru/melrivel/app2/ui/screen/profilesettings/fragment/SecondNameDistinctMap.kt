/*
 * Feeds the second name from each ProfileSettingsState into the target, skipping repeats of the
 * current value.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class SecondNameDistinctMap(
    val target: MediatorLiveData<String?>,
    val changed: Ref.BooleanRef,
) : (Any) -> Unit {
    override fun invoke(next: Any) {
        val old = target.value
        val new = (next as ProfileSettingsState).secondName
        // The state cast throws for any other type. Otherwise, a value equal to the target's
        // current one is dropped unless the shared flag is set.
        if (changed.element || (old == null && new != null) || (old != null && old != new)) {
            changed.element = false
            target.value = new
        }
    }
}
