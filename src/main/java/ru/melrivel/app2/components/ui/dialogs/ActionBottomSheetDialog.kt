/*
 * Builds a bottom sheet with an optional title and message and a cancel and a confirm button.
 * Callers fill an ActionBottomSheetDialog.Builder and call build, because the constructor is
 * private. The init block inflates the layout, fills and wires the views and sets the content, so
 * the dialog is ready once build returns. The button and dismiss listeners are each created with
 * the dialog itself, which keeps the three callbacks.
 */
package ru.melrivel.app2.components.ui.dialogs

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import eb.ConfirmButtonClickListener
import eb.SheetDismissListener
import ru.melrivel.app2.components.ui.R
import ru.melrivel.app2.components.ui.databinding.DialogActionBinding
import va.CancelButtonClickListener

class ActionBottomSheetDialog private constructor(
    context: Context,
    private var title: String,
    private var message: String,
    private var cancelBtnText: String,
    private var acceptBtnText: String,
    private var onAcceptClick: (() -> Unit)?,
    private var onCancelClick: (() -> Unit)?,
    private var onDismiss: (() -> Unit)?
) : BottomSheetDialog(
    context, R.style.BottomSheetDialog_RoundedCorners_Scrollable
) {
    /**
     * Views are filled once here from the constructor values, so later changes to these properties
     * do not reach the views.
     */
    init {
        DialogActionBinding.inflate(layoutInflater).apply {
            tvTitle.apply {
                setText(title)
                // An empty title is hidden with GONE so it takes no space, which is what happens
                // when the Builder's title is never set.
                visibility =
                    if (title.isNotEmpty()) View.VISIBLE
                    else View.GONE
            }
            tvMessage.apply {
                setText(message)
                visibility =
                    if (message.isNotEmpty()) View.VISIBLE
                    else View.GONE
            }
            // Button texts are set even when empty, and unlike the title and message, the buttons
            // always stay visible.
            btnCancel.setText(cancelBtnText)
            btnConfirm.setText(acceptBtnText)
            // The qualified this passes the dialog, because inside apply the plain receiver is the
            // binding.
            btnCancel.setOnClickListener(CancelButtonClickListener(dialog = this@ActionBottomSheetDialog))
            btnConfirm.setOnClickListener(ConfirmButtonClickListener(dialog = this@ActionBottomSheetDialog))
            setContentView(root)
        }
        this.setOnDismissListener(SheetDismissListener(dialog = this@ActionBottomSheetDialog))
    }


    /**
     * Builder that constructs an [ActionBottomSheetDialog].
     */
    data class Builder(
        var context: Context,
        var title: String = "",
        var message: String = "",
        var cancelBtnText: String = "",
        var acceptBtnText: String = "",
        var onAcceptClick: (() -> Unit)? = null,
        var onCancelClick: (() -> Unit)? = null,
        var onDismiss: (() -> Unit)? = null,
    ) {
        /**
         * Resource overloads resolve the text immediately through the Builder's context, and every
         * setter returns the Builder for chaining.
         */
        fun title(@StringRes id: Int) =
            apply { this.title = context.getString(id) }

        fun title(title: String) =
            apply { this.title = title }

        fun message(@StringRes id: Int) =
            apply { this.message = context.getString(id) }

        fun message(message: String) =
            apply { this.message = message }

        fun cancelBtnText(@StringRes id: Int) =
            apply { this.cancelBtnText = context.getString(id) }

        fun cancelBtnText(cancelBtnText: String) =
            apply { this.cancelBtnText = cancelBtnText }

        fun acceptBtnText(@StringRes id: Int) =
            apply { this.acceptBtnText = context.getString(id) }

        fun acceptBtnText(acceptBtnText: String) =
            apply { this.acceptBtnText = acceptBtnText }

        fun onAcceptClick(onAcceptClick: () -> Unit) = apply { this.onAcceptClick = onAcceptClick }
        fun onCancelClick(onCancelClick: () -> Unit) = apply { this.onCancelClick = onCancelClick }
        fun onDismiss(onDismiss: () -> Unit) = apply { this.onDismiss = onDismiss }

        fun build() = ActionBottomSheetDialog(
            context = context,
            title = title,
            message = message,
            cancelBtnText = cancelBtnText,
            acceptBtnText = acceptBtnText,
            onAcceptClick = onAcceptClick,
            onCancelClick = onCancelClick,
            onDismiss = onDismiss
        )
    }


}
