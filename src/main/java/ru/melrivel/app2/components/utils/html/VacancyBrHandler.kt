/*
 * Handles a br tag for HtmlSpanner by appending a line break and marking its start with a
 * line-height span built from the constructor value.
 */
package ru.melrivel.app2.components.utils.html

import android.text.Spannable
import android.text.SpannableStringBuilder
import net.nightwhistler.htmlspanner.TagNodeHandler
import org.htmlcleaner.TagNode
import ru.melrivel.app2.components.utils.span.LineHeightSpanStandard

class VacancyBrHandler(private val lineHeight: Int) : TagNodeHandler() {

    override fun appendNewLine(builder: SpannableStringBuilder) {
        // start is read before the base class appends, and the zero-length INCLUSIVE_EXCLUSIVE
        // span at that point grows over text later inserted exactly there.
        val start = builder.length
        super.appendNewLine(builder)
        builder.setSpan(
            LineHeightSpanStandard(lineHeight),
            start,
            start,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * The node and range are ignored; every br simply gets a break at the builder's end.
     */
    override fun handleTagNode(
        node: TagNode?,
        builder: SpannableStringBuilder,
        start: Int,
        end: Int
    ) {
        appendNewLine(builder)
    }
}
