/*
 * Renders a date header for the CV-views list. A "yyyy-MM-dd" string is shown as the "today" label
 * when it falls on the current day. Any other date is reformatted to day, full month name and
 * year, and an empty string leaves the title blank.
 */
package ru.melrivel.app2.ui.screen.cvviews.item

import android.text.format.DateUtils
import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.components.dateformatter.DateFormatter
import ru.melrivel.app2.databinding.ItemCvViewHeaderBinding

data class ItemCvViewHeader(val date: String) : BindableItem<ItemCvViewHeaderBinding>() {
    override fun bind(viewBinding: ItemCvViewHeaderBinding, position: Int) {
        with(viewBinding) {
            // An empty date clears the title, with no "today" check or formatting.
            if (date.isNotEmpty()) {
                // The string is turned into milliseconds so that DateUtils.isToday can check it
                // against the device's current day.
                if (DateUtils.isToday(
                        DateFormatter.convertToCurrentLong(
                            "yyyy-MM-dd",
                            date
                        )
                    )
                ) {
                    title.text = title.context.resources.getString(R.string.today_txt)
                } else {
                    title.text = DateFormatter.convertToCurrent(
                        inputFormatTime = "yyyy-MM-dd",
                        outFormatTime = "dd MMMM yyyy",
                        timeString = date
                    )
                }
            } else {
                title.text = ""
            }
        }
    }

    override fun getLayout() = R.layout.item_cv_view_header

    /**
     * Headers are equal in content only when their date strings match exactly.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        this === other || other is ItemCvViewHeader && date == other.date

    override fun initializeViewBinding(view: View) = ItemCvViewHeaderBinding.bind(view)

    companion object
}
