/*
 * Renders one row of a list of CV views, built with Groupie view binding. The title shows a fixed
 * "unauthorized user" label when the entry's id is 0. Otherwise it shows HTML-formatted text made
 * from the name and the first branch's name. The row also shows the entry's time and hands its
 * data to the click callback.
 */
package ru.melrivel.app2.ui.screen.cvviews.item

import android.content.res.ColorStateList
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.components.dateformatter.DateFormatter
import ru.melrivel.app2.components.models.cv.views.DataCvView
import ru.melrivel.app2.databinding.ItemCvViewBinding

data class ItemCvView(
    val data: DataCvView,
    val onClick: (DataCvView) -> Unit = {}
) :
    BindableItem<ItemCvViewBinding>() {
    override fun bind(viewBinding: ItemCvViewBinding, position: Int) {
        with(viewBinding) {
            // The title's original colors are stored as a tag under its own id on the first bind.
            // A recycled row that was turned blue_black for an unauthorized entry can then get its
            // original colors back.
            val defaultColors = title.getTag(title.id) as? ColorStateList
                ?: title.textColors.also { title.setTag(title.id, it) }
            if (data.id == 0) {
                title.text = title.context.getString(R.string.unathorized_user)
                title.setTextColor(ContextCompat.getColor(title.context, R.color.blue_black))
            } else {
                title.setTextColor(defaultColors)
                // With an empty branch list the second format argument is an empty string, so only
                // the name is filled in.
                title.text = Html.fromHtml(
                    title.context.getString(
                        R.string.colored_company_info,
                        data.name,
                        data.offerBranchList.firstOrNull()?.name.orEmpty()
                    )
                )
            }

            // The time is only passed through the formatter; the input and output patterns are the
            // same, both using the 0-23 hour field.
            time.text = DateFormatter.convertToCurrent(
                inputFormatTime = "HH:mm",
                outFormatTime = "HH:mm",
                timeString = data.time
            )

            // The listener is replaced on every bind, so a recycled row reports the data it
            // currently shows and not the data of an earlier entry.
            root.setOnClickListener { onClick(data) }
        }
    }

    override fun getLayout() = R.layout.item_cv_view

    // Only the data is compared, so two items with different onClick lambdas count as having the
    // same content.
    override fun hasSameContentAs(other: Item<*>): Boolean = this === other ||
            other is ItemCvView && this.data == other.data

    override fun initializeViewBinding(view: View) = ItemCvViewBinding.bind(view)

    companion object
}
