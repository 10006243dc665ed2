/*
 * Renders one job response as a row in a Groupie list. bind fills the company line from an HTML
 * string resource, then sets the title, a formatted date, a dot for new activity and a status
 * badge whose text and tint depend on the response status. The item id comes from responseId, and
 * hasSameContentAs compares data so that list diffing can tell changed rows apart. bind keeps the
 * indicator view so that respondViewed can later mark data as shown and hide the dot without a
 * rebind.
 */
package ru.melrivel.app2.ui.screen.responds.item

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.components.dateformatter.DateFormatter
import ru.melrivel.app2.components.models.response.DataRespond
import ru.melrivel.app2.components.ui.extensions.gone
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.databinding.ItemRespondBinding

class ItemRespond(
    val data: DataRespond,
    private val onRender: (DataRespond) -> Unit,
    private val onClick: (DataRespond) -> Unit = {}
) : BindableItem<ItemRespondBinding>(data.responseId.toLong()) {

    // Null until the first bind; before then respondViewed only updates the flag.
    var respondIndicator: View? = null

    override fun getLayout(): Int = R.layout.item_respond

    override fun hasSameContentAs(other: Item<*>) = other is ItemRespond && other.data == data

    override fun initializeViewBinding(view: View): ItemRespondBinding = ItemRespondBinding.bind(view)

    override fun bind(viewBinding: ItemRespondBinding, position: Int) {
        // Called on every bind, rebinds after scrolling included, before any view is filled.
        onRender(data)
        val vacancy = data.vacancy
        viewBinding.company.text = if (vacancy?.company != null) {
            // Shadows the data property inside this branch. A null short description becomes an
            // empty string, while a null name is passed through as null.
            val data = arrayOf(
                vacancy.company?.name,
                vacancy.company?.descriptionShort.orEmpty()
            )
            // The formatted resource is parsed as HTML so that its markup styles the name and
            // description.
            Html.fromHtml(viewBinding.root.context.getString(R.string.colored_company_info, *data))
        } else {
            ""
        }

        respondIndicator = viewBinding.respondIndicator
        // The dot shows only when hasNew is true and isWasShowed is false; if either flag differs,
        // the view is GONE.
        viewBinding.respondIndicator.visibility =
            if (data.hasNew && !data.isWasShowed) View.VISIBLE else View.GONE

        // A null or an empty customPosition both give an empty title.
        viewBinding.title.text = if (data.vacancy?.customPosition.isNullOrEmpty()) {
            ""
        } else {
            data.vacancy?.customPosition
        }

        // A null lastModifiedDate makes let yield null, which clears the date text; otherwise the
        // value is converted from the first pattern to the second.
        viewBinding.date.text = data.lastModifiedDate?.let {
            DateFormatter.convertToCurrent(
                "yyyy-MM-dd kk:mm:ss",
                "dd MMMM yyyy, kk:mm",
                it
            )
        }

        viewBinding.content.setOnClickListener { onClick(data) }

        // Every status sets every view it uses, because recycled views keep their previous
        // state.
        if (data.respondStatus == DataRespond.Status.Hidden) {
            // Hidden keeps the normal layout but hides the badge.
            showActiveState(viewBinding)
            viewBinding.status.hide()
        } else when (data.respondStatus) {
            DataRespond.Status.Viewed -> {
                showActiveState(viewBinding)
                bindStatus(viewBinding.status, R.string.respond_status_viewed, 0xFFFAB131.toInt())
            }
            DataRespond.Status.Invited -> {
                showActiveState(viewBinding)
                bindStatus(viewBinding.status, R.string.respond_status_invited, 0xFF2BB76B.toInt())
            }
            DataRespond.Status.Rejected -> {
                showActiveState(viewBinding)
                bindStatus(viewBinding.status, R.string.respond_status_rejected, 0xFFFF4C4C.toInt())
            }
            DataRespond.Status.Archived -> {
                showActiveState(viewBinding)
                bindStatus(viewBinding.status, R.string.respond_status_archived, 0xFF9097A3.toInt())
            }
            DataRespond.Status.NoViewed -> {
                showActiveState(viewBinding)
                bindStatus(viewBinding.status, R.string.respond_status_no_view, 0xFF9097A3.toInt())
            }
            DataRespond.Status.Deleted -> {
                // Deleted hides the main group and the badge and shows the removal label instead.
                viewBinding.noRemovedGroup.visibility = View.GONE
                viewBinding.status.hide()
                viewBinding.vacancyRemoveLabel.show()
            }
            else -> {
                // do nothing
            }
        }
    }

    // Undoes the Deleted layout so that a recycled view shows the normal content.
    fun showActiveState(viewBinding: ItemRespondBinding) {
        viewBinding.noRemovedGroup.visibility = View.VISIBLE
        viewBinding.status.show()
        viewBinding.vacancyRemoveLabel.hide()
    }

    // The same color is applied to the text and the background tint.
    fun bindStatus(status: TextView, @StringRes stringId: Int, @ColorInt color: Int) {
        status.setTextColor(color)
        status.text = status.context.getString(stringId)
        status.background.setTint(color)
    }

    fun respondViewed() {
        // Changes data in place, so a later bind keeps the dot hidden.
        data.isWasShowed = true
        respondIndicator?.gone()
    }

    companion object
}
