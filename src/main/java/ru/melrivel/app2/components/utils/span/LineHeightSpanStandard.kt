/*
 * A LineHeightSpan that forces every line it covers to a fixed pixel height by rescaling ascent
 * and descent in proportion.
 */
package ru.melrivel.app2.components.utils.span

import android.graphics.Paint
import android.text.style.LineHeightSpan
import androidx.annotation.Px
import kotlin.math.roundToInt

/**
 * Установка высоты элементов текста
 */
class LineHeightSpanStandard(@Px @JvmField val height: Int) : LineHeightSpan {

    init {
        check(height >= 0) { "Height:${height}must be positive or 0" }
    }

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt
    ) {
        val originHeight = fm.descent - fm.ascent
        if (originHeight <= 0) return

        // Example: ascent -30, descent 10, height 60 gives ratio 1.5, descent 15, ascent -45, so
        // the line spans exactly 60 px.
        val ratio = height * 1.0f / originHeight
        fm.ascent = (fm.descent * ratio).roundToInt().let {
            fm.descent = it
            it - height
        }
    }
}
