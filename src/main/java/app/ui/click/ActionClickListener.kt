/*
 * Click handler that chooses its action by the integer code and casts the held object to the type
 * that code expects.
 */
package app.ui.click

import android.view.View
import app.ui.sheet.DatePickerBottomSheet
import ru.melrivel.app2.features.company.feedback.ui.position.PositionZalneViaFragment

internal class ActionClickListener(
    private val that: Any, private val i: Int
) : View.OnClickListener {
    /**
     * The object must match the code: a wrong pairing is only caught at click time, as a
     * ClassCastException.
     */
    override fun onClick(view: View) {
        // 0 — фрагмент отзывов, любое другое значение — диалог выбора даты
        when (this.i) {
            0 -> {
                with(that as PositionZalneViaFragment)
                { viewModel.addFeedback() }
            }
            else -> {
                that as DatePickerBottomSheet
                // Passes the picker's year, month and day to the sheet's callback only if one is
                // set; the sheet is dismissed either way.
                that.dateSelectedListener?.invoke(that.binding.datePicker.year, that.binding.datePicker.month, that.binding.datePicker.day)
                that.dismiss()
            }
        }
    }
}
