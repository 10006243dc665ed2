/*
 * Implements ResourcesManager on top of an Android Resources instance. Each getter except
 * getDrawable first rejects ResourcesManager.ID_NULL with an IllegalArgumentException, then
 * delegates to the matching Resources call. getDrawable skips that check and goes through
 * ResourcesCompat without a theme.
 */
package ru.melrivel.app2.components.managers.resource

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

class AndroidResourcesManager(private val resources: Resources) : ResourcesManager {

    /**
     * Returns a packed color int, and a null theme is passed through unchanged.
     */
    override fun getColor(@ColorRes id: Int, theme: Resources.Theme?): Int {
        require(id != ResourcesManager.ID_NULL) { "Color resource reference must not be null" }
        return resources.getColor(id, theme)
    }

    /**
     * Returns the value converted to pixels for the current display metrics, as
     * Resources.getDimension does.
     */
    override fun getDimension(@DimenRes id: Int): Float {
        require(id != ResourcesManager.ID_NULL) { "Dimension resource reference must not be null" }
        return resources.getDimension(id)
    }

    /**
     * A zero id reaches ResourcesCompat unchecked, and callers must handle a null result.
     */
    override fun getDrawable(@DrawableRes id: Int): Drawable? {
        return ResourcesCompat.getDrawable(resources, id, null)
    }

    override fun getInt(@IntegerRes id: Int): Int {
        require(id != ResourcesManager.ID_NULL) { "Integer resource reference must not be null" }
        return resources.getInteger(id)
    }

    /**
     * The quantity picks the plural form under the current locale's rules, so 1 and 5 may select
     * different strings.
     */
    override fun getQuantityString(@PluralsRes id: Int, quantity: Int): String {
        require(id != ResourcesManager.ID_NULL) { "Plurals string resource reference must not be null" }
        return resources.getQuantityString(id, quantity)
    }

    /**
     * The spread operator forwards args as separate format arguments rather than as one array
     * object.
     */
    override fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg args: Any?): String {
        require(id != ResourcesManager.ID_NULL) { "Plurals string resource reference must not be null" }
        return resources.getQuantityString(id, quantity, *args)
    }

    override fun getString(@StringRes id: Int): String {
        require(id != ResourcesManager.ID_NULL) { "String resource reference must not be null" }
        return resources.getString(id)
    }

    override fun getString(@StringRes id: Int, vararg args: Any?): String {
        require(id != ResourcesManager.ID_NULL) { "String resource reference must not be null" }
        return resources.getString(id, *args)
    }
}
