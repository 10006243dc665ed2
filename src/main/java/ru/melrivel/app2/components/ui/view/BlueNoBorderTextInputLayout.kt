/*
 * Material text input layout that sizes its edit text by whether the hint is enabled, and shows
 * errors as helper text with a swapped background. The hint flag is read once at construction.
 * Each measure pass then sets the edit text padding and minimum height before the superclass
 * measures, and each layout pass reapplies the hint style. Errors go from setError into helperText
 * and the errorEnabled setter, which only changes the background.
 */
package ru.melrivel.app2.components.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import com.google.android.material.textfield.TextInputLayout

class BlueNoBorderTextInputLayout(context: Context, attrs: AttributeSet?) :
    TextInputLayout(context, attrs, 0) {

    /**
     * Read once from the standard TextInputLayout attributes, true when the attribute is absent;
     * as a val it does not follow later hint changes.
     */
    @SuppressLint("CustomViewStyleable", "PrivateResource")
    val hintEnabled = context.obtainStyledAttributes(attrs, R.styleable.TextInputLayout)
        .use { it.getBoolean(R.styleable.TextInputLayout_hintEnabled, true) }

    override fun onLayout(changed: Boolean, start: Int, top: Int, end: Int, bottom: Int) {
        super.onLayout(changed, start, top, end, bottom)
        setHintTextAppearance(R.style.Text_Body1)
    }

    /**
     * Padding and minimum height are set before super.onMeasure so they count in this same pass;
     * with no edit text attached the calls are skipped.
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
     * Blank errors show no helper text yet still enable the error background.
     */
    override fun setError(error: CharSequence?) {
        // error is shown as helper text, blank text is not shown
        val text = if (error.isNullOrBlank()) null else error
        helperText = text
        isErrorEnabled = error != null
    }

    override fun setErrorEnabled(enabled: Boolean) {
        editText?.background = ContextCompat.getDrawable(context,
            if (enabled) R.drawable.bg_input_error else R.drawable.bg_input_blue_border)
    }
}
