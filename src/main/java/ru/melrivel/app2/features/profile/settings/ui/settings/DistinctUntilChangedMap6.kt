/*
 * Pushes the email of each ProfileSettingsState into a MediatorLiveData only when it differs from
 * the held value. Email observers stay quiet while other state fields change.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import ru.melrivel.app2.features.profile.settings.presentation.settings.ProfileSettingsState

internal class DistinctUntilChangedMap6(private val liveData: MediatorLiveData<String?>, private val firstEmission: Ref.BooleanRef) : Lambda<Unit>(1), Function1<ProfileSettingsState, Unit> {

    override fun invoke(profileSettingsState: ProfileSettingsState) {
        val oldValue = liveData.value
        val value = profileSettingsState.email
        // Emit on the first value and whenever the mapped value changes
        if (firstEmission.element || oldValue == null && value != null || oldValue != null && oldValue != value) {
            // Once the shared flag is cleared here, later null emails are dropped while the held
            // value is already null.
            firstEmission.element = false
            liveData.value = value
        }
    }
}
