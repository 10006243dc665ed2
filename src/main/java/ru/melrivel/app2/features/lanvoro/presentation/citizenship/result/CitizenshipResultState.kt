/*
 * Parcelable state of the citizenship result screen: the chosen country (null until picked), a
 * loading flag and the permission flag.
 */
package ru.melrivel.app2.features.lanvoro.presentation.citizenship.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry

@Parcelize
data class CitizenshipResultState(
    val dataCountry: DataDictionaryCountry?,
    val loading: Boolean,
    val hasPermission: Boolean
) : Parcelable
