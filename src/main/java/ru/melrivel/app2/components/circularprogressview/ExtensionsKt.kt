/*
 * Draws span-styled text on a Canvas and formats a circular progress view's counter.
 * drawSpannableText walks the string one span run at a time. For each run it sets the paint's
 * typeface and colour, draws the run, then moves x right by the run's measured width.
 * setTextResponseProgress builds the "progress/max" string with colour and typeface spans.
 */
@file:JvmName("ExtensionsKt")

package ru.melrivel.app2.components.circularprogressview

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import ru.melrivel.app2.R

fun Canvas.drawSpannableText(
    spannableString: SpannableString,
    startX: Float,
    y: Float,
    paint: Paint,
) {
    var currentX = startX
    var start = 0

    while (start < spannableString.length) {
        // end is the next index where any CharacterStyle span starts or ends, so every span is
        // constant across the run; with no spans the whole string is one run.
        val end = spannableString.nextSpanTransition(
            start,
            spannableString.length,
            CharacterStyle::class.java
        )
        val colorSpans = spannableString.getSpans(start, end, ForegroundColorSpan::class.java)
        val customTypefaceSpans = spannableString.getSpans(start, end, CustomTypefaceSpan::class.java)

        if (customTypefaceSpans.isNotEmpty()) {
            // The typeface stays on the passed-in paint after the call; only the colour below is
            // restored.
            val typefaceSpan = customTypefaceSpans.firstOrNull()
            typefaceSpan?.let {
                paint.typeface = typefaceSpan.newTypeface
            }
        }

        // Width is measured after the run's typeface is applied, so it matches the drawn run.
        val width = paint.measureText(spannableString, start, end)

        if (colorSpans.isNotEmpty()) {
            val originalColor = paint.color
            paint.color = colorSpans[0].foregroundColor
            drawText(spannableString, start, end, currentX, y, paint)
            paint.color = originalColor

        } else {
            drawText(spannableString, start, end, currentX, y, paint)
        }

        currentX += width
        start = end
    }
}

fun CircularProgressView.setTextResponseProgress(progress: Int){
    // For progress 3 and maxProgress 10 the text is "3/10": the first index is black and "/10"
    // takes the counter colour.
    val textProgress = "$progress/$maxProgress"

    val textSpannable = SpannableString(textProgress).apply {
        // The whole current progress value is black; the rest takes the counter colour.
        val progressLength = progress.toString().length
        setSpan(ForegroundColorSpan(Color.BLACK), 0, progressLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(
            ForegroundColorSpan(
                context.getColor(R.color.response_progress_text_counter)
            ),
            progressLength, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        val fontFamily = context.getString(R.string.font_family_roboto_medium)

        setSpan(
            CustomTypefaceSpan(fontFamily, Typeface.create(fontFamily, Typeface.NORMAL)),
            0,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    setText(textSpannable)
}
