/*
 * Bottom sheet dialog that shows a date picker, a title and an action button, and passes the
 * picked date to a callback. The binding is inflated at construction and set as content once in
 * init. Every public setContentView overload then throws, so the layout cannot be replaced. Both
 * title setters also update the sheet's own title view.
 */
package ru.melrivel.app2.components.ui.view.datepicker

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.melrivel.app2.components.ui.R
import ru.melrivel.app2.components.ui.databinding.DialogDatePickerBinding

@SuppressLint("InflateParams")
class DatePickerBottomSheetDialog @JvmOverloads constructor(
    context: Context,
    @StyleRes themeResId: Int = R.style.BottomSheetDialog_RoundedCorners_Scrollable
) : BottomSheetDialog(context, themeResId) {

    var onSaveDateClickListener: ((day: Int, month: Int, year: Int) -> Unit)? = null

    private val binding: DialogDatePickerBinding = DialogDatePickerBinding.inflate(layoutInflater)

    val datePickerView: DatePickerView
        get() = binding.datePicker

    init {
        // Reads the picker's day, month and year at click time; a null listener makes the click a
        // no-op.
        binding.btnAction.setOnClickListener {
            onSaveDateClickListener?.invoke(
                binding.datePicker.day,
                binding.datePicker.month,
                binding.datePicker.year
            )
        }
        // Calls super directly because this class's own setContentView overloads throw.
        super.setContentView(binding.root)
    }

    override fun setTitle(@StringRes titleId: Int) {
        super.setTitle(titleId)
        // Routes through the CharSequence overload so the in-sheet title view is updated too.
        setTitle(context.getString(titleId))
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.tvTitle.run {
            text = title
            // A null or empty title hides the title view instead of leaving a blank gap.
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun setContentView(layoutResID: Int) {
        throw UnsupportedOperationException()
    }

    override fun setContentView(view: View) {
        throw UnsupportedOperationException()
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        throw UnsupportedOperationException()
    }

    companion object {

        const val NO_SELECTION = 0
    }
}
