/*
 * Builds the grouped metro-station picker list for a search screen and keeps it in step with a
 * shared filter handler. The constructor subscribes to the handler's filter data and loads
 * stations for a region from the dictionary use case. Both the filter updates and the loaded
 * stations run through syncFilterAndListData, which rebuilds the set of checked station ids from
 * the filter and then regenerates the list. Clicks on stations, on a branch's select-all row, or
 * on chips are sent to the filter handler and applied at once. The observer and the subscription
 * are released in onCleared.
 */
package ru.melrivel.app2.ui.screen.search_metro.fragment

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
import ru.melrivel.app2.ui.screen.search_metro.item.ItemSearchMetroBranchHeader
import ru.melrivel.app2.ui.screen.search_metro.item.ItemSearchMetroStation
import ru.melrivel.app2.ui.screen.search_metro.item.ItemSearchSelectAllMetroBranchStations

/**
 * Holds the screen state in private mutable fields: the loaded stations, the current query, and
 * the expanded and checked id sets. Each list build reads these fields, so each handler must
 * update them before it calls a regenerate method.
 */
class SearchMetroStationFragmentViewModelImpl(
    private val filterHandler: FilterHandler,
    private val dictionaryUseCase: DictionaryUseCase
) : BaseViewModelImpl(), SearchMetroStationFragmentViewModel {

    private val listLiveData by lazy { MutableLiveData<List<BaseListItem>>() }
    private val filterLiveData by lazy { MutableLiveData<DataFilter>() }
    /**
     * Registered with observeForever in init rather than bound to a lifecycle, so it stays active
     * until onCleared removes it. Each emission replaces dataFilter, forwards it to filterData and
     * resyncs the checked ids.
     */
    private val filterObserver by lazy {
        Observer<DataFilter> { filter ->
            dataFilter = filter
            filterLiveData.value = dataFilter
            syncFilterAndListData()
        }
    }

    /**
     * Filled only by filterObserver; it stays null until the handler's filter data has emitted at
     * least once.
     */
    var dataFilter: DataFilter? = null
    private var listItems = listOf<BaseListItem>()

    /**
     * Read by both list builders, so the search text filters station names even when
     * regenerateList is called with no query argument.
     */
    private var searchBarQuery: String? = null

    private var metroStationsDisposable: Disposable? = null

    private var dataMetroStationList: List<DataMetroStation>? = mutableListOf()

    // маркеры для элементов:
    // Идентификаторы раскрытых веток метро
    private val expandedBranchIdSet = mutableSetOf<Int>()
    // Для отображения метро -> отмеченные станции
    private val checkedStationIdSet = mutableSetOf<Int>()

    init {
        filterHandler.filterData.observeForever(filterObserver)
        isLoading().value = true
        // Uses the filter's region id when dataFilter is already set by the time this line runs,
        // and otherwise falls back to the fixed region 3.
        val region = dataFilter?.location?.regionId?.toInt() ?: 3
        // On success the response is mapped to data models, and a missing response becomes an
        // empty list. On error only the loading flag is cleared, so the station list keeps its
        // initial value.
        metroStationsDisposable = dictionaryUseCase.getMetroStations(region)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { isLoading().value = false },
                onSuccess = {
                    isLoading().value = false
                    dataMetroStationList =
                        it.response.orEmpty().map { metroStationResponse -> metroStationResponse.toDataModel() }
                    syncFilterAndListData()
                    regenerateList()
                }
            )
    }

    /**
     * Does nothing until both the filter and the station list are present, so it takes effect
     * whichever of the two arrives last. For each loaded station it adds the id to the checked set
     * when the filter contains a station with that id, and removes it otherwise.
     */
    internal fun syncFilterAndListData() {
        if (dataFilter != null && dataMetroStationList != null) {
            dataMetroStationList?.forEach { metroStation ->
                if (dataFilter?.dataFilterMetroStationList?.none { it.id == metroStation.id } == true) {
                    checkedStationIdSet.remove(metroStation.id)
                } else {
                    checkedStationIdSet.add(metroStation.id!!)
                }
            }
            // Rebuilds with the current query, so a filter change does not drop the user's search
            // results.
            regenerateListSearch(searchBarQuery)
        }
    }

    private fun regenerateList() {
        listItems = generateListDataSet()
        listData.value = listItems
    }

    /**
     * An empty or null query gives the collapsible tree with select-all rows. Any other query
     * gives the flat, fully expanded view without select-all rows.
     */
    private fun regenerateListSearch(searchBarQuery: String?) {
        listItems =
            if (searchBarQuery.isNullOrEmpty()) generateListDataSet() else generateListDataSetWithoutCheckAll()
        listData.value = listItems
    }

    /**
     * Stations whose name is null are dropped, because the contains check falls back to false.
     * groupBy keeps the branches in the order of each branch's first station. Each branch adds a
     * header row, then a select-all row, then one row per station.
     */
    private fun generateListDataSet(): MutableList<BaseListItem> {
        val dataList = mutableListOf<BaseListItem>()

        dataMetroStationList?.let { metroStationsList ->
            // Что бы наш поиск не убивал дизайн списка, мы можем использовать группировку по веткам метро, которые уже приходят нам вместе со станциями метро.
            metroStationsList.filter { it.name?.contains(searchBarQuery ?: "", true) ?: false }
                // Группируем станции по веткам метро -> Map(ветка метро -> её станции (коллекция))
                .groupBy { it.metroBranch }
                // it - пара map.entry
                .forEach {

                    val branchHeaderItem = it.key

                    val totalStationCount = it.value.size
                    val checkedStationCount =
                        it.value.count { station -> checkedStationIdSet.contains(station.id) }
                    // For a branch of 4 stations with 4 checked, the select-all row shows
                    // selected; with 3 checked it does not.
                    val branchIsChecked = totalStationCount == checkedStationCount

                    val branchIsOpen: Boolean = if (
                        expandedBranchIdSet.contains(branchHeaderItem.id)
                    ) {
                        true
                    } else {
                        false
                    }

                    // The click handler captures this branch's station list, so toggling selects
                    // or clears exactly the stations that are listed under the branch.
                    val selectAllItem = ItemSearchSelectAllMetroBranchStations(
                        isVisible = branchIsOpen,
                        selected = branchIsChecked,
                        onClick = { _ -> onAllMetroBranchSelected(it.value) }
                    )

                    dataList.add(
                        // адаптер нам не важно какой тип, он лишь на всё это подписывается
                        // и выводит их конкретно. то есть лишь в момент вывода конкретного
                        // элемента (кейс) уже определяется как его отобразить в списке
                        ItemSearchMetroBranchHeader(branchHeaderItem,
                                                    branchIsOpen,
                                                    ::onMetroBranchHeaderItemClick
                        )
                    )

                    dataList.add(selectAllItem)

                    dataList.addAll(
                        it.value.map { metroStation ->
                            ItemSearchMetroStation(
                                metroStation,
                                branchIsOpen,
                                checkedStationIdSet.contains(metroStation.id),
                                ::onMetroStationItemClick
                            )
                        }
                    )
                }
        }
        return dataList
    }

    /**
     * Every branch is shown open. Its header is the plain ItemMetroBranchHeader, which has no
     * click handler, so branches cannot be collapsed while searching.
     */
    private fun generateListDataSetWithoutCheckAll(): MutableList<BaseListItem> {
        val dataList = mutableListOf<BaseListItem>()

        dataMetroStationList?.let { metroStationsList ->

            metroStationsList.filter {
                it.name?.contains(searchBarQuery ?: "", true) ?: false
            }
                .groupBy { it.metroBranch }
                .forEach {

                    val branchHeaderItem = it.key
                    val branchIsOpen = true

                    dataList.add(
                        ItemMetroBranchHeader(
                            branchHeaderItem, branchIsOpen
                        )
                    )

                    dataList.addAll(
                        it.value.map { metroStation ->
                            ItemSearchMetroStation(
                                metroStation,
                                true,
                                checkedStationIdSet.contains(metroStation.id),
                                ::onMetroStationFilterItemClick
                            )
                        }
                    )
                }
        }
        return dataList
    }

    /**
     * Toggles the branch's expanded state and rebuilds through regenerateList, which still applies
     * the current search text.
     */
    override fun onMetroBranchHeaderItemClick(item: ItemSearchMetroBranchHeader) {
        val branchId = item.getItem().id
        if (expandedBranchIdSet.contains(branchId)) {
            expandedBranchIdSet.remove(branchId)
        } else {
            expandedBranchIdSet.add(branchId)
        }
        regenerateList()
    }

    /**
     * Changes only the filter handler. The row is redrawn when the handler's filterData emits and
     * filterObserver resyncs the checked set.
     */
    override fun onMetroStationItemClick(item: ItemSearchMetroStation) {
        val metroStation = item.getItem()

        val isMetroStationChecked = checkedStationIdSet.contains(metroStation.id)
        filterHandler.onMetroStationSelectionChanged(metroStation, !isMetroStationChecked)
        filterHandler.applyFilter()
    }

    /**
     * Used by the search-view rows. After applying the change it also rebuilds the search view
     * directly.
     */
    override fun onMetroStationFilterItemClick(item: ItemSearchMetroStation) {
        val metroStation = item.getItem()
        val isMetroStationChecked = checkedStationIdSet.contains(metroStation.id)
        filterHandler.onMetroStationSelectionChanged(metroStation, !isMetroStationChecked)
        filterHandler.applyFilter()
        regenerateListSearch(searchBarQuery)
    }

    override fun onMetroStationItemChipDeleteClick(dataMetroStation: DataMetroStation) {
        filterHandler.onMetroStationSelectionChanged(dataMetroStation, false)
        filterHandler.applyFilter()
    }

    /**
     * For branch ids 1, 2 and 3 with only 1 and 2 checked, containsAll is false, so all three are
     * added and each is selected in the handler. Only when all three are already checked are they
     * all cleared.
     */
    override fun onAllMetroBranchSelected(stations: List<DataMetroStation>) {
        val stationIds = stations.map { it.id!! }

        if (checkedStationIdSet.containsAll(stationIds)) {
            // все станции ветки уже были выбраны, очищаем их все
            checkedStationIdSet.removeAll(stationIds)
            stations.forEach {
                filterHandler.onMetroStationSelectionChanged(
                    it,
                    false
                )
            }
        } else {
            // выбираем все станции ветки
            checkedStationIdSet.addAll(stationIds)
            stations.forEach {
                filterHandler.onMetroStationSelectionChanged(
                    it,
                    true
                )
            }
        }

        filterHandler.applyFilter()
    }

    // поиск у нас работает немного иначе, т.к. тут мы только фильтруем для списка станции,
    // и при включении/выключении в поиске станции, она сразу добавляется/убирается из фильтра,
    // не дожидаясь нажатия кнопки "Применить".
    override fun onSearchMetroStationQuery(searchMetroStationQuery: String?) {
        // Stored first because the list builders read the field rather than the argument.
        searchBarQuery = searchMetroStationQuery
        regenerateListSearch(searchMetroStationQuery)
    }

    override fun applyFilter() {
        filterHandler.applyFilter()
    }

    /**
     * Clears the metro selection in the handler and applies it. It then rebuilds the tree view
     * even if a search query is active.
     */
    override fun resetMetroStation() {
        filterHandler.resetMetroStation()
        filterHandler.applyFilter()
        regenerateList()
    }

    override val filterData: MutableLiveData<DataFilter> get() {
        return filterLiveData
    }

    override val listData: MutableLiveData<List<BaseListItem>> get() {
        return listLiveData
    }

    /**
     * The observer was added with observeForever, so it must be removed here explicitly. Disposing
     * the subscription stops a pending station load from updating this view model after it is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        filterHandler.filterData.removeObserver(filterObserver)
        metroStationsDisposable?.dispose()
    }

}
