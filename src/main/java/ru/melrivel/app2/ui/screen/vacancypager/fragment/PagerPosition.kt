/*
 * Parcelable pager state: the current page index into the pager's vacancy id list.
 */
package ru.melrivel.app2.ui.screen.vacancypager.fragment

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PagerPosition(
    val position: Int,
    val availableList: List<Int>
) : Parcelable
