/*
 * Bottom sheet dialog that shows a date picker row with a caption, an action button and a clear
 * button. The clear button only closes the sheet. The layout is fixed at construction, and titles
 * set through either setTitle overload are copied into the caption text view.
 */
package app.ui.sheet

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.text.watchers.ClickAdapter
import app.ui.binding2.DatePickerRowBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

@SuppressLint("InflateParams")
internal class DatePickerClearBottomSheet(context: Context) : BottomSheetDialog(
    context,
    2132083011
) {
    val binding = DatePickerRowBinding.inflate(
        layoutInflater,
        null, false
    ).also {
        it.datePickerAction.setOnClickListener(ClickAdapter(this, 24))
        // SwitchClickListener's kind 29 inline (that dispatcher is over screens that are out): it
        // closes the sheet.
        it.datePickerClear.setOnClickListener { dismiss() }
    }

    /**
     * Nullable callback that callers assign to receive a chosen year, month and day.
     */
    var dateSelectedListener: ((Int, Int, Int) -> Unit)? = null

    val datePicker get() = binding.datePicker

    /**
     * Each public setContentView overload throws, so the content always stays the binding's root.
     */
    override fun setContentView(layoutResId: Int) = throw UnsupportedOperationException()

    override fun setContentView(view: View) = throw UnsupportedOperationException()

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) =
        throw UnsupportedOperationException()

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        // Delegates to the text overload so the caption text view updates as well.
        setTitle(context.getString(titleId))
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.captionText.text = title
        // Null or empty titles hide the caption.
        binding.captionText.isVisible = title.isNullOrEmpty().not()
    }

    init {
        // Must stay below the binding property, because initializers and init blocks run in source
        // order and placing this first would read an uninitialized binding. It calls super because
        // the overrides throw.
        super.setContentView(binding.root)
    }
}
