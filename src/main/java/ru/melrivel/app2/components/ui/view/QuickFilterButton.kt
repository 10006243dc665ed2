/*
 * Linear layout that inflates a filter button with a numeric counter badge.
 */
package ru.melrivel.app2.components.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import databinding.QuickFilterButtonBinding

class QuickFilterButton(
        context: Context,
        attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding = QuickFilterButtonBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * The counter is visible only above zero: 3 shows "3", while 0 or a negative value hides the
     * container, though the text is still updated.
     */
    var filterCount = 0
        set(value) {
            with(binding) {
                cvCounterContainer.visibility = if (value > 0) View.VISIBLE else View.GONE
                tvCounter.text = value.toString()
                field = value
                invalidate()
            }
        }

}
