/*
 * Backs a metro-station picker for a CV's personal data, keeping a flat list of branch headers and
 * station rows in listData. At init it observes the handler's selected stations forever and, when
 * a region id exists, loads that city's stations on the main thread. Both the load result and each
 * selection change pass through syncFilterAndListData, which rebuilds checkedStationIdSet from the
 * handler's selection and regenerates the list. Single-station clicks only report to the handler
 * and never write checkedStationIdSet themselves. Expanded branches and the search query are local
 * state that shape each rebuild, and onCleared must undo the forever observer.
 */
package ru.melrivel.app2.ui.screen.cvpersonaldatametro.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.edit.personal_data.EditCvPersonalDataHandler
import ru.melrivel.app2.shared.mapper.filter.metrostation.toDataModel
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.metrostation.item.ItemMetroBranchHeader
import ru.melrivel.app2.ui.screen.metrostation.item.ItemMetroStation

/**
 * dictionaryUseCase is not kept as a property because it is only used in init.
 */
class CvEditPersonalDataMetroFragmentViewModelImpl(
    dictionaryUseCase: DictionaryUseCase,
    private val editCvPersonalDataHandler: EditCvPersonalDataHandler
) : BaseViewModelImpl(), CvEditPersonalDataMetroFragmentViewModel {

    override val listData: MutableLiveData<List<BaseListItem>> by lazy { MutableLiveData<List<BaseListItem>>() }
    override val selectedMetroStationData: MutableLiveData<List<DataMetroStation>> by lazy { MutableLiveData<List<DataMetroStation>>() }

    /**
     * Kept in a field so that onCleared can remove this same instance. It mirrors the selection
     * into selectedMetroStationData before syncing.
     */
    private val cvMetroStationsObserver: Observer<List<DataMetroStation>> by lazy {
        Observer<List<DataMetroStation>> {
            selectedMetroStationData.value = it
            syncFilterAndListData()
        }
    }

    /**
     * Starts as an empty list, so a sync before the request finishes produces an empty listData.
     */
    private var dataMetroStationList: List<DataMetroStation>? = listOf()
    private var listItems: List<BaseListItem>? = null

    /**
     * Branch ids toggled by header clicks. The search layout ignores this set and expands every
     * branch.
     */
    private val expandedBranchIdSet = mutableSetOf<Int>()
    /**
     * Only ids of loaded stations are added or removed by sync, so selected stations outside the
     * loaded city never enter it.
     */
    private val checkedStationIdSet = mutableSetOf<Int>()
    private var searchBarQuery: String? = null
    private var metroStationsDisposable: Disposable? = null

    init {
        // Reset to false in both the success and error callbacks of the request below.
        isLoading().value = true

        editCvPersonalDataHandler.cvPersonalDataMetroStationsData.observeForever(cvMetroStationsObserver)

        // Without a region id no request is made and metroStationsDisposable stays null.
        editCvPersonalDataHandler.region.value?.id?.let { cityId ->
            metroStationsDisposable = dictionaryUseCase.getMetroStations(cityId.toInt())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { response ->
                        isLoading().value = false
                        dataMetroStationList = response.response.map { it.toDataModel() }
                        syncFilterAndListData()
                    },
                    onError = {
                        isLoading().value = false
                    }
                )
        }
    }

    private fun regenerateList() {
        listItems = generateListDataSet()
        listData.value = listItems
    }

    /**
     * A null or empty query gives the collapsible layout; any other text gives the search layout.
     */
    private fun regenerateListSearch(query: String?) {
        listItems = query.isNullOrEmpty().let {
            if (it) {
                generateListDataSet()
            } else {
                generateListDataSetWithoutCheckAll()
            }
        }
        listData.value = listItems
    }

    private fun generateListDataSet(): List<BaseListItem> {
        val list = mutableListOf<BaseListItem>()

        val metros = dataMetroStationList

        if (metros != null) {
            // With an empty query, contains("") is true for every non-null name, so all named
            // stations pass. Stations with a null name are always dropped. Example: the query
            // "ark" matches "Park" because case is ignored.
            val filteredLocations =
                metros.filter { p -> p.name?.contains(query = searchBarQuery ?: "", ignoreCase = true) ?: false }

            // groupBy keeps first-appearance order, so branches and their stations follow the
            // order of the loaded list.
            val branches = filteredLocations.groupBy { it.metroBranch }

            branches.forEach { (metroBranch, list2) ->
                list.add(
                    ItemMetroBranchHeader(
                        item = metroBranch,
                        isExpanded = expandedBranchIdSet.contains(metroBranch.id),
                        onMetroBranchHeaderItemClick = ::onMetroBranchHeaderItemClick
                    )
                )

                // Stations carry the same expanded flag as their header.
                val stations = list2.map {
                    ItemMetroStation(
                        item = it,
                        isExpanded = expandedBranchIdSet.contains(metroBranch.id),
                        isSelected = checkedStationIdSet.contains(it.id),
                        onMetroStationItemClick = ::onMetroStationItemClick
                    )
                }

                list.addAll(stations)
            }
        }

        return list
    }

    // Search results: every branch is expanded and headers have no click handler
    private fun generateListDataSetWithoutCheckAll(): List<BaseListItem> {
        val list = mutableListOf<BaseListItem>()

        val metros = dataMetroStationList

        if (metros != null) {
            val filteredLocations =
                metros.filter { p -> p.name?.contains(query = searchBarQuery ?: "", ignoreCase = true) ?: false }

            val branches = filteredLocations.groupBy { it.metroBranch }

            branches.forEach { (branch, list2) ->
                list.add(
                    ItemMetroBranchHeader(
                        item = branch,
                        isExpanded = true,
                    )
                )

                val stations = list2.map {
                    ItemMetroStation(
                        item = it,
                        isExpanded = true,
                        isSelected = checkedStationIdSet.contains(it.id),
                        onMetroStationItemClick = ::onMetroStationFilterItemClick
                    )
                }

                list.addAll(stations)
            }
        }

        return list
    }

    /**
     * Toggles the branch, then rebuilds the list, still filtered by the current searchBarQuery.
     */
    override fun onMetroBranchHeaderItemClick(item: ItemMetroBranchHeader) {
        val metroId = item.item.id

        if (expandedBranchIdSet.contains(metroId)) {
            expandedBranchIdSet.remove(metroId)
        } else {
            expandedBranchIdSet.add(metroId)
        }

        regenerateList()
    }

    override fun onMetroStationItemClick(item: ItemMetroStation) {
        // Resets the handler's selection first, then reports the clicked station with the inverse
        // of its current checked flag.
        editCvPersonalDataHandler.resetPersonalDataMetroStationSelection()
        editCvPersonalDataHandler.onPersonalDataMetroStationSelectionChanged(
            item.item,
            !checkedStationIdSet.contains(item.item.id)
        )
    }

    override fun onMetroStationFilterItemClick(item: ItemMetroStation) {
        editCvPersonalDataHandler.resetPersonalDataMetroStationSelection()
        editCvPersonalDataHandler.onPersonalDataMetroStationSelectionChanged(
            item.item,
            !checkedStationIdSet.contains(item.item.id)
        )

        // syncFilterAndListData always rebuilds through generateListDataSet, so this call puts the
        // list back into the search layout while a query is set.
        regenerateListSearch(query = searchBarQuery)
    }

    override fun onMetroStationItemChipDeleteClick(dataMetroStation: DataMetroStation) {
        editCvPersonalDataHandler.onPersonalDataMetroStationSelectionChanged(
            dataMetroStation,
            false
        )
    }

    override fun onAllMetroBranchSelected(stations: List<DataMetroStation>) {
        // Each station needs an id; a null id throws here.
        val stationIdSet = stations.map { e -> e.id!! }

        // If every id is already checked, the whole branch is unchecked. Otherwise, even when
        // partly checked, all become checked. Example: with 2 of 3 checked, all 3 end up checked.
        if (checkedStationIdSet.containsAll(stationIdSet)) {
            checkedStationIdSet.removeAll(stationIdSet)

            stations.forEach {
                editCvPersonalDataHandler.onPersonalDataMetroStationSelectionChanged(it, false)
            }
        } else {
            // This path updates the local set directly and also reports each station to the
            // handler one by one.
            checkedStationIdSet.addAll(stationIdSet)

            stations.forEach {
                editCvPersonalDataHandler.onPersonalDataMetroStationSelectionChanged(it, true)
            }
        }
    }

    override fun onSearchMetroStationQuery(query: String?) {
        // Stored first because both generators filter by searchBarQuery rather than by a
        // parameter.
        searchBarQuery = query
        regenerateListSearch(query = query)
    }

    override fun resetMetroStation() {
        editCvPersonalDataHandler.resetPersonalDataMetroStationSelection()
        // Rebuilds at once in the collapsible layout, whatever query is stored.
        regenerateList()
    }

    private fun syncFilterAndListData() {
        // Does nothing until the handler has a value. Matching is by station id only.
        if (editCvPersonalDataHandler.cvPersonalDataMetroStationsData.value != null) {
            dataMetroStationList?.let { stationList ->
                stationList.forEach {
                    // This is a linear scan of the selection for each loaded station.
                    val isExists =
                        editCvPersonalDataHandler.cvPersonalDataMetroStationsData.value!!.firstOrNull { s -> s.id == it.id } != null

                    if (isExists) {
                        checkedStationIdSet.add(it.id!!)
                    } else {
                        checkedStationIdSet.remove(it.id)
                    }
                }

                regenerateList()
            }
        }
    }

    /**
     * Removes the forever observer added in init and disposes the metro station request.
     */
    override fun onCleared() {
        super.onCleared()

        // The safe call covers the case where no request was started.
        metroStationsDisposable?.dispose()

        editCvPersonalDataHandler.cvPersonalDataMetroStationsData.removeObserver(
            cvMetroStationsObserver
        )
    }
}
