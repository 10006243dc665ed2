/*
 * Pushes the email confirmation flag from each ProfileSettingsState into the target only on
 * change, or once when the shared flag forces it.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class EmailConfirmedDistinctMap(
    val target: MediatorLiveData<Boolean?>,
    val changed: Ref.BooleanRef,
) : (Any) -> Unit {
    override fun invoke(next: Any) {
        val old = target.value
        // A missing confirmation state yields null, so going from true to no state pushes null.
        val new = (next as ProfileSettingsState).emailConfirmationState?.confirmed
        // For example, true then true is skipped, while false then true is passed on.
        if (changed.element || (old == null && new != null) || (old != null && old != new)) {
            changed.element = false
            target.value = new
        }
    }
}
