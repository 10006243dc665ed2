/*
 * Inflates the layout and sets it as the dialog's content during construction, so the setters work
 * right after the dialog is created. The title and message views hide on null or empty text. The
 * button and icon become visible only when they are set.
 */
package dialog

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import binding.ActionListBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class MessageBottomSheetDialog(context: Context) : BottomSheetDialog(context, 2132083010) {

    private val binding = ActionListBottomSheetBinding.inflate(layoutInflater).apply {
        setContentView(root)
    }

    fun setPrimaryButton(text: String?, onClick: (() -> Unit)?) {
        binding.actionButton.apply {
            setText(text)
            // The click only runs the callback and does not dismiss the dialog.
            setOnClickListener { onClick?.invoke() }
            isVisible = true
        }
    }

    fun setIconRes(@DrawableRes iconRes: Int?) {
        binding.iconView.apply {
            isVisible = true
            // A null id throws at the !! even though the parameter type allows null.
            setImageResource(iconRes!!)
        }
    }

    fun setTitleText(text: String?) {
        binding.titleView.apply {
            setText(text)
            isVisible = !text.isNullOrEmpty()
        }
    }

    fun setMessageText(text: String?) {
        binding.subtitleView.apply {
            setText(text)
            isVisible = !text.isNullOrEmpty()
        }
    }
}
