/*
 * A list row that shows one region's full name in a chip. Tapping the chip's close icon passes
 * that same region to an optional delete callback.
 */
package ru.melrivel.app2.ui.screen.cvjobwishes.item

import android.view.View

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.databinding.ItemWishCityCvBinding
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemWishCvCity(
    private val region: DataDictionaryRegion,
    private val onDelete: ((DataDictionaryRegion) -> Unit)? = null,
) : BaseListItem(R.layout.item_wish_city_cv) {

    override fun getItem(): DataDictionaryRegion = region

    override fun renderView(view: View, positionInAdapter: Int) {
        with(ItemWishCityCvBinding.bind(view)) {
            city.setText(region.fullName)
            city.setOnCloseIconClickListener {
                // With no callback given, tapping the close icon does nothing.
                onDelete?.invoke(region)
            }
        }
    }
}
