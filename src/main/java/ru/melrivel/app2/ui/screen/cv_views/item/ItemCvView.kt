/*
 * Binds one CV-view row: a title, a time and a click handler on the whole row. A zero id shows a
 * placeholder string in a fixed colour, and any other id shows company info built from HTML. The
 * title's first text colours are cached in a view tag, so a later bind of the same view with a
 * non-zero id can restore them after the fixed colour was applied.
 */
package ru.melrivel.app2.ui.screen.cv_views.item

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.collections.firstOrNull

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.cv.views.DataCvView
import ru.melrivel.app2.components.utils.TimeToCurrentConverter
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

data class ItemCvView(
    val data: DataCvView,
    val onClick: (DataCvView) -> Unit = {}
) : BaseListItem(R.layout.item_cv_view) {

    override fun renderView(view: View, positionInAdapter: Int) {
        val title = view.findViewById<TextView>(R.id.title)
        // The tag keeps the colours read on the first bind, and later binds reuse it instead of
        // textColors, which may still hold the placeholder colour.
        val defaultColors = title.getTag(R.id.title) as? ColorStateList
            ?: title.textColors.also { title.setTag(R.id.title, it) }
        if (data.id == 0) {
            view.findViewById<TextView>(R.id.title).text =
                view.context.getString(R.string.unathorized_user)
            view.findViewById<TextView>(R.id.title).setTextColor(Color.parseColor("#051125"))
        } else {
            title.setTextColor(defaultColors)
            // The second argument is the first offer branch name, or an empty string when the list
            // is empty.
            view.findViewById<TextView>(R.id.title).text = Html.fromHtml(
                view.context.getString(
                    R.string.colored_company_info,
                    data.name,
                    data.offerBranchList.firstOrNull()?.name ?: ""
                )
            )
        }
        // HH:mm is passed as both the input and the output pattern of the converter.
        view.findViewById<TextView>(R.id.time).text =
            TimeToCurrentConverter.convertToCurrent(timeFormat, timeFormat, data.time)
        view.findViewById<ConstraintLayout>(R.id.root).setOnClickListener {
            // The root carries the listener, so a tap anywhere on the row passes this item's data
            // to onClick.
            onClick(data)
        }
    }

    override fun getItem(): DataCvView {
        return data
    }

    companion object {
        private const val timeFormat = "HH:mm"
    }
}
