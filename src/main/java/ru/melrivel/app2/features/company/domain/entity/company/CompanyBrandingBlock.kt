/*
 * Parcelable branding block with an id, an icon pair, and optional image, title and description.
 */
package ru.melrivel.app2.features.company.domain.entity.company

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompanyBrandingBlock(
    val id: Int,
    val icon: CompanyBrandingIcon,
    val image: String?,
    val title: String?,
    val description: String?
) : Parcelable
