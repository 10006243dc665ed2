/*
 * Parcelable state for the autoresponse info screen; every field has a default, so a no-argument
 * instance has no messages, nothing loading and turning on unavailable.
 */
package ru.melrivel.app2.features.autoresponse.ui.info

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseInfoData

@Parcelize
data class AutoresponseInfoState(
    val messages: List<AutoresponseInfoData> = emptyList(),
    val isTurnOnAutoresponseAvailable: Boolean = false,
    val isLoadingContent: Boolean = false,
    val isButtonLoading: Boolean = false
) : Parcelable
