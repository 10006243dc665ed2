/*
 * Builder collects texts and click callbacks in mutable fields, and build turns them into one
 * AlertDialog that callers can only show.
 */
package dialogs

import android.app.AlertDialog
import android.content.Context
import androidx.annotation.StringRes

/** The app's plain confirmation dialog: a title, a text and a positive and a negative button. */
class CommonDialog private constructor(private val dialog: AlertDialog) {

    fun show() = dialog.show()

    class Builder(private val context: Context) {
        var title: String? = null
        var description: String? = null
        var positive: String? = null
        var negative: String? = null
        var onPositiveClick: (() -> Unit)? = null
        var onNegativeClick: (() -> Unit)? = null

        fun string(@StringRes id: Int): String = context.getString(id)

        // The texts are fixed when build runs. Each click reads the builder's callback field at
        // click time, so a callback set after build still fires.
        fun build(): CommonDialog = CommonDialog(
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(positive) { _, _ -> onPositiveClick?.invoke() }
                .setNegativeButton(negative) { _, _ -> onNegativeClick?.invoke() }
                .create()
        )
    }
}
