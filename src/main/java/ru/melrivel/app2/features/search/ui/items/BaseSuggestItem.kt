/*
 * A Groupie list item that shows a suggestion text and highlights the parts that match the user's
 * query. Subclasses supply the text and the TextView to fill. bind either passes the text through
 * unchanged or paints each match of the query black with foreground spans. mustMakeSuggestTextBold
 * chooses which of the two happens.
 */
package ru.melrivel.app2.features.search.ui.items

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult

abstract class BaseSuggestItem : Item {

    protected open val mustMakeSuggestTextBold: Boolean = true
    /**
     * Taken from the SuggestResult in both constructors, so each item remembers the query that
     * produced it.
     */
    private val query: String

    constructor(id: Long, suggestResult: SuggestResult<*>) : super(id) {
        query = suggestResult.query
    }

    constructor(suggestResult: SuggestResult<*>) : super() {
        query = suggestResult.query
    }

    protected abstract val suggestText: CharSequence

    protected abstract fun getSuggestTextView(viewHolder: GroupieViewHolder): TextView

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The flag is read at bind time, so a subclass override is already in effect.
        val suggestText = if (mustMakeSuggestTextBold) {
            makeSuggestQueryBlack()
        } else {
            suggestText
        }
        getSuggestTextView(viewHolder).text = suggestText
    }

    private fun makeSuggestQueryBlack(): CharSequence {
        val queryLength = query.length
        // An empty query matches nothing, so the whole text is painted black instead.
        return if (queryLength == 0) {
            SpannableString.valueOf(suggestText).apply {
                setSpan(ForegroundColorSpan(Color.BLACK), 0, suggestText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else {
            SpannableString.valueOf(suggestText).apply {
                // Matching ignores case. For the query "an" and the text "Android Manager",
                // matches are found at 0 and 9, giving spans 0–2 and 9–11.
                var startIndex = indexOf(query, 0, true)
                while (startIndex >= 0) {
                    val endIndex = startIndex + queryLength
                    setSpan(ForegroundColorSpan(Color.BLACK), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    // The search goes on from the end of the last match, so spans never overlap
                    // and the loop ends once indexOf returns -1.
                    startIndex = indexOf(query, endIndex, true)
                }
            }
        }
    }
}
