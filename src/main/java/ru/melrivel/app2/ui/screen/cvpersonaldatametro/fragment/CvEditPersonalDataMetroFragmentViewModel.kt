/*
 * Sets the contract between the metro picker fragment and its view model. There are two observable
 * streams: the station list items and the selected stations. Handlers for user actions feed back
 * into them. The fragment calls the search, chip delete and reset handlers.
 */
package ru.melrivel.app2.ui.screen.cvpersonaldatametro.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.vm.BaseViewModel
import ru.melrivel.app2.ui.screen.metrostation.item.ItemMetroBranchHeader
import ru.melrivel.app2.ui.screen.metrostation.item.ItemMetroStation

interface CvEditPersonalDataMetroFragmentViewModel : BaseViewModel {

    /**
     * Holds the mixed items the fragment renders: branch headers and stations.
     */
    val listData: MutableLiveData<List<BaseListItem>>

    /**
     * Read-only for observers. The fragment turns each entry into one chip, in list order.
     */
    val selectedMetroStationData: LiveData<List<DataMetroStation>>

    fun onMetroBranchHeaderItemClick(item: ItemMetroBranchHeader)

    fun onMetroStationFilterItemClick(item: ItemMetroStation)

    fun onMetroStationItemClick(item: ItemMetroStation)

    fun onSearchMetroStationQuery(query: String?)

    fun onMetroStationItemChipDeleteClick(item: DataMetroStation)

    fun onAllMetroBranchSelected(selectedMetroStations: List<DataMetroStation>)

    fun resetMetroStation()
}
