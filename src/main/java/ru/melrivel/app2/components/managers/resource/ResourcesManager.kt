/*
 * Declares the resource-lookup contract that callers use instead of Android Resources, so
 * AndroidResourcesManager or another implementation can supply the values.
 */
package ru.melrivel.app2.components.managers.resource

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.Px
import androidx.annotation.StringRes

interface ResourcesManager {

    /**
     * Returns a packed ARGB int, and the theme defaults to null when omitted.
     */
    @ColorInt
    fun getColor(@ColorRes id: Int, theme: Resources.Theme? = null): Int

    @Px
    fun getDimension(@DimenRes id: Int): Float

    fun getDrawable(@DrawableRes id: Int): Drawable?

    fun getInt(@IntegerRes id: Int): Int

    fun getQuantityString(@PluralsRes id: Int, quantity: Int): String

    fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg args: Any?): String

    fun getString(@StringRes id: Int): String

    fun getString(@StringRes id: Int, vararg args: Any?): String

    companion object {
        /**
         * Sentinel for "no resource", which AndroidResourcesManager rejects in every getter except
         * getDrawable.
         */
        const val ID_NULL = 0
    }

}
