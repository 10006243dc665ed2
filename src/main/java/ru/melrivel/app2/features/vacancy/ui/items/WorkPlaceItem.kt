/*
 * Shows one work place address as a list row, with an item id taken from the address hash so rows
 * with equal addresses share the same id.
 */
package ru.melrivel.app2.features.vacancy.ui.items

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.cv.DataWorkPlace
import ru.melrivel.app2.databinding.ItemWorkPlaceBinding

/**
 * Any item whose address is null gets the fixed id -100.
 */
class WorkPlaceItem(
    private val place: DataWorkPlace
) : BindableItem<ItemWorkPlaceBinding>(place.address?.hashCode()?.toLong() ?: -100L) {

    override fun bind(viewBinding: ItemWorkPlaceBinding, position: Int) {
        viewBinding.tvWorkPlaceAddress.text = place.address
    }

    override fun getLayout() = R.layout.item_work_place

    override fun initializeViewBinding(view: View) = ItemWorkPlaceBinding.bind(view)

    companion object
}
