package to

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import ru.melrivel.app2.components.ui.view.ActionButton

/**
 * Takes the place of the button's text and draws its progress drawable, centred on the text line.
 */
class ProgressSpan(private val button: ActionButton) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        button.progressDrawable.bounds.width()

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
        val drawable = button.progressDrawable
        canvas.save()
        canvas.translate(x, (top + bottom - drawable.bounds.height()) / 2f)
        drawable.draw(canvas)
        canvas.restore()
    }
}
