/*
 * Renders an email-confirmation banner as a Groupie list item from a ConfirmState. bind picks the
 * title by text state and the first button's text by button state, and forwards both clicks to the
 * constructor callbacks. When highlighted, it also restyles the card and root view and colors the
 * email at the end of the title.
 */
package ru.melrivel.app2.email.ui

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.toSpannable
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import app.ui.banner.ConfirmEmailBinding
import ru.melrivel.app2.email.R
import ru.melrivel.app2.email.presentation.ConfirmState

/**
 * The stable id comes from the email's hash, so items for the same address share an id.
 */
class ConfirmEmailItem(
	private val confirmState: ConfirmState,
	private val highlighted: Boolean,
	private val onFirstButtonClick: () -> Unit,
	private val onCloseClick: () -> Unit
) : BindableItem<ConfirmEmailBinding>(confirmState.email.hashCode().toLong()) {
	
	override fun getLayout(): Int = R.layout.confirm_email
	
	/**
	 * This compares the whole state, not just the email, so any state change makes Groupie treat
	 * the row as a different item rather than an update.
	 */
	override fun isSameAs(other: Item<*>): Boolean = other is ConfirmEmailItem && confirmState == other.confirmState
	
	override fun bind(binding: ConfirmEmailBinding, position: Int) {
		with(binding.confirmEmailBanner) {
			title = if (confirmState.textState == ConfirmState.TextState.WAS_SEND) {
				context.getString(2132017622, confirmState.email)
			} else {
				context.getString(2132017621, confirmState.email)
			}
			
			firstButtonText = when (confirmState.buttonState) {
				ConfirmState.ButtonState.DEFAULT -> context.getString(R.string.confirm_email_button)
				ConfirmState.ButtonState.NO_BUTTON -> null
				ConfirmState.ButtonState.PROGRESS -> context.getString(R.string.confirm_email_wait)
			}
			
			// Listeners are set again on every bind, so a recycled view calls this item's
			// callbacks.
			setFirstButtonClickListener { onFirstButtonClick() }
			setOnCloseClickListener { onCloseClick() }
			
			if (highlighted) {
				setCardBackgroundColor(R.color.white)
				rootView.setPadding(0, 0, 0, 0)
				rootView.setBackgroundColor(ContextCompat.getColor(context, 2131100718))
				
				// Выделяем цветом адрес почты в конце заголовка
				title = title?.toSpannable()?.apply {
					// The span begins email-length characters before the end, so it assumes the
					// title ends with the email. For example, with a 30-character title and a
					// 12-character email, characters 18 to 29 are colored.
					setSpan(
						ForegroundColorSpan(
							ContextCompat.getColor(context, 2131099921)
						),
						length - confirmState.email.orEmpty().length,
						length,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE
					)
				}
			}
		}
	}
	
	override fun initializeViewBinding(itemView: View): ConfirmEmailBinding = ConfirmEmailBinding.bind(itemView)
}
