/*
 * Formats a list tag for HtmlSpanner so that the list starts on its own line and is followed by a
 * blank line with a custom line height. handleTagNode first fixes the break before the list's
 * start offset, then calls the overridden appendNewLine at the builder's end.
 */
package ru.melrivel.app2.components.utils.html

import android.text.Spannable
import android.text.SpannableStringBuilder
import net.nightwhistler.htmlspanner.TagNodeHandler
import org.htmlcleaner.TagNode
import ru.melrivel.app2.components.utils.span.LineHeightSpanStandard

class VacancyListHandler(private val lineHeight: Int) : TagNodeHandler() {

    override fun appendNewLine(builder: SpannableStringBuilder) {
        // Guarantees one line break before the added one, so both "abc" and "abc\n" become
        // "abc\n\n"; an empty builder gets just "\n".
        if (builder.isNotEmpty() && builder.last() != '\n') {
            builder.append("\n")
        }
        builder.append("\n")
        // The span covers only the final newline; EXCLUSIVE_INCLUSIVE lets text appended right
        // after it join the span.
        val start = builder.lastIndex
        builder.setSpan(
            LineHeightSpanStandard(lineHeight),
            start,
            start + 1,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }

    override fun handleTagNode(
        node: TagNode?,
        builder: SpannableStringBuilder,
        start: Int,
        end: Int
    ) {
        when {
            // start > 0 keeps builder[start - 1] in range. A list that begins mid-line gets a
            // break, either by replacing one whitespace character so later offsets stay the same,
            // or by inserting one and shifting the text by one.
            start > 0 && builder[start - 1] != '\n' -> {
                if (start < builder.length && builder[start].isWhitespace()) {
                    builder.replace(start, start + 1, "\n")
                } else {
                    builder.insert(start, "\n")
                }
            }
        }
        appendNewLine(builder)
    }
}
