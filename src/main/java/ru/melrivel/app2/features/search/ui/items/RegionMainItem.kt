/*
 * Clickable row that shows a city through the city_main_label template. Its id is the hash of the
 * city name, and a tap passes that same name to onClick.
 */
package ru.melrivel.app2.features.search.ui.items

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ItemRegionMainBinding

class RegionMainItem(
    private val cityName: String,
    private val onClick: (String) -> Unit
) : BindableItem<ItemRegionMainBinding>(cityName.hashCode().toLong()) {

    override fun getLayout() =
        R.layout.item_region_main

    override fun initializeViewBinding(view: View) =
        ItemRegionMainBinding.bind(view)

    override fun bind(
        viewBinding: ItemRegionMainBinding,
        position: Int
    ) {
        with(viewBinding.tvCityMainText) {
            text =
                String.format(this.context.getString(R.string.city_main_label), cityName)
            // The qualified this@RegionMainItem is needed because a bare this inside with() is the
            // TextView.
            setOnClickListener { onClick(this@RegionMainItem.cityName) }
        }
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
