/*
 * Bottom sheet dialog that hosts a date picker layout with a caption and an action button.
 * Clicking the action button sends the picked date to dateSelectedListener and closes the sheet.
 * The layout is fixed at construction, and titles set through either setTitle overload are copied
 * into the caption view.
 */
package app.ui.sheet

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.binding2.DatePickerBinding
import app.ui.click.ActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog

@SuppressLint("InflateParams")
internal class DatePickerBottomSheet(context: Context) : BottomSheetDialog(
    context,
    2132083010
) {
    val binding = DatePickerBinding.inflate(layoutInflater, null, false).also {
        // The listener holds this sheet while it is still being built, but reads the binding only
        // on click, after construction has finished.
        it.datePickerAction.setOnClickListener(ActionClickListener(this, 1))
    }

    var dateSelectedListener: ((Int, Int, Int) -> Unit)? = null

    val datePicker get() = binding.datePicker

    /**
     * Each public setContentView overload throws, so the content stays the binding's root.
     */
    override fun setContentView(layoutResId: Int) = throw UnsupportedOperationException()

    override fun setContentView(view: View) = throw UnsupportedOperationException()

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) =
        throw UnsupportedOperationException()

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        // Routes through the text overload so the caption view is updated too.
        setTitle(context.getString(titleId))
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.captionView.text = title
        // Null or empty titles hide the caption.
        binding.captionView.isVisible = title.isNullOrEmpty().not()
    }

    init {
        // Must come after the binding property, because initializers and init blocks run in source
        // order. It calls super because this class's overrides throw.
        super.setContentView(binding.root)
    }

}
