/*
 * Ends a block element so that its text starts on a new line and is followed by an empty line
 * carrying a BlockSpacingSpan. onTagEnd first checks the character before start and then calls
 * closeBlock. If either step throws an IndexOutOfBoundsException, onError gets the builder length
 * with start and end, and the block is still closed.
 */
package app.html

import android.text.SpannableStringBuilder
import android.text.Spanned
import ru.melrivel.app2.features.resume.create.ui.position.ScheduleClickListener
import markup.ElementNode
import spans.BlockSpacingSpan

/**
 * Обработчик тегов, добавляющих переносы строк.
 */
class NewLineSpanHandler(private val indentLevel: Int, private val onError: (exception: Throwable, message: String) -> Unit) : ScheduleClickListener() {
    override fun onTagEnd(node: ElementNode, builder: SpannableStringBuilder, start: Int, end: Int) {
        // добавляем на строку перенос строки если перед ней не было переноса
        if (start > 0) {
            try {
                // Runs only when the previous character is not already a newline. A whitespace
                // character at start is replaced, which keeps the length the same; otherwise one
                // character is inserted. When start equals the length, builder[start] throws and
                // the error path runs.
                if (builder[start - 1] != '\n') {
                    // пробельный символ заменяем переносом строки, иначе вставляем перенос
                    if (builder[start].isWhitespace()) {
                        builder.replace(start, start + 1, "\n")
                    } else {
                        builder.insert(start, "\n")
                    }
                }
            } catch (exception: IndexOutOfBoundsException) {
                val message = StringBuilder()
                    .append("Error occurred with builder size: ")
                    .append(builder.length)
                    .append(", start: ")
                    .append(start)
                    .append(", end: ")
                    .append(end)
                    .toString()
                onError(exception, message)
                closeBlock(builder)
                return
            }
        }
        try {
            closeBlock(builder)
        } catch (exception: IndexOutOfBoundsException) {
            val message = StringBuilder()
                .append("Error occurred with builder size: ")
                .append(builder.length)
                .append(", start: ")
                .append(start)
                .append(", end: ")
                .append(end)
                .toString()
            onError(exception, message)
            closeBlock(builder)
        }
    }

    /**
     * For the text "ab" this appends two newlines, giving "ab\n\n", and the span covers only the
     * last one. Text that already ends in a newline gets just one more.
     */
    override fun closeBlock(builder: SpannableStringBuilder) {
        // добавляем перенос, если текст не заканчивается переносом
        if (builder.isNotEmpty() && builder.last() != '\n') {
            builder.append("\n")
        }
        // всегда добавляем пустую строку в конец блока
        builder.append("\n")

        val position = builder.lastIndex
        builder.setSpan(
            BlockSpacingSpan(indentLevel),
            position,
            position + 1,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }
}
