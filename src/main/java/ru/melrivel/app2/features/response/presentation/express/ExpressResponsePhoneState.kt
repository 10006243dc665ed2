/*
 * Holds the phone part of the express response form, with an optional contact id and field
 * visibility, as a Parcelable value for saved state.
 */
package ru.melrivel.app2.features.response.presentation.express

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.components.ui.compose.composables.TextFieldData

@Parcelize
internal data class ExpressResponsePhoneState(
    val phone: TextFieldData,
    val contactId: Int?,
    val phoneVerificationState: PhoneVerificationState,
    val isPhoneFieldVisible: Boolean,
) : Parcelable
