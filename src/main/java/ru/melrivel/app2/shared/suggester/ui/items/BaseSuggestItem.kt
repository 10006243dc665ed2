/*
 * Base for suggestion rows: it binds suggestText into the TextView that the subclass picks. When
 * highlighting is on, it paints the whole text gray and overlays black spans on the parts that
 * match the query. The query is read from SuggestResult once, at construction. The match pattern
 * is built by splitting the lowercased query at delimiter characters, so query words still match
 * text that separates them with other delimiters or with none. Subclasses turn highlighting off to
 * show plain black text.
 */
package ru.melrivel.app2.shared.suggester.ui.items

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding

import com.xwray.groupie.viewbinding.BindableItem

import ru.melrivel.app2.shared.suggester.R
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult

/**
 * Базовый элемент подсказки.
 * Если включена подсветка, текст подсказки выводится серым,
 * а совпадающие с запросом части - черным.
 */
internal abstract class BaseSuggestItem<B : ViewBinding> : BindableItem<B> {
    abstract fun getSuggestTextView(viewBinding: B): TextView
    abstract val suggestText: CharSequence

    /**
     * Fixed for the item's lifetime, so a new query needs new items.
     */
    private val query : String

    constructor(id: Long, suggestResult: SuggestResult<*>) : super(id) {
        query = suggestResult.query
    }

    constructor(suggestResult: SuggestResult<*>) : super() {
        query = suggestResult.query
    }

    open val highlightSuggestedText = true

    @CallSuper
    override fun bind(viewBinding: B, position: Int) {
        val textView = getSuggestTextView(viewBinding)
        val textColor: Int
        val text: CharSequence
        if (highlightSuggestedText) {
            textColor = R.color.gray
            val query = query
            // With an empty query, the whole text is marked black.
            text = if (query.isEmpty()) {
                SpannableString.valueOf(suggestText).apply {
                    setSpan(
                        ForegroundColorSpan(Color.BLACK),
                        0,
                        suggestText.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                val lowerCaseQuery = query.lowercase()
                SpannableString.valueOf(suggestText).apply {
                    val searchValues = buildString {
                        // The fold walks the delimiter matches, carrying the start of the current
                        // word. For example, "new-york" yields "(new)" plus the delimiter class
                        // and returns 4; the tail then adds "(york)". The resulting pattern
                        // matches "new york", "new,york" and "newyork".
                        val lastIndex = REGEX_WORD_DELIMITER.findAll(lowerCaseQuery).fold(0) { index, matchResult ->
                            val subQuery = lowerCaseQuery.substring(index, matchResult.range.first)

                            // A blank piece, from a leading delimiter or two delimiters in a row,
                            // adds no group but still adds a delimiter class.
                            if (subQuery.isNotBlank()) append("(${Regex.escape(subQuery)})")

                            append(REGEX_LAZY_M_ANY_CHAR_OF_SPECIAL_CHAR_IN_CLASS)

                            matchResult.range.last + 1
                        }

                        // Text after the last delimiter becomes the final group. A query ending in
                        // a delimiter has no tail group.
                        if (lastIndex < lowerCaseQuery.length) {
                            append("(")

                            val subQuery = lowerCaseQuery.substring(
                                startIndex = lastIndex,
                                endIndex = lowerCaseQuery.length
                            )

                            append(Regex.escape(subQuery))
                            append(")")
                        }
                    }

                    // If building the pattern or searching throws, getOrNull yields null and the
                    // text stays all gray. The search runs on the lowercased text, so matching
                    // ignores case.
                    runCatching {
                        Regex(pattern = searchValues)
                            .findAll(toString().lowercase())
                    }.getOrNull()?.forEach {
                        // Ranges found in the lowercased copy are clamped to the original length,
                        // because lowercase() may change the length of some characters.
                        val startIndex = it.range.first.takeIf { index -> index <= length } ?: length
                        val endIndex = (it.range.last + 1).takeIf { index -> index <= length } ?: length
                        setSpan(
                            ForegroundColorSpan(Color.BLACK),
                            startIndex,
                            endIndex,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        } else {
            textColor = R.color.black
            text = suggestText
        }
        // textColor holds a color resource id, resolved here through the view's context.
        textView.setTextColor(textView.context.getColor(textColor))
        textView.text = text
    }

    /**
     * The getter builds a new Regex on each access. The lazy constant uses the same character
     * class with *, so zero or more delimiters may sit between query words.
     */
    internal companion object {
        /**
         * Спецсимволы, разделяющие слова в запросе.
         */
        private val REGEX_WORD_DELIMITER
            get() = Regex("[\\s,.\\-:;\\\\!)($#№%\"'|_+=&<>]")

        /**
         * Любое количество разделителей между частями запроса.
         */
        private const val REGEX_LAZY_M_ANY_CHAR_OF_SPECIAL_CHAR_IN_CLASS = "[\\s,.\\-:;\\\\!)($#№%\"'|_+=&<>]*"
    }
}
