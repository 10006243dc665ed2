/*
 * Describes what the metro screen's fragment uses from its view model: observable station rows and
 * selected stations, plus handlers for search, item clicks, chip deletion and reset. The fragment
 * shown only observes the data and calls the search, chip-delete and reset handlers.
 */
package ru.melrivel.app2.ui.screen.cv_personal_data_metro.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.vm.BaseViewModel
import ru.melrivel.app2.ui.screen.metro_station.item.ItemMetroBranchHeader
import ru.melrivel.app2.ui.screen.metro_station.item.ItemMetroStation

interface CvEditPersonalDataMetroFragmentViewModel : BaseViewModel {
    /**
     * Declared mutable, unlike selectedMetroStationData, so anyone holding the interface could
     * post to it; the fragment only observes it.
     */
    val listData: MutableLiveData<List<BaseListItem>>

    val selectedMetroStationData: LiveData<List<DataMetroStation>>

    /**
     * Receives null when the edit text reports null text.
     */
    fun onSearchMetroStationQuery(query: String?)

    fun onMetroStationFilterItemClick(item: ItemMetroStation)

    fun onMetroBranchHeaderItemClick(item: ItemMetroBranchHeader)

    fun onAllMetroBranchSelected(stations: List<DataMetroStation>)

    fun onMetroStationItemClick(item: ItemMetroStation)

    fun onMetroStationItemChipDeleteClick(dataMetroStation: DataMetroStation)

    fun resetMetroStation()
}
