/*
 * Holds an image URL, a loaded flag and an optional Drawable.
 */
package ru.melrivel.app2.components.models.image

import android.graphics.drawable.Drawable

data class DraneBex(
        val url: String,
        val loaded: Boolean,
        val drawable: Drawable? = null
)
