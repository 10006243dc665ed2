/*
 * Shows the chosen city in a filter field that is not typed into, with a city hint and icon, and
 * passes the current city to cityCallback when the field is tapped. The text is set in two places:
 * bindData sets it from the given city, and bind sets it from the view model's filterValue.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import android.annotation.SuppressLint
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import ru.melrivel.app2.databinding.ItemFilterInputDisabledBinding
import ru.melrivel.app2.features.search.presentation.filter.items.city.CityFilterViewModelImpl
import ru.melrivel.app2.features.search.presentation.filter.items.city.CityFilterViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity

class RegionFilterItem(
    carouselId: Long,
    private val cityCallback: (FilterCity?) -> Unit
) : BaseFilterItem<FilterCity, CityFilterViewModel>(carouselId) {
    override val viewModel: CityFilterViewModel by itemViewModel<CityFilterViewModelImpl>()

    override fun getLayout() = R.layout.item_filter_input_disabled
    override fun bindData(holder: GroupieViewHolder, data: FilterCity?) {
        val item = data as FilterCity?
        with(ItemFilterInputDisabledBinding.bind(holder.itemView)) {
            // A null city leaves the field empty, so the view does not keep earlier text.
            fieldInputFilter.setText(item?.name ?: "")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(holder: GroupieViewHolder, position: Int) {
        super.bind(holder, position)
        with(ItemFilterInputDisabledBinding.bind(holder.itemView)) {
            fieldInputFilter.setHint(R.string.filter_city_hint)
            // Only the left padding comes from the dimension resource. Top, right and bottom are
            // read back from the view, so they keep their layout values.
            fieldInputFilter.setPadding(
                fieldInputFilter.context.resources.getDimensionPixelSize(R.dimen.filter_city_left_padding),
                fieldInputFilter.paddingTop,
                fieldInputFilter.paddingRight,
                fieldInputFilter.paddingBottom
            )

            fieldInputFilter.compoundDrawablePadding =
                fieldInputFilter.context.resources.getDimensionPixelSize(R.dimen.filter_city_drawable_padding)

            // The ids are for left, top, right and bottom, and 0 means no drawable, so the icon
            // shows on the left only.
            fieldInputFilter.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_filter_city,
                0,
                0,
                0
            )
            fieldInputFilter.setText(viewModel.filterValue.value?.name ?: "")
            // The value is read when the tap happens, not at bind time, so the callback gets the
            // latest city, which may be null.
            fieldInputFilter.setOnClickListener {
                cityCallback(viewModel.filterValue.value)
            }
        }
    }

    companion object {
        const val TYPE = 0
    }
}
