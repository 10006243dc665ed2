/*
 * Parcelable pair of optional icon references, one original and one colored variant.
 */
package ru.melrivel.app2.features.company.domain.entity.company

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompanyBrandingIcon(
    val iconOriginal: String?,
    val iconColored: String?,
) : Parcelable
