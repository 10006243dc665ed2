/*
 * Material text input layout that sets edit text padding and minimum height by the hint flag on
 * every measure pass, and shows errors as helper text with the clickable error and border
 * backgrounds. The hint flag is read once at construction; setError drives both helperText and the
 * background swap in setErrorEnabled.
 */
package ru.melrivel.app2.components.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import com.google.android.material.textfield.TextInputLayout

class BlueTextInputLayout(context: Context, attrs: AttributeSet?) :
    TextInputLayout(context, attrs, 0) {

    @SuppressLint("CustomViewStyleable", "PrivateResource")
    val hintEnabled = context.obtainStyledAttributes(attrs, R.styleable.TextInputLayout)
        .use { it.getBoolean(R.styleable.TextInputLayout_hintEnabled, true) }

    /**
     * Without a hint the field gets spacing_xs vertical padding and field_min_height; with one it
     * gets spacing_2_xs and field_min_height_with_hint, both applied before super.onMeasure.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!hintEnabled) {
            editText?.setPadding(
                context.resources.getDimensionPixelOffset(R.dimen.spacing_m),
                context.resources.getDimensionPixelOffset(R.dimen.spacing_xs),
                context.resources.getDimensionPixelOffset(R.dimen.spacing_m),
                context.resources.getDimensionPixelOffset(R.dimen.spacing_xs)
            )
            editText?.minHeight = context.resources.getDimensionPixelSize(R.dimen.field_min_height)
        } else {
            editText?.setPadding(
                context.resources.getDimensionPixelOffset(R.dimen.spacing_m),
                context.resources.getDimensionPixelOffset(R.dimen.spacing_2_xs),
                context.resources.getDimensionPixelOffset(R.dimen.spacing_m),
                context.resources.getDimensionPixelOffset(R.dimen.spacing_2_xs),
            )
            editText?.minHeight =
                context.resources.getDimensionPixelSize(R.dimen.field_min_height_with_hint)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The error text passes through unchanged, so a blank error shows as blank helper text; only
     * null turns the error background off.
     */
    override fun setError(error: CharSequence?) {
        helperText = error
        isErrorEnabled = error != null
    }

    override fun setErrorEnabled(enabled: Boolean) {
        editText?.background = ContextCompat.getDrawable(context,
            if (enabled) R.drawable.bg_input_error_clickable else R.drawable.bg_input_blue_border_clickable)
    }
}
