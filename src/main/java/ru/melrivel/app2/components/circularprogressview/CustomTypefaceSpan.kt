package ru.melrivel.app2.components.circularprogressview

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Draws its range with newTypeface (family names the font, as for TypefaceSpan); the circular
 * progress view reads newTypeface when it draws its text run by run.
 */
class CustomTypefaceSpan(
    family: String?,
    val newTypeface: Typeface
) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = newTypeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = newTypeface
    }
}
