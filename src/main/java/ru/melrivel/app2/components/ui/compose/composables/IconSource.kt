/*
 * Says where an icon comes from: a drawable resource id or a URL string.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.annotation.DrawableRes

sealed class IconSource {
    data class OfResource(
        @DrawableRes val resId: Int,
    ) : IconSource()

    data class OfUrl(
        val url: String
    ) : IconSource()
}
