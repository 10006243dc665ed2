/*
 * Builds a confirm bottom sheet with a title, a message, an accept button, a cancel button and a
 * close view. create copies the texts and callbacks into the dialog before binding the views,
 * because setupCancelButton reads the dialog's own cancelText and onCancelClick. With swapButtons
 * the two button views trade roles. For example, if swapButtons is true and cancelBtnText is "",
 * the cancelButton view shows the accept text in blue and the acceptButton view is hidden.
 */
package dialog

import android.content.Context
import androidx.core.view.isVisible
import binding.DialogMessageOneLineBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.melrivel.app2.components.ui.view.ActionButton

class ConfirmBottomSheetDialog(mContext: Context, theme: Int) : BottomSheetDialog(mContext, theme) {
    var onAcceptClick: (() -> Unit)? = null
        private set
    var onCancelClick: (() -> Unit)? = null
        private set
    var onDismiss: (() -> Unit)? = null
        private set
    var cancelText: String? = null
        private set
    var acceptText: String? = null
        private set

    data class Builder(
        val context: Context,
        var title: String = "",
        var message: String = "",
        var cancelBtnText: String = "",
        var acceptBtnText: String = "",
        var onAcceptClick: (() -> Unit)? = null,
        val onCancelClick: (() -> Unit)? = null,
        val onDismiss: (() -> Unit)? = null,
        val swapButtons: Boolean = false
    ) {

        fun create(): ConfirmBottomSheetDialog {
            val builder = ConfirmBottomSheetDialog(context, 2132083011)
            builder.cancelText = cancelBtnText
            builder.acceptText = acceptBtnText
            builder.onAcceptClick = onAcceptClick
            builder.onCancelClick = onCancelClick
            builder.onDismiss = onDismiss
            val swap = swapButtons

            val binding = DialogMessageOneLineBinding.inflate(builder.layoutInflater)

            with(binding) {
                titleTextView.text = title
                titleTextView.isVisible = title.isNotEmpty()
                messageTextView.text = message
                messageTextView.isVisible = message.isNotEmpty()
                if (swap) {
                    builder.setupCancelButton(acceptButton)
                    cancelButton.styleState = ActionButton.StyleState.PRIMARY_BLUE
                    cancelButton.text = builder.acceptText
                    // The accept handler only runs the callback and does not dismiss the dialog.
                    cancelButton.setOnClickListener { builder.onAcceptClick?.invoke() }
                } else {
                    acceptButton.styleState = ActionButton.StyleState.PRIMARY_BLUE
                    acceptButton.text = builder.acceptText
                    acceptButton.setOnClickListener { builder.onAcceptClick?.invoke() }
                    builder.setupCancelButton(cancelButton)
                }
                // The close view runs the cancel callback, not the dismiss one, and closes the
                // dialog, as the cancel button does.
                closeView.setOnClickListener { builder.onCancelClick?.invoke(); builder.dismiss() }
            }

            builder.setContentView(binding.root)
            // This runs after a dismiss from the cancel button or the close view, and after any
            // other dismissal.
            builder.setOnDismissListener { builder.onDismiss?.invoke() }
            return builder
        }

        /**
         * Resolves a string resource through the builder's context.
         */
        fun getString(resId: Int): String = context.getString(resId)
    }

    private fun setupCancelButton(button: ActionButton) {
        button.styleState = ActionButton.StyleState.PRIMARY_GRAY
        button.text = cancelText
        // A null or blank cancel text, such as the builder's default "", hides this button.
        button.isVisible = !button.text.isNullOrBlank()
        button.setOnClickListener { onCancelClick?.invoke(); dismiss() }
    }
}
