/*
 * Builds a bottom-sheet dialog with a title, an optional message and two buttons, with the text
 * optionally centered. Builder.create makes the dialog, copies the three callbacks into it,
 * inflates the layout and wires the buttons. Each button runs its callback and then dismisses the
 * dialog. Every dismissal, whatever its cause, then runs onDismiss through
 * DismissCallbackListener, so an accept click runs onAcceptClick and then onDismiss.
 */
package dialog

import android.content.Context
import android.view.Gravity
import androidx.core.view.isVisible
import binding.DialogMessageCenteredBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class CenteredMessageBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    /**
     * The setters are private, so only this class and its Builder can assign the callbacks.
     */
    var onAcceptClick: (() -> Unit)? = null
        private set
    var onCancelClick: (() -> Unit)? = null
        private set
    var onDismiss: (() -> Unit)? = null
        private set

    data class Builder(
        val context: Context,
        val title: String,
        val message: String = "",
        val centeredText: Boolean = false,
        val cancelBtnText: String,
        val acceptBtnText: String,
        val onAcceptClick: (() -> Unit)?,
        val onCancelClick: (() -> Unit)? = null,
        val onDismiss: (() -> Unit)? = null
    ) {

        fun create(): CenteredMessageBottomSheetDialog {
            val builder = CenteredMessageBottomSheetDialog(context, 2132083010)
            builder.onAcceptClick = onAcceptClick
            builder.onCancelClick = onCancelClick
            builder.onDismiss = onDismiss

            val binding = DialogMessageCenteredBinding.inflate(builder.layoutInflater)

            with(binding) {
                titleTextView.text = title
                // An empty title hides the view instead of leaving a blank line.
                titleTextView.isVisible = title.isNotEmpty()
                if (centeredText) {
                    titleTextView.gravity = Gravity.CENTER_HORIZONTAL
                }

                messageTextView.text = message
                messageTextView.isVisible = message.isNotEmpty()
                if (centeredText) {
                    messageTextView.gravity = Gravity.CENTER_HORIZONTAL
                }

                cancelButton.text = cancelBtnText
                acceptButton.text = acceptBtnText

                // Each button runs its callback, if any, and then closes the dialog.
                cancelButton.setOnClickListener { builder.onCancelClick?.invoke(); builder.dismiss() }
                acceptButton.setOnClickListener { builder.onAcceptClick?.invoke(); builder.dismiss() }
                builder.setContentView(root)
            }

            // The listener reads onDismiss when the dialog closes, not when the listener is made.
            builder.setOnDismissListener(DismissCallbackListener(builder))
            return builder
        }
    }
}
