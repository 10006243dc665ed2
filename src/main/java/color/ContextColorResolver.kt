package color

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Resolves colour resources against a context.
 */
object ContextColorResolver {

    object Compat {
        /**
         * The colour of [id] for the context's theme (ContextCompat.getColor).
         */
        fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
    }
}
