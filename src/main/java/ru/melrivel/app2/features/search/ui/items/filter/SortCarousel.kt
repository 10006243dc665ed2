/*
 * A sort-order carousel built on BaseCarouselItem. Its value is a Sort, and its view model is a
 * SortFilterViewModelImpl from Koin. getFilters maps the value to four fixed chips with ids 1 to
 * 4, and the chip matching the Sort's field is selected. Clicks go through
 * SortCarouselTagItemClick, which gets this carousel and the parent's update callback.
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
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SortDirection
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SortField
import ru.melrivel.app2.features.search.presentation.filter.items.sort.SortFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.sort.SortFilterViewModelImpl

@OptIn(KoinInternalApi::class)
class SortCarousel(id: Long) : BaseCarouselItem<Sort, SortFilterViewModel>(id) {

    /**
     * getFilters compares only the field of these four values and never their direction.
     */
    val relevanceSort = Sort(SortField.RELEVANCE, SortDirection.DESC)
    val distanceSort = Sort(SortField.DISTANCE, SortDirection.ASC)
    val dateSort = Sort(SortField.DATE, SortDirection.ASC)
    val salarySort = Sort(SortField.SALARY, SortDirection.ASC)

    /**
     * Built on first use from the item's scope and exposed as SortFilterViewModel. No
     * applyLinkToScope step is done here.
     */
    private val filterViewModel by lazy { ViewModelProvider(this, getViewModelFactory({ ViewModelOwner(this) }, SortFilterViewModelImpl::class, null, null, scope = scope)).get(SortFilterViewModelImpl::class.java) }

    override fun getViewModel(): SortFilterViewModel {
        return filterViewModel
    }

    override fun getFilters(context: Context, value: Sort?): List<FilterData> {
        // Example: a Sort with field DATE selects only chip 3. A null Sort leaves all four chips
        // unselected, because null never equals a field.
        val sort = value as Sort?

        val relevance = sort?.field == relevanceSort.field
        val distance = sort?.field == distanceSort.field
        val date = sort?.field == dateSort.field
        val salary = sort?.field == salarySort.field

        return listOf(
                FilterData(1, context.getString(R.string.relevancy_sort_title), relevance),
                FilterData(2, context.getString(R.string.distance_sort_title), distance),
                FilterData(3, context.getString(R.string.date_sort_title), date),
                FilterData(4, context.getString(R.string.salary_sort_title), salary)
        )
    }

    override fun getTagItem(field: FilterData, onItemClick: (field: FilterData) -> Unit): FilterChipItem {
        // Each chip gets a click handler holding this carousel and the callback passed in by
        // BaseCarouselItem.
        return FilterChipItem(field, SortCarouselTagItemClick(this, onItemClick))
    }

}
