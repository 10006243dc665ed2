package app.html

import android.text.SpannableStringBuilder
import android.text.Spanned
import ru.melrivel.app2.features.resume.create.ui.position.ScheduleClickListener
import markup.ElementNode
import spans.BlockSpacingSpan
import spans.DispatcherType
import ru.melrivel.app2.features.resume.create.ui.position.ExperienceClickListener

/**
 * Обработчик тега li внутри списков ol и ul.
 */
class ListSpanBuilder(
    private val blockIndent: Int,
    private val listStart: Int,
    private val bulletIndent: Int
) : ScheduleClickListener() {

    override fun onTagStart(node: ElementNode, builder: SpannableStringBuilder) {
        // удаляем переносы строк (br) в начале содержимого тега
        for (child in node.children.toList()) {
            if (child is ElementNode && child.name == "br") {
                node.children.remove(child)
            } else {
                break
            }
        }
    }

    override fun onTagEnd(node: ElementNode, builder: SpannableStringBuilder, start: Int, end: Int) {
        var newStart = start
        var newEnd = end
        // 1) Вставляем пробел («диапазон» на «точку»);
        if (newStart == end) {
            // An empty item gets one character so the marker span below is not zero-length.
            builder.append(" ")
            // Расширяем конец диапазона, чтобы он не был пустым
            newEnd++
        }
        // 2) Узнаём, какой по счёту тег <li> это в его <ol> / <ul>
        val parent = node.parent
        val numberInList = if (parent != null) {
            val li = parent.children.filterIsInstance<ElementNode>()
            // Zero-based position among element siblings only, so text nodes are not counted; -1
            // when there is no parent.
            li.indexOf(node)
        } else {
            -1
        }

        // 3) Добавляем маркер в зависимости от тега, внутри которого он находится
        when (node.parent?.name) {
            "ul" -> builder.setSpan(ExperienceClickListener(listStart, bulletIndent), newStart, newEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            "ol" -> builder.setSpan(DispatcherType(listStart, numberInList + 1), newStart, newEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            else -> Unit
        }
        // 4) Проверяем: были ли перед этим другие пункты в списке (равны ли более 0);
        // 5) Если да, то добавляем перед пунктом отступ по вертикали;
        if (numberInList > 0) {
            // If the preceding text does not end a line, a newline is added first so the spacing
            // line stands on its own; newStart moves past it.
            if (newStart > 0 && builder[newStart - 1] != '\n') {
                builder.insert(newStart, "\n")
                newStart++
            }
            builder.insert(newStart, "\n")
            // The first item (index 0) gets no leading vertical spacing; only later items do.
            builder.setSpan(BlockSpacingSpan(blockIndent), newStart, newStart + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        // 6) Завершаем блок;
        closeBlock(builder)
    }
}
