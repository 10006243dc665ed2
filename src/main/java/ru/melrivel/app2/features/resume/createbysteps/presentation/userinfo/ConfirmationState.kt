/*
 * Parcelable flags for whether confirmation is needed (nullable) and whether an error is visible.
 */
package ru.melrivel.app2.features.resume.createbysteps.presentation.userinfo

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmationState(
        val isNeedConfirm: Boolean?,
        val errorVisible: Boolean
) : Parcelable
