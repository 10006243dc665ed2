/*
 * Copies the birthday out of each ProfileSettingsState into the target only when it differs from
 * the target's value or the shared flag is set.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class BirthdayDistinctMap(
    val target: MediatorLiveData<Long?>,
    val changed: Ref.BooleanRef,
) : (Any) -> Unit {
    override fun invoke(next: Any) {
        val old = target.value
        val new = (next as ProfileSettingsState).birthday
        // The two null checks together amount to old != new, so Long 5 then 5 is skipped while 5
        // then null pushes null.
        if (changed.element || (old == null && new != null) || (old != null && old != new)) {
            // Clearing the shared flag makes the forced push happen once, so later states only
            // pass on real changes.
            changed.element = false
            target.value = new
        }
    }
}
