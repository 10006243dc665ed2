/*
 * Parcelable pair of a nullable confirm flag and an error-visibility flag, used for phone and
 * email.
 */
package ru.melrivel.app2.features.profile.settings.presentation.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmationState(
    val isNeedConfirm: Boolean?,
    val errorVisible: Boolean
) : Parcelable
