/*
 * Renders an li as a numbered or bulleted item, depending on whether its parent is ol or ul, and
 * spaces items with line-height spans. beforeChildren trims trailing br tags before the children
 * are rendered. handleTagNode then marks the item range, separates it from a previous sibling and
 * ends it with a line break. The three constructor values feed the line height, indent and gap of
 * the spans.
 */
package ru.melrivel.app2.components.utils.html

import android.text.Spannable
import android.text.SpannableStringBuilder
import net.nightwhistler.htmlspanner.TagNodeHandler
import org.htmlcleaner.TagNode
import ru.melrivel.app2.components.utils.span.BulletSpan
import ru.melrivel.app2.components.utils.span.LineHeightSpanStandard
import ru.melrivel.app2.components.utils.span.NumberSpan

class VacancyListItemHandler(
    private val lineHeight: Int,
    private val indent: Int,
    private val gap: Int
) : TagNodeHandler() {

    /**
     * reversed() copies the child list, so removing children from node does not disturb the walk;
     * any trailing child that is not a br tag, text included, stops the trimming.
     */
    override fun beforeChildren(node: TagNode, builder: SpannableStringBuilder) {
        // удаление <br>, идущих в конце <li>
        // одним удалением не обойтись, потому что может быть подряд несколько <br>
        node.children.reversed()
            .takeWhile { it is TagNode && it.name == "br" }
            .forEach { if (it is TagNode) node.removeChild(it) }
    }

    override fun handleTagNode(
        node: TagNode,
        builder: SpannableStringBuilder,
        start: Int,
        end: Int
    ) {
        // indexEnd++ relies on the appended space landing at end, that is, on end equalling
        // builder.length here; it gives the marker span a one-character range.
        var indexEnd = end
        if (start == end) { // insert hack for empty tags
            builder.append(" ")
            indexEnd++
        }

        // Position among the parent's tag children, or -1 without a parent. The ol number is index
        // + 1, so the third tag child shows 3, and non-li sibling tags shift that count; parents
        // other than ol or ul get no marker.
        val index = node.parent?.childTagList?.indexOf(node) ?: -1
        when (node.parent?.name.orEmpty()) {
            "ol" -> builder.setSpan(
                NumberSpan(indent, index + 1),
                start,
                indexEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            "ul" -> builder.setSpan(
                BulletSpan(indent, gap),
                start,
                indexEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // вставляет \n как в обработчике <br>, если <li> стоит после другого <li>
        if (index > 0) {
            // The marker span is set first, and as EXCLUSIVE_EXCLUSIVE it does not take in text
            // inserted at its start, so the breaks land before the item. For example, "OneTwo"
            // with start 3 becomes "One\n\nTwo", with the line-height span on index 4.
            var indexNew = start
            if (indexNew > 0 && builder[indexNew - 1] != '\n') {
                builder.insert(indexNew, "\n")
                indexNew++
            }
            builder.insert(indexNew, "\n")
            builder.setSpan(
                LineHeightSpanStandard(lineHeight),
                indexNew,
                indexNew + 1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        // Closes the item with the base handler's appendNewLine, not the overridden ones in the
        // other handlers.
        appendNewLine(builder)
    }
}
