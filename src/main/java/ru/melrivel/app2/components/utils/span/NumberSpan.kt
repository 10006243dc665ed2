package ru.melrivel.app2.components.utils.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * Номер пункта списка <ol> ("1."), затем отступ [gapWidth].
 */
class NumberSpan(private val gapWidth: Int, number: Int) : LeadingMarginSpan {

    private val label = "$number."

    override fun getLeadingMargin(first: Boolean): Int = gapWidth + (gapWidth * label.length)

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        // Only the first line of the item carries the number.
        if ((text as? Spanned)?.getSpanStart(this) != start) return
        canvas.drawText(label, x.toFloat(), baseline.toFloat(), paint)
    }
}
