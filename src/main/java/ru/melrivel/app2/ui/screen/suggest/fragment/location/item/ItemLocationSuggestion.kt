/*
 * Renders one MapKit suggestion as a two-line list row, with the display text as the title and the
 * subtitle text below it, and hands the wrapped item to the click callback.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.location.item

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.yandex.mapkit.search.SuggestItem
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

/**
 * Елемент списка для отображения варианта локации.
 */
class ItemLocationSuggestion(
    private val data: SuggestItem,
    private val onClick: (SuggestItem) -> Unit = {},
) : BaseListItem(R.layout.item_suggester_2_lines) {

    override fun renderView(view: View, positionInAdapter: Int) {

        val title = data.displayText
        val address = data.subtitle?.text

        view.findViewById<TextView>(R.id.title).text = title
        view.findViewById<TextView>(R.id.text).text = address
        // The second line is hidden when the subtitle is null, empty or whitespace only, so such
        // rows show just the title.
        view.findViewById<TextView>(R.id.text).isVisible = !address.isNullOrBlank()

        // The default callback does nothing, so rows built without onClick ignore taps.
        view.setOnClickListener { onClick(data) }
    }

    override fun getItem(): Any {
        return data
    }
}
