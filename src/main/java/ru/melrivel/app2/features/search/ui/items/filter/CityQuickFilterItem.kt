package ru.melrivel.app2.features.search.ui.items.filter

import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import android.content.Context
import org.koin.androidx.viewmodel.ViewModelOwner
import lz.QuickFilter
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.search.presentation.filter.items.city.CityFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.city.CityFilterViewModelImpl

class CityQuickFilterItem(
    onFilterClick: (filter: QuickFilter) -> Unit
) : BaseQuickFilterItem<FilterCity, CityFilterViewModel>(QuickFilter.City, onFilterClick) {
    /**
     * The view model is resolved lazily from this item's own viewModelStore, and the instance
     * requested is CityFilterViewModelImpl.
     */
    override val viewModel: CityFilterViewModel by lazy {
        ViewModelProvider(this@CityQuickFilterItem, getViewModelFactory({ ViewModelOwner(this@CityQuickFilterItem) }, CityFilterViewModelImpl::class, scope = scope)).get(CityFilterViewModelImpl::class.java)
    }

    /**
     * When no city is chosen, the generic city title is shown instead of a city name.
     */
    override fun getLabel(context: Context, isSet: Boolean, data: FilterCity?) =
        data?.name ?: context.getString(R.string.filter_title_city)

    /**
     * The filter counts as set only when a city with a non-null name is present, so a city whose
     * name is null reads as unset.
     */
    override fun isFilterSet(data: FilterCity?) = data?.name != null
}
