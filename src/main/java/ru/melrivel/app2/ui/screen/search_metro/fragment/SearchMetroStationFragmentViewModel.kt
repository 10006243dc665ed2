/*
 * Declares the contract between the metro station screen and its view model: two observable
 * LiveData holders, plus handlers for search text, station, branch-header and chip clicks, reset,
 * and applying the filter.
 */
package ru.melrivel.app2.ui.screen.search_metro.fragment

import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.vm.BaseViewModel
import ru.melrivel.app2.ui.screen.search_metro.item.ItemSearchMetroBranchHeader
import ru.melrivel.app2.ui.screen.search_metro.item.ItemSearchMetroStation

interface SearchMetroStationFragmentViewModel : BaseViewModel {
    /**
     * Exposed as mutable types, so callers could post values. The fragment only observes them.
     */
    val listData: MutableLiveData<List<BaseListItem>>
    val filterData: MutableLiveData<DataFilter>
    fun applyFilter()
    fun resetMetroStation()
    /**
     * Nullable because the fragment forwards a null query when the search field's text is null.
     */
    fun onSearchMetroStationQuery(query: String?)
    fun onAllMetroBranchSelected(stations: List<DataMetroStation>)
    fun onMetroStationItemClick(item: ItemSearchMetroStation)
    fun onMetroStationFilterItemClick(item: ItemSearchMetroStation)
    fun onMetroStationItemChipDeleteClick(dataMetroStation: DataMetroStation)
    fun onMetroBranchHeaderItemClick(item: ItemSearchMetroBranchHeader)
}
