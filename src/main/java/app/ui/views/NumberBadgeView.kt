/*
 * Shows a number in the bound title view and hides it for zero or negative values. binding must be
 * assigned before setNumber is called.
 */
package app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.ui.binding2.TextRowBinding

class NumberBadgeView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    fun setNumber(number: Int) {
        binding.titleView.text = number.toString()
        // For 3 the view shows "3"; for 0 the text becomes "0", but the view is hidden.
        binding.titleView.isVisible = number > 0
    }

    lateinit var binding: TextRowBinding
}
