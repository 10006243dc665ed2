/*
 * Renders one phone number as a list row showing the number and a comment built from optional call
 * times, a note and a free comment, and reports taps with the number.
 */
package ru.melrivel.app2.shared.vacancycall.ui

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import java.util.Locale
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ItemPhoneNumberBinding

internal class PhoneNumberItem(
    private val phone: String,
    private val comment: String?,
    private val timeFrom: String?,
    private val timeTo: String?,
    private val timeNote: String?,
    private val onClick: (phone: String) -> Unit
) : BindableItem<ItemPhoneNumberBinding>() {

    override fun getLayout(): Int = R.layout.item_phone_number

    override fun initializeViewBinding(view: View) =
        ItemPhoneNumberBinding.bind(view)

    override fun bind(viewBinding: ItemPhoneNumberBinding, position: Int) {
        with(viewBinding) {
            tvNumber.text = phone
            with(tvComment) {
                val context = tvComment.context
                val commentList = mutableListOf<String?>()
                val callTimeRangeList = mutableListOf<String?>()
                // Each time part is added only when present, so the range text has from one to
                // three pieces, or none.
                if (!timeFrom.isNullOrEmpty()) {
                    callTimeRangeList.add(context.getString(R.string.call_time_from, timeFrom))
                }
                if (!timeTo.isNullOrEmpty()) {
                    callTimeRangeList.add(context.getString(R.string.call_time_to, timeTo))
                }
                if (!timeNote.isNullOrEmpty()) {
                    // Lowercasing with Locale.ROOT gives the same result whatever the device
                    // language is.
                    callTimeRangeList.add(timeNote.lowercase(Locale.ROOT))
                }
                // Pieces are joined with spaces. With timeFrom "9:00", no timeTo and timeNote
                // "Weekdays", this gives the formatted from-text followed by "weekdays". With no
                // time parts, it gives "", which the filter below drops.
                commentList.add(callTimeRangeList.joinToString(" "))
                if (!comment.isNullOrEmpty()) {
                    commentList.add(comment)
                }
                // Empty lines (e.g. no call time given) are skipped
                val commentText = commentList.filter { it?.isNotEmpty() == true }.joinToString("\n")
                text = commentText
                // Hiding the view when both lines are empty leaves no blank gap in the row.
                visibility = if (commentText.isEmpty()) View.GONE else View.VISIBLE
            }

            // The listener is set again on every bind, so a recycled view always reports this
            // item's phone.
            root.setOnClickListener {
                onClick.invoke(phone)
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
