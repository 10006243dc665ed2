/*
 * One-shot layout listener that, once the text view has a width, builds one line of subway station
 * names, each prefixed with a line icon tinted in its colour, keeping only tags that fit.
 */
package app.vacancy.ui

import textutils.iconSpanOf
import textutils.prependIcon
import viewutils.bindText
import ru.melrivel.app2.features.vacancy.ui.items.VacancyPlaceItem
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.textview.MaterialTextView

class TagsLayoutChangeListener(
    private val textView: MaterialTextView,
    private val chips: Collection<VacancyPlaceItem.SubwayStation2>,
    private val owner: VacancyPlaceItem,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, L0: Int, T0: Int, R0: Int, B0: Int) {
        // Removing itself first means the text set at the end cannot trigger this work again on
        // the next layout.
        v.removeOnLayoutChangeListener(this)
        val tags = SpannableStringBuilder()
        val commaWidth = textView.paint.measureText(",  ")
        val maxWidth = textView.width
        var curWidth = 0f
        chips.forEach {
            val icon = ContextCompat.getDrawable(textView.context, R.drawable.subway_line)
                ?.also { drawable -> DrawableCompat.setTint(drawable, it.color) }
            var tag: CharSequence = it.name
            if (icon != null) {
                tag = prependIcon(iconSpanOf(icon), it.name, "  ")
            }
            val textSize = textView.paint.measureText(tag, 0, tag.length)
            // The first tag is always appended, even when it is wider than the view.
            if (curWidth == .0f) {
                tags.append(tag)
                curWidth += textSize
            } else {
                // Only add the next tag while it still fits on the line
                val nextWidth = curWidth + textSize
                // Example with maxWidth 300 and a comma width of 10: tags of 120, 100, 80 and 50
                // give 120 and then 230. The 80 is skipped at 320, but the 50 fits at 290, so a
                // shorter later tag can follow a skipped one.
                if (nextWidth + commaWidth <= maxWidth) {
                    tags.append(",  ").append(tag)
                    curWidth = nextWidth + commaWidth
                }
            }
        }
        textView.bindText(tags)
    }
}
