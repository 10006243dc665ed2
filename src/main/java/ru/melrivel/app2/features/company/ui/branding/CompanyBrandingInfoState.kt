/*
 * Holds what the branding info screen shows: a loading flag, optional texts and optional
 * drawables.
 */
package ru.melrivel.app2.features.company.ui.branding

import android.graphics.drawable.Drawable

data class CompanyBrandingInfoState(
    val loading: Boolean,
    val title: String?,
    val description: String?,
    val icon: Drawable? = null,
    val image: Drawable? = null
)
