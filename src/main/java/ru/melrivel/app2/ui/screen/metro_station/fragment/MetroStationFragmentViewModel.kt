/*
 * Declares what a metro-station picker screen and its state holder share: the view observes
 * filterData and listData, and forwards search text, taps on station, branch and chip items, and
 * the apply and reset actions to the methods below.
 */
package ru.melrivel.app2.ui.screen.metro_station.fragment

import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.vm.BaseViewModel
import ru.melrivel.app2.ui.screen.metro_station.item.ItemMetroBranchHeader
import ru.melrivel.app2.ui.screen.metro_station.item.ItemMetroStation

interface MetroStationFragmentViewModel : BaseViewModel {
    val filterData: MutableLiveData<DataFilter>
    val listData: MutableLiveData<List<BaseListItem>>

    /**
     * The query is nullable, so an implementation must accept a null search text as well as an
     * empty one.
     */
    fun onSearchMetroStationQuery(query: String?)
    fun onMetroStationItemClick(item: ItemMetroStation)
    fun onMetroBranchHeaderItemClick(item: ItemMetroBranchHeader)
    fun onAllMetroBranchSelected(stations: List<DataMetroStation>)
    fun onMetroStationFilterItemClick(item: ItemMetroStation)
    fun onMetroStationItemChipDeleteClick(dataMetroStation: DataMetroStation)
    fun applyFilter()
    fun resetMetroStation()
}
