/*
 * Renders a tappable row that reports how many more work place addresses exist, and passes taps to
 * the supplied callback. It also implements ShowMoreGroup, so an owning ShowMoreExpandableGroup
 * can register itself through setShowMoreExpandableGroup. That reference is only stored here.
 */
package ru.melrivel.app2.features.vacancy.ui.items

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem

import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ItemWorkPlaceShowMoreBinding
import ru.melrivel.app2.shared.list.groups.ShowMoreExpandableGroup
import ru.melrivel.app2.shared.list.groups.ShowMoreGroup

class WorkPlaceShowMoreItem(
    private val count: Int,
    private val onClickListener: () -> Unit
) : BindableItem<ItemWorkPlaceShowMoreBinding>(), ShowMoreGroup {

    private var expandableGroup: ShowMoreExpandableGroup? = null

    override fun bind(viewBinding: ItemWorkPlaceShowMoreBinding, position: Int) {
        with(viewBinding.tvMoreAddresses) {
            // count both picks the plural form and fills in the number, so a count of 3 selects
            // the form for three and inserts "3".
            text = resources.getQuantityString(R.plurals.additional_work_places, count, count)
            // The listener is set again on every bind, so a recycled view always calls this item's
            // callback.
            setOnClickListener { onClickListener() }
        }
    }

    override fun getLayout() = R.layout.item_work_place_show_more

    override fun initializeViewBinding(view: View) = ItemWorkPlaceShowMoreBinding.bind(view)

    override fun setShowMoreExpandableGroup(group: ShowMoreExpandableGroup) {
        this.expandableGroup = group
    }

    companion object {
        private const val DEFAULT_SPAN = 0
    }
}
