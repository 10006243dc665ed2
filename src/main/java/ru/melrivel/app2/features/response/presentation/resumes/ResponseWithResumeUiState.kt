/*
 * Holds resume sections, the selected item (null when nothing is chosen) and a loading flag.
 */
package ru.melrivel.app2.features.response.presentation.resumes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ResponseWithResumeUiState(
    val sections: List<ResumeSection>,
    val selected: ResumeResponseItem?,
    val isLoading: Boolean,
) : Parcelable
