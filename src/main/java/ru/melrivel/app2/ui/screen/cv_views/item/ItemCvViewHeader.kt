/*
 * Renders a date-group header from a date string in yyyy-MM-dd form. It shows the today string
 * when that date is today, and otherwise converts it to the dd MMMM pattern.
 */
package ru.melrivel.app2.ui.screen.cv_views.item

import android.text.format.DateUtils
import android.view.View
import android.widget.TextView

import ru.melrivel.app2.R
import ru.melrivel.app2.components.utils.TimeToCurrentConverter
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

data class ItemCvViewHeader(
    val date: String
) : BaseListItem(R.layout.item_cv_view_header) {

    override fun renderView(view: View, positionInAdapter: Int) {
        // An empty date clears the title, so the row keeps no text from an earlier bind.
        if (date.isNotEmpty()) {
            // The date is parsed with the yyyy-MM-dd pattern into a Long, which DateUtils.isToday
            // compares with the current day.
            if (DateUtils.isToday(TimeToCurrentConverter.convertToCurrentLong(longtimeFormat, date))) {
                view.findViewById<TextView>(R.id.title).text =
                    view.context.resources.getString(R.string.today_txt)
            } else {
                view.findViewById<TextView>(R.id.title).text =
                    TimeToCurrentConverter.convertToCurrent(longtimeFormat, timeFormat, date)
            }
        } else {
            view.findViewById<TextView>(R.id.title).text = ""
        }
    }

    /**
     * Returns the raw date string, not the formatted text.
     */
    override fun getItem(): String {
        return date
    }

    companion object {
        private const val longtimeFormat = "yyyy-MM-dd"
        private const val timeFormat = "dd MMMM"
    }
}
