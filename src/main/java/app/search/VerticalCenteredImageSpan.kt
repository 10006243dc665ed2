/*
 * Draws an image span's drawable centered on the middle of the text line rather than sitting on
 * its baseline.
 */
package app.search

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class VerticalCenteredImageSpan(@JvmField val drawable: Drawable) : ImageSpan(drawable) {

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
        // Saving and restoring keeps the translation from affecting later drawing on this canvas.
        canvas.save()

        // Center the drawable on the middle of the text line
        val transY = (y + paint.descent() - (paint.descent() - paint.ascent()) / 2) - drawable.bounds.height() / 2

        // Example: baseline 100, ascent -30 and descent 10 put the middle at 90, so a 20-tall
        // drawable is drawn from 80.
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
