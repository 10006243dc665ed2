/*
 * Keeps an end-side clear icon in step with focus and text, and turns a tap on that icon into
 * emptying the field. Text changes, through doAfterTextChanged, and focus changes both go to
 * updateCleanDrawable, which sets or removes the end compound drawable. onTouchEvent finds taps by
 * reading back that same end drawable. The icon stays absent until setup supplies a drawable, so
 * setup must run before the field can show or react to it.
 */
package ru.melrivel.app2.components.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputEditText

/**
 * A text field with a "clean" icon at its end, shown while it has focus and text; a tap on the icon
 * empties the field and calls the clean-text listener.
 */
class TextInputEditTextRightCleanDrawable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    /**
     * Null until setup runs; while it is null, updateCleanDrawable removes the end icon whatever
     * the focus and text.
     */
    private var cleanDrawable: Drawable? = null
    private var onCleanText: (() -> Unit)? = null

    init {
        // This also fires after setText("") in onTouchEvent, so emptying the field hides the icon
        // again.
        doAfterTextChanged { updateCleanDrawable() }
    }

    fun setOnCleanTextListener(listener: () -> Unit) {
        onCleanText = listener
    }

    private fun updateCleanDrawable() {
        // Both conditions are needed: a focused empty field gets no icon, and neither does an
        // unfocused field with text.
        val show = hasFocus() && !text.isNullOrEmpty()
        // Passes null for start, top and bottom, so this call replaces whatever drawables those
        // sides had.
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, if (show) cleanDrawable else null, null)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: android.graphics.Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateCleanDrawable()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Index 2 of the relative array is the end drawable, which is non-null only while
        // updateCleanDrawable shows the icon.
        val icon = compoundDrawablesRelative[2]
        // The hit area starts at the icon's left edge, less its padding. With width 300,
        // paddingEnd 16, icon width 24 and padding 8 the bound is 252, so a release at x 260
        // clears the field. Only ACTION_UP is tested, so the down and move events of that tap
        // still go to the base class.
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - icon.bounds.width() - compoundDrawablePadding
        ) {
            setText("")
            onCleanText?.invoke()
            // Returning true consumes the release, so the base view does not handle it as well.
            return true
        }
        return super.onTouchEvent(event)
    }

    companion object {
        /**
         * Sets the clean icon from drawableRes with paddingDp between it and the text.
         */
        @JvmStatic
        fun setup(editText: TextInputEditTextRightCleanDrawable, @DrawableRes drawableRes: Int, paddingDp: Int) {
            editText.cleanDrawable = AppCompatResources.getDrawable(editText.context, drawableRes)
            // Converts dp to pixels and truncates: 8 dp at density 2.75 gives 22.0, which becomes
            // 22 px.
            editText.compoundDrawablePadding = (paddingDp * editText.resources.displayMetrics.density).toInt()
            // Refreshes now, so a field that already has focus and text shows the icon without
            // waiting for the next change.
            editText.updateCleanDrawable()
        }
    }
}
