/*
 * Bundles the express response form's name, surname, birth date, phone sub-state and loading flag
 * into one Parcelable value for saved screen state.
 */
package ru.melrivel.app2.features.response.presentation.express

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.components.ui.compose.composables.TextFieldData

@Parcelize
internal data class ExpressResponseUiState(
    val name: TextFieldData,
    val surname: TextFieldData,
    val birthDate: TextFieldData,
    val phoneState: ExpressResponsePhoneState,
    val isLoading: Boolean,
) : Parcelable
