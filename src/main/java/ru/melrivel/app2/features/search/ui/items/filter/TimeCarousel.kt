/*
 * A carousel for a time filter with an Int value. Its view model is a TimeFilterViewModel, created
 * lazily through Koin and exposed as TimeFilterView. getFilters gives five fixed chips whose ids
 * are 0, 1, 3, 7 and 30, and selects the one whose id equals the value. Clicks go through
 * TimeCarouselTagItemClick.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import android.content.Context
import ru.melrivel.app2.R
import search.filter.items.FilterChipItem
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import timefilter.TimeFilterView
import timefilter.TimeFilterViewModel

@OptIn(KoinInternalApi::class)
class TimeCarousel(id: Long): BaseCarouselItem<Int, TimeFilterView>(id) {

    private val filterViewModel by lazy { ViewModelProvider(this, getViewModelFactory({ ViewModelOwner(this) }, TimeFilterViewModel::class, null, null, scope = scope)).get(TimeFilterViewModel::class.java) }

    override fun getViewModel(): TimeFilterView {
        return filterViewModel
    }

    /**
     * The chip id is the value it stands for. Value 7 selects only the chip with id 7, while null
     * or an unlisted value such as 14 selects none.
     */
    override fun getFilters(context: Context, value: Int?): List<FilterData> {
        val intValue = value as Int?

        return listOf(
                FilterData(0, context.getString(R.string.time_filter_any), intValue != null && intValue == 0),
                FilterData(1, context.getString(R.string.time_filter_today), intValue != null && 1 == intValue),
                FilterData(3, context.getString(R.string.time_filter_three_days), intValue != null && 3 == intValue),
                FilterData(7, context.getString(R.string.time_filter_seven_days), intValue != null && 7 == intValue),
                FilterData(30, context.getString(R.string.time_filter_thirty_days), intValue != null && 30 == intValue)
        )
    }

    override fun getTagItem(field: FilterData, onItemClick: (field: FilterData) -> Unit): FilterChipItem {
        // The handler gets this carousel and the update callback that BaseCarouselItem creates on
        // each bind.
        return FilterChipItem(field, TimeCarouselTagItemClick(this, onItemClick))
    }
}
