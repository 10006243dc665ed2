/*
 * Screen state made of a loading flag and an optional title, description, icon and image.
 */
package app.company.branding

import android.graphics.drawable.Drawable

data class CompanyBrandingInfoState(
    val loading: Boolean,
    val title: String?,
    val description: String?,
    val icon: Drawable?,
    val image: Drawable?
)
