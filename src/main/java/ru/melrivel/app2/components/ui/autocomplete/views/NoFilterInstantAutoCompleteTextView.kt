/*
 * Keeps an autocomplete field filtering whatever the text length, and re-runs the filter on the
 * current text whenever the field gains focus. It then passes the focus state to one optional
 * listener.
 */
package ru.melrivel.app2.components.ui.autocomplete.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * AutoCompleteTextView that always display all dropdownItems without no need of filter them
 */
class NoFilterInstantAutoCompleteTextView : AppCompatAutoCompleteTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Always true, so the filter runs even on empty text.
     */
    override fun enoughToFilter(): Boolean {
        return true
    }

    private var onFocusChanged: OnFocusChanged? = null
    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun addFocusChanged(onFocusChanged: OnFocusChanged) {
        this.onFocusChanged = onFocusChanged
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused && filter != null) {
            performFiltering(text, 0)
        }
        onFocusChanged?.onFocus(focused)
    }

    interface OnFocusChanged {
        fun onFocus(isFocused: Boolean)
    }
}
