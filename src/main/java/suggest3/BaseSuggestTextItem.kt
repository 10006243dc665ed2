/*
 * Base for suggest rows that color the parts of a label that match the query taken from the
 * SuggestResult. bindView asks subclasses for the label and the TextView, builds a regex from the
 * query that tolerates delimiters, and puts a color span on each match. When highlighting is off,
 * the plain label is shown in one color.
 */
package suggest3

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import bindable.BindableItem
import androidx.viewbinding.ViewBinding
import search.SuggestResult
import java.util.Locale
import java.util.regex.Pattern

internal abstract class BaseSuggestTextItem<B : ViewBinding> : BindableItem<B> {


    private val query: String
    /**
     * Subclasses turn highlighting off by overriding either this or isHighlighted.
     */
    protected open val highlightEnabled = true

    constructor(suggestResult: SuggestResult<*>) : super() {
        this.query = suggestResult.query
    }

    constructor(id: Long, suggestResult: SuggestResult<*>) : super(id) {
        this.query = suggestResult.query
    }

    override fun bindView(viewBinding: B, position: Int) {
        val textView = getTextView(viewBinding)
        var text: CharSequence
        val textColor: Int
        var isHighlight = isHighlighted()
        if (isHighlight) {
            // With highlighting on, the view's own color is the transparent resource, so only the
            // spans carry the visible color.
            textColor = R.color.transparent
            val color = textView.context.getColor(R.color.alpha_black_70)
            val query = query
            val queryLength = query.length
            val stringLowerCase = query.lowercase(Locale.ROOT)
            // Если запрос пустой, подсвечиваем всю строку
            if (queryLength == 0) {
                val label = SpannableString.valueOf(getLabel()).also { text = it }
                label.setSpan(ForegroundColorSpan(color), 0, label.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                val label = SpannableString.valueOf(getLabel())
                val pattern =
                    Pattern.compile("[\\s,.\\-:;\\\\!)($#№%\"'|_+=&<>]").matcher(stringLowerCase)
                var delimiterStart: Int

                val sb = StringBuilder()
                var index = 0
                var hasGroup = false
                while (pattern.find()) {
                    delimiterStart = pattern.start()
                    val string = stringLowerCase.substring(index, delimiterStart)
                    // A blank piece, such as the empty one before a leading delimiter or between
                    // two adjacent delimiters, adds no group, but its delimiter run is still
                    // appended.
                    if (!string.isBlank()) {
                        sb.append("(").append(Regex.escape(string)).append(")")
                        hasGroup = true
                    }
                    index = pattern.end()
                    sb.append("[\\s,.\\-:;\\\\!)($#№%\"'|_+=&<>]*")
                }
                // The text after the last delimiter, or the whole query when it has none, becomes
                // the final group.
                if (index < stringLowerCase.length) {
                    val lastString = stringLowerCase.substring(index, stringLowerCase.length)
                    sb.append("(").append(Regex.escape(lastString)).append(")")
                    hasGroup = true
                }
                // A query made only of delimiters has no words to match, so the full label is colored.
                if (!hasGroup) {
                    label.setSpan(ForegroundColorSpan(color), 0, label.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                val regex = sb.toString()
                // Any exception from building or running the regex is swallowed, and the label
                // keeps only the spans set so far.
                runCatching {
                    regex.toRegex().findAll(label.toString().lowercase(Locale.ROOT))
                }.onSuccess { ranges ->
                    ranges.forEach { range ->
                        val start = range.range.first.coerceAtMost(label.length)
                        // Lowercasing can change the label's length, so match bounds are clamped
                        // to the original label.
                        val end = (range.range.last + 1).coerceAtMost(label.length)
                        label.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }

                text = label
            }
        } else {
            textColor = R.color.alpha_black_70
            text = getLabel()
        }

        with(textView) {
            setTextColor(context.getColor(textColor))
            setText(text)
        }
    }

    /** virtual */
    open fun isHighlighted(): Boolean {
        return highlightEnabled
    }

    /** абстрактный метод - должен вернуть текст для отображения
     */
    abstract fun getLabel(): CharSequence

    /** абстрактный метод - находит в ViewBinding
     * должен вернуть TextView для текста
     */
    abstract fun getTextView(viewBinding: B): TextView

}
