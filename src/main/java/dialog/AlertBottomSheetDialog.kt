/*
 * Builds a two-button bottom-sheet alert. Builder collects the texts and callbacks, then build()
 * inflates alert_dialog, copies the callbacks into the dialog, binds text and buttons and attaches
 * a DismissListener. Click and dismiss handlers read the dialog's callback fields when the event
 * fires, not when they are attached.
 */
package dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.text.watchers.ClickAdapter
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.view.ActionButton

class AlertBottomSheetDialog(context: Context, themeResId: Int) :
    BottomSheetDialog(context, themeResId) {
    /**
     * Set only by Builder.build(). setupButton treats a null or blank cancel label as a request to
     * hide that button.
     */
    private var cancelButtonText: String? = null
    private var acceptButtonText: String? = null

    /**
     * Public and mutable, so reassigning them after build() changes what later clicks and
     * dismissal run.
     */
    var onAcceptClick: (() -> Unit)? = null
    var onCancelClick: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    /**
     * Makes whichever view it is given the gray cancel button. A click runs onCancelClick first,
     * then dismiss(), so the cancel callback comes before onDismiss.
     */
    private fun setupButton(btn: ActionButton) {
        btn.styleState = ActionButton.StyleState.PRIMARY_GRAY
        btn.text = cancelButtonText
        btn.isVisible = !btn.text.isNullOrBlank()
        // SwitchClickListener's kind 22 (a dispatcher over screens that are out), inline
        btn.setOnClickListener { onCancelClick?.invoke(); dismiss() }
    }

    data class Builder(
        private val context: Context,
        var title: String = "",
        var message: String = "",
        var cancelBtnText: String = "",
        var acceptBtnText: String = "",
        var onAcceptClick: (() -> Unit)? = null,
        val onCancelClick: (() -> Unit)? = null,
        val onDismiss: (() -> Unit)? = null,
        private val swapButtons: Boolean = false
    ) {

        /**
         * Resolves a string resource with the builder's context, for filling the text fields
         * before build().
         */
        fun getText(@StringRes stringRes: Int): String {
            return context.getString(stringRes)
        }

        fun build(): AlertBottomSheetDialog {
            val dialog = AlertBottomSheetDialog(context, R.style.AlertBottomSheetDialog)
            dialog.cancelButtonText = cancelBtnText
            dialog.acceptButtonText = acceptBtnText
            dialog.onAcceptClick = onAcceptClick
            dialog.onCancelClick = onCancelClick
            dialog.onDismiss = onDismiss
            val inflater: LayoutInflater = dialog.layoutInflater
            val binding: View = inflater.inflate(R.layout.alert_dialog, null as ViewGroup?, false)
            val btn_cancel = ViewBindings.findChildViewById(binding, R.id.btn_cancel) as ActionButton?
            var btn_accept: ActionButton? = null
            var tv_message: AppCompatTextView? = null
            var tv_title: AppCompatTextView? = null
            // The lookups are nested, so they stop at the first missing ID and leave every later
            // variable null. The throw below depends on that order.
            if (btn_cancel != null) {
                btn_accept = ViewBindings.findChildViewById(binding, R.id.btn_accept) as ActionButton?
                if (btn_accept != null) {
                    tv_message = ViewBindings.findChildViewById(binding, R.id.tv_message) as AppCompatTextView?
                    if (tv_message != null) {
                        tv_title = ViewBindings.findChildViewById(binding, R.id.tv_title) as AppCompatTextView?
                        if (tv_title != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            val layoutBottomSheet = binding as ConstraintLayout
                            tv_title.text = title
                            // Title and message default to "", so by default both views are hidden
                            // instead of showing blank rows.
                            tv_title.isVisible = title.isNotEmpty()
                            tv_message.text = message
                            tv_message.isVisible = message.isNotEmpty()
                            // swapButtons only changes which view takes which role. When true,
                            // btn_cancel is the gray cancel and btn_accept is the blue accept.
                            // When false, btn_cancel shows the accept label in blue and btn_accept
                            // becomes the cancel. In both cases the accept click goes through
                            // ClickAdapter with code 14.
                            if (swapButtons) {
                                dialog.setupButton(btn_cancel)
                                btn_accept.styleState = ActionButton.StyleState.PRIMARY_BLUE
                                btn_accept.text = dialog.acceptButtonText
                                btn_accept.setOnClickListener(ClickAdapter(dialog, 14))
                            } else {
                                btn_cancel.styleState = ActionButton.StyleState.PRIMARY_BLUE
                                btn_cancel.text = dialog.acceptButtonText

                                btn_cancel.setOnClickListener(ClickAdapter(dialog, 14))
                                dialog.setupButton(btn_accept)
                            }
                            dialog.setContentView(layoutBottomSheet)
                            dialog.setOnDismissListener(DismissListener(dialog))
                            return dialog
                        }
                    }
                }
            }
            // Names the first view the nested lookup failed on. For example, if btn_cancel is
            // found and btn_accept is missing, tv_message is also null, but the chain reports
            // btn_accept.
            throw NullPointerException(
                "Missing required view with ID: " + binding.resources.getResourceName(
                    if (btn_cancel == null) R.id.btn_cancel else if (btn_accept == null) R.id.btn_accept else if (tv_message == null) R.id.tv_message else R.id.tv_title
                )
            )
        }
    }
}
