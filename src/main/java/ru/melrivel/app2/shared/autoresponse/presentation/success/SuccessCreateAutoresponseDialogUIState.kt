/*
 * Holds the states of the dialog shown after an autoresponse is created: Loading, loaded content
 * with a pending flag, or ResumeCreated. Parcelable lets the state be saved in a Bundle.
 */
package ru.melrivel.app2.shared.autoresponse.presentation.success

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface SuccessCreateAutoresponseDialogUIState : Parcelable {

    @Parcelize
    data class DataLoaded(
        val isPending: Boolean,
        val title: String,
        val descriptions: List<String>,
    ) : SuccessCreateAutoresponseDialogUIState

    @Parcelize
    object Loading : SuccessCreateAutoresponseDialogUIState

    @Parcelize
    object ResumeCreated : SuccessCreateAutoresponseDialogUIState
}
