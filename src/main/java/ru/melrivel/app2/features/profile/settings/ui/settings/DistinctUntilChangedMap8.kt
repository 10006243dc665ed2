/*
 * Derives whether the phone needs confirmation from each ProfileSettingsState and pushes it into a
 * MediatorLiveData only when it changes. A missing phoneConfirmationState yields null.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import ru.melrivel.app2.features.profile.settings.presentation.settings.ProfileSettingsState

internal class DistinctUntilChangedMap8(private val liveData: MediatorLiveData<Boolean?>, private val firstEmission: Ref.BooleanRef) : Lambda<Unit>(1), Function1<ProfileSettingsState, Unit> {

    override fun invoke(profileSettingsState: ProfileSettingsState) {
        val oldValue = liveData.value
        val value = profileSettingsState.phoneConfirmationState?.isNeedConfirm
        // Emit on the first value and whenever the mapped value changes
        if (firstEmission.element || oldValue == null && value != null || oldValue != null && oldValue != value) {
            firstEmission.element = false
            liveData.value = value
        }
    }
}
