/*
 * Builds ImageSpans that draw a drawable at its intrinsic size, centered vertically on the text
 * line rather than sitting on the baseline. setImageSpanToStart then puts such a span in front of
 * a text.
 */
package ru.melrivel.app2.components.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun createCenteredImageSpan(drawable: Drawable) = object : ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        canvas.save()
        // The line runs from ascent, which is negative, to descent below the baseline y. For
        // example, with ascent -20 and descent 5 the text height is 25 and its middle is y - 7.5.
        val textHeight = paint.descent() - paint.ascent()
        // In that example, a drawable 10 high gets its top at y + 5 - 12.5 - 5 = y - 12.5. It then
        // spans y - 12.5 to y - 2.5 and is centered on y - 7.5.
        val centerHeight = y + paint.descent() - textHeight / 2 - drawable.bounds.height() / 2
        canvas.translate(x, centerHeight.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}

fun createImageSpan(context: Context, @DrawableRes drawableRes: Int): ImageSpan? =
    ContextCompat.getDrawable(context, drawableRes)?.let(::createImageSpan)

fun createImageSpan(drawable: Drawable): ImageSpan {
    // The bounds must be set before drawing, because draw() centers the drawable using
    // bounds.height().
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    return createCenteredImageSpan(drawable)
}

/**
 * Adds image and separator at the start of text
 */
fun setImageSpanToStart(
    imageSpan: ImageSpan,
    text: CharSequence,
    separator: CharSequence = " "
): CharSequence {
    val builder = SpannableStringBuilder().apply {
        // A single space acts as the placeholder character that the image replaces.
        append(" ")
        // The span covers only index 0, so the separator and the text after it keep their normal
        // rendering.
        val flag = Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        setSpan(imageSpan, 0, 1, flag)
        append(separator)
        append(text)
    }
    return SpannedString(builder)
}
