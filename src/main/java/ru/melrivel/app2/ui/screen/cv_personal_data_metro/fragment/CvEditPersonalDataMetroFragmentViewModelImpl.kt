/*
 * Backs a screen for picking metro stations in the personal data part of a CV: it loads the
 * stations of the handler's region once in init and shows them as branch headers, each followed by
 * its stations. The handler's cvPersonalDataMetroStationsData holds the selection. Each change to
 * it reaches cvMetroStationsObserver, which copies it to selectedMetroStationData, recomputes
 * checkedStationIdSet and rebuilds listData. Station clicks mostly write to the handler and leave
 * the refresh to that observer, while branch expansion and the search query stay as local state. A
 * non-empty query switches to a second list builder whose headers are always expanded.
 */
package ru.melrivel.app2.ui.screen.cv_personal_data_metro.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.shared.mapper.filter.metrostation.toDataModel
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.edit.personal_data.EditCvPersonalDataHandler
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.metro_station.item.ItemMetroBranchHeader
import ru.melrivel.app2.ui.screen.metro_station.item.ItemMetroStation

class CvEditPersonalDataMetroFragmentViewModelImpl(
    dictionaryUseCase: DictionaryUseCase,
    private val editCvPersonalDataHandler: EditCvPersonalDataHandler
) :
    BaseViewModelImpl(), CvEditPersonalDataMetroFragmentViewModel {
    /**
     * listData is what the UI renders; listItems keeps the same list as last built.
     */
    override val listData: MutableLiveData<List<BaseListItem>> by lazy { MutableLiveData() }
    private var listItems: List<BaseListItem>? = null

    /**
     * Null or empty matches every station with a non-null name, because contains("") is true.
     */
    private var searchBarQuery: String? = null

    override val selectedMetroStationData: MutableLiveData<List<DataMetroStation>>
        by lazy { MutableLiveData() }

    /**
     * Built lazily so the same instance goes to observeForever in init and to removeObserver in
     * onCleared.
     */
    private val cvMetroStationsObserver: Observer<List<DataMetroStation>> by lazy {
        Observer<List<DataMetroStation>> { list ->
            selectedMetroStationData.value = list
            syncFilterAndListData()
        }
    }

    private var metroStationsDisposable: Disposable? = null

    /**
     * Starts empty, so lists built before the response have no rows; a response with a null body
     * sets this to null, which also gives an empty list.
     */
    private var dataMetroStationList: List<DataMetroStation>? = arrayListOf()
    /**
     * Holds local view state only; checkedStationIdSet is rewritten from the handler in
     * syncFilterAndListData and also changed directly by onAllMetroBranchSelected.
     */
    private val expandedBranchIdSet = mutableSetOf<Int>()
    private val checkedStationIdSet = mutableSetOf<Int>()

    private fun regenerateList() {
        listItems = generateListDataSet()
        listData.value = listItems
    }

    /**
     * A null or empty query rebuilds the collapsible list; any other query rebuilds the always
     * expanded search list.
     */
    private fun regenerateListSearch(listItem: String?) {
        listItems = if (listItem.isNullOrEmpty()) {
            generateListDataSet()
        } else {
            generateListDataSetWithoutCheckAll()
        }
        listData.value = listItems
    }

    private fun generateListDataSet(): List<BaseListItem> {
        val data = mutableListOf<BaseListItem>()
        // Matches names by case-insensitive substring, then groups by branch in order of first
        // appearance; e.g. matches in branches A, B, A give header A with its two stations, then
        // header B with its one.
        dataMetroStationList?.filter { station ->
            station.name?.contains(searchBarQuery ?: "", true) == true
        }?.groupBy { station ->
            station.metroBranch
        }?.forEach { (metroBranch, metroStations) ->
            data.add(
                ItemMetroBranchHeader(metroBranch, expandedBranchIdSet.contains(metroBranch.id), ::onMetroBranchHeaderItemClick)
            )
            // Station rows are emitted even for collapsed branches, each with its branch's
            // expanded flag and whether its id is in checkedStationIdSet.
            metroStations.forEach { metroStation ->
                data.add(
                    ItemMetroStation(metroStation, expandedBranchIdSet.contains(metroBranch.id), metroStation.id in checkedStationIdSet, ::onMetroStationItemClick)
                )
            }
        }
        return data
    }

    private fun generateListDataSetWithoutCheckAll(): List<BaseListItem> {
        val data = mutableListOf<BaseListItem>()
        // Headers here get no click callback and a fixed expanded flag, and station clicks go to
        // onMetroStationFilterItemClick so the search list is rebuilt after each pick.
        dataMetroStationList?.filter { station ->
            station.name?.contains(searchBarQuery ?: "", true) == true
        }?.groupBy { station ->
            station.metroBranch
        }?.forEach { (metroBranch, metroStations) ->
            data.add(ItemMetroBranchHeader(metroBranch, true))
            metroStations.forEach { metroStation ->
                data.add(
                    ItemMetroStation(metroStation, true, metroStation.id in checkedStationIdSet, ::onMetroStationFilterItemClick)
                )
            }
        }
        return data
    }

    override fun onMetroBranchHeaderItemClick(item: ItemMetroBranchHeader) {
        val id = item.data.id
        if (expandedBranchIdSet.contains(id)) {
            expandedBranchIdSet.remove(id)
        } else {
            expandedBranchIdSet.add(id)
        }
        regenerateList()
    }

    override fun onMetroStationItemClick(item: ItemMetroStation) {
        // The handler's selection is reset before this station is sent, and the list is not
        // rebuilt here: that waits for the handler's LiveData to notify cvMetroStationsObserver.
        editCvPersonalDataHandler.resetPersonalDataMetroStationSelection()
        val checked = item.data.id in checkedStationIdSet
        editCvPersonalDataHandler.onPersonalDataMetroStationSelectionChanged(item.data, !checked)
    }

    override fun onMetroStationFilterItemClick(item: ItemMetroStation) {
        editCvPersonalDataHandler.resetPersonalDataMetroStationSelection()
        val checked = item.data.id in checkedStationIdSet
        editCvPersonalDataHandler.onPersonalDataMetroStationSelectionChanged(item.data, !checked)
        // Rebuilds directly with the stored query so the search results stay in place after the
        // pick.
        regenerateListSearch(searchBarQuery)
    }

    override fun onMetroStationItemChipDeleteClick(dataMetroStation: DataMetroStation) {
        editCvPersonalDataHandler.onPersonalDataMetroStationSelectionChanged(dataMetroStation, false)
    }

    override fun onAllMetroBranchSelected(stations: List<DataMetroStation>) {
        // Each station needs a non-null id or !! throws. If every id is already checked the branch
        // is unchecked; otherwise all are checked, e.g. checked {1, 2} with branch {1, 2, 3} sends
        // true for all three.
        val stationsIds = stations.map { it.id!! }
        if (checkedStationIdSet.containsAll(stationsIds)) {
            checkedStationIdSet.removeAll(stationsIds)
            stations.forEach { metroStation ->
                editCvPersonalDataHandler.onPersonalDataMetroStationSelectionChanged(
                    metroStation,
                    false
                )
            }
        } else {
            checkedStationIdSet.addAll(stationsIds)
            stations.forEach { metroStation ->
                editCvPersonalDataHandler.onPersonalDataMetroStationSelectionChanged(metroStation, true)
            }
        }
    }

    override fun onSearchMetroStationQuery(query: String?) {
        searchBarQuery = query
        regenerateListSearch(query)
    }

    override fun resetMetroStation() {
        editCvPersonalDataHandler.resetPersonalDataMetroStationSelection()
        regenerateList()
    }

    // Marks as checked exactly the loaded stations that the handler has selected
    private fun syncFilterAndListData() {
        // With no handler value yet, checked state and list stay as they are; since this runs both
        // on handler updates and after stations load, whichever comes second produces the synced
        // list.
        if (editCvPersonalDataHandler.cvPersonalDataMetroStationsData.value != null) {
            dataMetroStationList?.forEach { ms ->
                if (editCvPersonalDataHandler.cvPersonalDataMetroStationsData.value!!.any { it.id == ms.id }) {
                    checkedStationIdSet.add(ms.id!!)
                } else {
                    checkedStationIdSet.remove(ms.id)
                }
            }
            regenerateList()
        }
    }

    init {
        isLoading.value = true
        editCvPersonalDataHandler.cvPersonalDataMetroStationsData.observeForever(cvMetroStationsObserver)

        // Stations are requested only when the handler has a region id; results are observed on
        // the main thread because the callbacks set LiveData values directly.
        editCvPersonalDataHandler.region.value?.id?.let { regionId ->
            metroStationsDisposable = dictionaryUseCase
                .getMetroStations(regionId.toInt())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { isLoading.value = false },
                    onSuccess = { response ->
                        isLoading.value = false
                        dataMetroStationList = response.response?.map { it.toDataModel() }
                        syncFilterAndListData()
                    }
                )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // observeForever is not tied to a lifecycle, so the handler's LiveData would keep this
        // observer, and through it this ViewModel, until it is removed here; the pending request
        // is disposed as well.
        editCvPersonalDataHandler.cvPersonalDataMetroStationsData.removeObserver(cvMetroStationsObserver)
        metroStationsDisposable?.dispose()
    }
}
