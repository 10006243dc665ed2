/*
 * Pairs the choosable items with the chosen subset as one Parcelable value.
 */
package ru.melrivel.app2.features.resume.create.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MultiChooseItemsUIState<T : Parcelable>(

    val items: List<T>,
    val selected: Set<T>
) : Parcelable
