package ru.melrivel.app2.features.search.ui.items.filter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import ru.melrivel.app2.databinding.ItemFilterInputDisabledBinding
import regionfilter.CityViewModel
import regionfilter.RegionFilterViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity

/**
 * Filter row that shows the chosen city in a read-only input; tapping it hands the current city to
 * cityCallback, which may be null when none is chosen.
 */
class RegionFilterItem(
    carouselId: Long,
    private val cityCallback: (FilterCity?) -> Unit
) : BaseFilterItem(carouselId) {
    private val viewModel: RegionFilterViewModel by itemViewModel<CityViewModel>()

    override fun getItemViewModel(): Any {
        return viewModel
    }

    override fun getLayoutRes() = R.layout.item_filter_input_disabled
    override fun bindData(holder: RecyclerView.ViewHolder, data: Any?) {
        // A null payload clears the text rather than leaving the old city.
        val item = data as FilterCity?
        with(ItemFilterInputDisabledBinding.bind(holder.itemView)) {
            input.setText(item?.name ?: "")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        super.bind(holder, position)
        with(ItemFilterInputDisabledBinding.bind(holder.itemView)) {
            input.setHint(R.string.filter_city_hint)
            // Only the left padding is replaced; top, right and bottom keep the layout's values.
            input.setPadding(
                input.context.resources.getDimensionPixelSize(R.dimen.filter_city_left_padding),
                input.paddingTop,
                input.paddingRight,
                input.paddingBottom
            )

            input.compoundDrawablePadding =
                input.context.resources.getDimensionPixelSize(R.dimen.filter_city_drawable_padding)

            input.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_filter_city,
                0,
                0,
                0
            )
            // Fills the text from the view model on every bind, so a recycled holder never keeps
            // another item's city; a null city shows an empty field with the hint.
            input.setText(viewModel.city.value?.name ?: "")
            input.setOnClickListener {
                cityCallback(viewModel.city.value)
            }
        }
    }

    companion object {
        const val TYPE = 0
    }
}
