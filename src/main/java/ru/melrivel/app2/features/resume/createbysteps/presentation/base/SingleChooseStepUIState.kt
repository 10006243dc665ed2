/*
 * Parcelable UI state for a single-choice step, holding the selectable items, a loading flag, a
 * title, and the button's title, visibility and extra info.
 */
package ru.melrivel.app2.features.resume.createbysteps.presentation.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.components.ui.lists.items.SelectableData

@Parcelize
data class SingleChooseStepUIState<T : Any>(
    val items: List<SelectableData<T>>,
    val isLoading: Boolean,
    val title: String,
    val buttonTitle: String,
    val showButton: Boolean,
    val buttonAdditionalInfo: SingleChooseStateAdditionalInfo
) : Parcelable
