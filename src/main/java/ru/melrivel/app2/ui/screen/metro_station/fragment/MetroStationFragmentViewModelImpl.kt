/*
 * Backs a metro-station picker: it loads the stations of one region once at construction and turns
 * them into a flat list of branch headers, select-all rows and station rows published through
 * listData. Checked state lives in checkedStationIdSet and is copied from the shared filter
 * whenever filterHandler.filterData emits. Row clicks send selection changes to filterHandler and
 * call applyFilter rather than editing the list directly. A non-empty search query switches to a
 * layout where every branch is expanded and select-all rows are left out.
 */
package ru.melrivel.app2.ui.screen.metro_station.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.shared.mapper.filter.metrostation.toDataModel
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.metro_station.item.ItemMetroBranchHeader
import ru.melrivel.app2.ui.screen.metro_station.item.ItemMetroStation
import ru.melrivel.app2.ui.screen.metro_station.item.ItemSelectAllMetroBranchStations

class MetroStationFragmentViewModelImpl(
    private val filterHandler: FilterHandler,
    private val dictionaryUseCase: DictionaryUseCase
) :
    BaseViewModelImpl(),
    MetroStationFragmentViewModel {

    override val listData: MutableLiveData<List<BaseListItem>> by lazy {
        MutableLiveData()
    }

    override val filterData: MutableLiveData<DataFilter> by lazy {
        MutableLiveData()
    }

    /**
     * Holds the last list pushed to listData.
     */
    private var listItems: List<BaseListItem>? = null

    private var searchBarQuery: String? = null

    /**
     * Each filter emission is stored, republished to the screen, and then used to recompute which
     * stations are checked.
     */
    private val filterObserver: Observer<DataFilter> by lazy {
        Observer<DataFilter> { data ->
            dataFilter = data
            filterData.value = dataFilter
            syncFilterAndListData()
        }
    }
    var dataFilter: DataFilter? = null
    /**
     * Starts as an empty list, so a filter emission that arrives before the stations load syncs
     * nothing and publishes an empty list.
     */
    private var dataMetroStationList: List<DataMetroStation>? = arrayListOf()

    /**
     * Branch ids are toggled only by header clicks; the search layout ignores this set and shows
     * every branch expanded.
     */
    private val expandedBranchIdSet = mutableSetOf<Int>()
    private val checkedStationIdSet = mutableSetOf<Int>()

    private var stationsDisposable: Disposable? = null

    init {
        // observeForever is not tied to a lifecycle, so onCleared must remove the observer; it
        // also delivers any current value at once, so dataFilter may already be set below.
        filterHandler.filterData.observeForever(filterObserver)
        isLoading().value = true
        // Falls back to the default region when the filter has no region yet
        val regionId = dataFilter?.location?.regionId ?: 3L
        // Stations are requested once for the chosen region; a null response becomes an empty
        // list, and on error the old empty list stays.
        stationsDisposable = dictionaryUseCase.getMetroStations(regionId.toInt())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading().value = false
                },
                onSuccess = { response ->
                    isLoading().value = false
                    dataMetroStationList = response.response.orEmpty().map { it.toDataModel() }
                    syncFilterAndListData()
                    regenerateList()
                }
            )
    }

    private fun regenerateList() {
        listItems = generateListDataSet()
        listData.value = listItems
    }

    /**
     * A null or empty query gives the grouped layout with select-all rows; any other query gives
     * the search layout.
     */
    private fun regenerateListSearch(query: String?) {
        listItems = if (query.isNullOrEmpty()) {
            generateListDataSet()
        } else {
            generateListDataSetWithoutCheckAll()
        }
        listData.value = listItems
    }

    private fun generateListDataSet(): List<BaseListItem> {
        val listLocal = mutableListOf<BaseListItem>()
        val metroStations = dataMetroStationList ?: return listLocal
        // Stations with a null name are always dropped; groupBy keeps branches in the order they
        // first appear.
        metroStations.filter { it.name?.contains(searchBarQuery.orEmpty(), ignoreCase = true) ?: false }
            .groupBy { metroStation -> metroStation.metroBranch }.forEach { (metroBranch, list) ->
                val isCheckedAll = list.count { checkedStationIdSet.contains(it.id) } == list.size

                listLocal.add(
                    ItemMetroBranchHeader(
                        metroBranch,
                        expandedBranchIdSet.contains(metroBranch.id),
                        ::onMetroBranchHeaderItemClick
                    )
                )

                listLocal.add(
                    ItemSelectAllMetroBranchStations(
                        expandedBranchIdSet.contains(metroBranch.id),
                        isCheckedAll, { onAllMetroBranchSelected(list) }
                    )
                )

                list.forEach { metroStation ->
                    listLocal.add(
                        ItemMetroStation(
                            metroStation,
                            expandedBranchIdSet.contains(metroBranch.id),
                            checkedStationIdSet.contains(metroStation.id),
                            ::onMetroStationItemClick
                        )
                    )
                }
            }

        return listLocal
    }

    /**
     * Every header and station is passed true for expanded, and station clicks go to
     * onMetroStationFilterItemClick so the search list is rebuilt right after.
     */
    private fun generateListDataSetWithoutCheckAll(): List<BaseListItem> {
        val listLocal = mutableListOf<BaseListItem>()
        val metroStations = dataMetroStationList ?: return listLocal

        metroStations.filter { it.name?.contains(searchBarQuery.orEmpty(), ignoreCase = true) ?: false }
            .groupBy { metroStation -> metroStation.metroBranch }.forEach { (metroBranch, list) ->

                listLocal.add(
                    ItemMetroBranchHeader(
                        metroBranch, true
                    )
                )

                list.forEach { metroStation ->
                    listLocal.add(
                        ItemMetroStation(
                            metroStation,
                            true,
                            checkedStationIdSet.contains(metroStation.id),
                            ::onMetroStationFilterItemClick
                        )
                    )
                }
            }

        return listLocal
    }

    /**
     * Only the local expand state changes, so no filter call is made.
     */
    override fun onMetroBranchHeaderItemClick(item: ItemMetroBranchHeader) {
        val metroBranchId = item.getItem().id
        if (expandedBranchIdSet.contains(metroBranchId)) {
            expandedBranchIdSet.remove(metroBranchId)
        } else {
            expandedBranchIdSet.add(metroBranchId)
        }
        regenerateList()
    }

    /**
     * The current check is inverted and sent to the handler, but checkedStationIdSet is not
     * touched; the checkmark changes only when the filter observer resyncs.
     */
    override fun onMetroStationItemClick(item: ItemMetroStation) {
        val metroStation = item.getItem()
        checkedStationIdSet.contains(metroStation.id).also {
            filterHandler.onMetroStationSelectionChanged(metroStation, !it)
        }
        filterHandler.applyFilter()
    }

    override fun onMetroStationFilterItemClick(item: ItemMetroStation) {
        val metroStation = item.getItem()
        checkedStationIdSet.contains(metroStation.id).also {
            filterHandler.onMetroStationSelectionChanged(metroStation, !it)
        }
        filterHandler.applyFilter()
        // Rebuilds the search layout at once with the current query.
        regenerateListSearch(searchBarQuery)
    }

    override fun onMetroStationItemChipDeleteClick(dataMetroStation: DataMetroStation) {
        filterHandler.onMetroStationSelectionChanged(dataMetroStation, false)
        filterHandler.applyFilter()
    }

    /**
     * Station ids are forced non-null here. If all given stations are checked, all are unchecked;
     * otherwise all are checked, so 2 of 3 checked becomes 3 of 3.
     */
    override fun onAllMetroBranchSelected(stations: List<DataMetroStation>) {
        val stationsIds = stations.map { it.id!! }

        if (checkedStationIdSet.containsAll(stationsIds)) {
            checkedStationIdSet.removeAll(stationsIds)

            stations.forEach { metroStation ->
                filterHandler.onMetroStationSelectionChanged(metroStation, false)
            }
        } else {
            checkedStationIdSet.addAll(stationsIds)

            stations.forEach { metroStation ->
                filterHandler.onMetroStationSelectionChanged(metroStation, true)
            }
        }
        filterHandler.applyFilter()
    }

    /**
     * The query is stored first, because both list builders read searchBarQuery rather than this
     * parameter.
     */
    override fun onSearchMetroStationQuery(query: String?) {
        searchBarQuery = query
        regenerateListSearch(query)
    }

    override fun applyFilter() {
        filterHandler.applyFilter()
    }

    /**
     * Clears the handler's station selection and applies the filter before rebuilding the grouped
     * layout.
     */
    override fun resetMetroStation() {
        filterHandler.resetMetroStation()
        filterHandler.applyFilter()
        regenerateList()
    }

    /**
     * Does nothing until both the filter and the station list exist. A loaded station is checked
     * exactly when its id appears in dataFilterMetroStationList.
     */
    private fun syncFilterAndListData() {
        val filterData = dataFilter ?: return
        val dataMetroStationList = dataMetroStationList ?: return
        dataMetroStationList.forEach { metroStation ->
            val filterPosition = filterData.dataFilterMetroStationList.find { it.id == metroStation.id }
            if (filterPosition == null) {
                checkedStationIdSet.remove(metroStation.id)
            } else {
                checkedStationIdSet.add(metroStation.id!!)
            }
        }
        regenerateListSearch(searchBarQuery)
    }

    /**
     * Removing the observer is needed because it was added with observeForever; disposing stops a
     * pending station request from updating this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        filterHandler.filterData.removeObserver(filterObserver)
        stationsDisposable?.dispose()
    }
}
