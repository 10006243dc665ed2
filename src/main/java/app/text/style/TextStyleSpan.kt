/*
 * Sets how text is painted for a span: when drawStyle is g_2.a the paint fills glyphs, and when it
 * is an h_2 the paint strokes them with its width, miter, join and cap fields. Any other
 * drawStyle, or a null paint, leaves the paint unchanged.
 */
package app.text.style

import M0.e_2
import M0.g_2
import M0.h_2
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.captcha.GenderMapper
import io.sentry.config.b_2

class TextStyleSpan(val drawStyle: e_2) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint?.apply {
            when (drawStyle) {
                g_2.a -> style = Paint.Style.FILL
                is h_2 -> {
                    style = Paint.Style.STROKE
                    strokeWidth = drawStyle.a
                    drawStyle.b.run { strokeMiter = this }
                    drawStyle.d.run {
                        // The first of codes 0, 1 and 2 that matches d picks MITER, ROUND or
                        // BEVEL, and any other code falls back to MITER; the cap below follows the
                        // same scheme with BUTT as fallback.
                        strokeJoin = when {
                            GenderMapper.matches(this, 0) -> Paint.Join.MITER
                            GenderMapper.matches(this, 1) -> Paint.Join.ROUND
                            GenderMapper.matches(this, 2) -> Paint.Join.BEVEL
                            else -> Paint.Join.MITER
                        }
                    }
                    drawStyle.c.run {
                        strokeCap = when {
                            b_2.k(this, 0) -> Paint.Cap.BUTT
                            b_2.k(this, 1) -> Paint.Cap.ROUND
                            b_2.k(this, 2) -> Paint.Cap.SQUARE
                            else -> Paint.Cap.BUTT
                        }
                    }
                    // Clears any path effect already on the paint so that it does not alter this
                    // stroke.
                    pathEffect = null
                }
            }
        }
    }
}
