/*
 * Resolves strings, string arrays, colors and plurals through Android Resources. Every lookup by
 * id first passes through requireNotNullResId, which rejects id 0 with an IllegalArgumentException
 * before Resources is consulted.
 */
package app.resources

import android.content.res.Resources
import androidx.annotation.AnyRes
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import ru.melrivel.app2.R

class AndroidResourceProvider(
    private val resources: Resources
) : ResourceProvider {

    override fun getString(@StringRes id: Int): String {
        return requireNotNullResId(id).let(resources::getString)
    }

    override fun getStringArray(@ArrayRes id: Int): Array<String> {
        return requireNotNullResId(id).let(resources::getStringArray)
    }

    override fun getFormattedString(@StringRes resId: Int, vararg args: Any): String {
        return requireNotNullResId(resId).let {
            resources.getString(it, *args)
        }
    }

    override fun getColor(@ColorRes id: Int, theme: Resources.Theme?): Int {
        // The custom message lets a zero color id be told apart from a zero string id in the
        // thrown exception.
        return requireNotNullResId(id, "Color resource reference must not be null").let { resources.getColor(it, theme) }
    }

    /**
     * Callers pass the plural id, then the quantity, then the format args (as Resources takes them).
     */
    override fun getQuantityString(@AnyRes id: Int, vararg formatArgs: Any): String {
        return requireNotNullResId(id).let {
            // An empty formatArgs throws NoSuchElementException from first(), and a non-Int
            // quantity throws ClassCastException; for example, (id, 3, "x") resolves quantity 3
            // with args ["x"].
            resources.getQuantityString(it, formatArgs.first() as Int, *formatArgs.drop(1).toTypedArray())
        }
    }

    fun getPluralString(
        quantity: Int,
        vararg args: Any
    ): String {
        // Always uses one fixed plural resource and skips the zero-id check, since its id is never
        // 0 from the caller.
        return resources.getQuantityString(R.plurals.vacasy_header_greeting, quantity, *args)
    }

    private fun requireNotNullResId(
        @AnyRes id: Int,
        message: String = "String resource reference must not be null"
    ): Int {
        // Mapping 0 to null makes requireNotNull throw IllegalArgumentException carrying the
        // message; any nonzero id is returned unchanged.
        return requireNotNull(if (id == 0) null else id) {
            message
        }
    }
}
