/*
 * Converts one loaded page of vacancy search results into list items for a PageKeyedDataSource
 * loadAfter callback. Vacancies become ItemSearchResultList entries whose ids go to the view model
 * and to page analytics. A header shown once per data source, a rating item, a last-page switch or
 * relocation card and a say-you item paced by totalLoad are then added before delivery.
 */
package ru.melrivel.app2.ui.screen.search_result_list.fragment

import androidx.paging.PageKeyedDataSource
import ru.melrivel.app2.components.extension.isSwitchExcluded
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SearchVacancyResponse
import ru.melrivel.app2.ui.screen.search_result_list.fragment.SearchResultListFragmentViewModelImpl.TransactionDataSource
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemRating
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSayYouResultList
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSearchResultList
import ru.melrivel.app2.ui.screen.search_result_near.item.ItemVelveRexHeader

private class LoadAfterResultHandler(
    private val dataSource: TransactionDataSource,
    private val params: PageKeyedDataSource.LoadParams<Long>,
    private val searchId: String,
    private val callback: PageKeyedDataSource.LoadCallback<Long, Any>
) : (Pair<ApiV4SearchVacancyResponse, Boolean>) -> Unit {
    override fun invoke(param: Pair<ApiV4SearchVacancyResponse, Boolean>) {
        val (data, shouldRate) = param
        val ids = ArrayList<Int>()
        /**
         * Позиция добавления ItemVelveRexHeader
         */
        var similarPosition = -1

        // Vacancies with a penalty are dropped when the relocation A/B target is active
        val mappedList = data.vacancies
            .mapIndexedNotNull { index, modelVac ->
                modelVac
                    .takeIf { modelVac.penalty <= 0 || !dataSource.viewModel.abTestingManager.isWithoutShiftRelocationTarget() }
                    ?.let {
                        // index comes from the unfiltered list, but penalised vacancies are kept
                        // only when nothing is filtered out, so it matches the position in
                        // mappedList.
                        if (similarPosition < 0 && modelVac.penalty > 0) {
                            similarPosition = index
                        }
                        ids.add(modelVac.id)
                        ItemSearchResultList(
                            modelVac.toDataModel(),
                            dataSource.viewModel::onItemClick,
                            dataSource.viewModel::onItemStarClick,
                            dataSource.viewModel.isExtendedVacancySnippet
                        )
                    }
            }.toMutableList()

        // Appends this page's ids to those already posted, starting from empty when the value is
        // null.
        dataSource.viewModel.loadedVacanciesIds.apply {
            postValue(value.orEmpty() + ids)
        }
        dataSource.sendABAnalyticsShowSearchPage(params.key, ids, searchId)

        // isSimilarWasAdded lives on the data source, so the header is inserted at most once
        // across all of its pages.
        if (!dataSource.isSimilarWasAdded && similarPosition >= 0) {
            mappedList.add(similarPosition, ItemVelveRexHeader())
            dataSource.isSimilarWasAdded = true
        }
        // Appended only when the response asks for a rating and none is currently shown; showed()
        // records that it is now shown.
        if (shouldRate && !dataSource.viewModel.rateState.isCurrentShow()) {
            mappedList.add(ItemRating(dataSource.viewModel.rateDelegate))
            dataSource.viewModel.rateState.showed()
        }

        // Pages are assumed to hold 20 items; maxPageOffset is total / 20, so a total of 45 gives
        // 2, and only a short, non-empty page with key 2 can get the card.
        if (mappedList.size < 20 && mappedList.isNotEmpty()) {
            data.total?.let { total ->
                val maxPageOffset = total / 20L
                if (maxPageOffset == params.key) {
                    val cardRelocationHidden = dataSource.dataFilter?.isHideRelocation ?: false
                    val cardSicUnavailable = dataSource.dataFilter?.isSwitchExcluded() == true
                    if (
                        dataSource.viewModel.abTestingManager.isWithoutShiftRelocationTarget() &&
                        (cardRelocationHidden || cardSicUnavailable)
                    ) {
                        mappedList.add(
                            dataSource.initSwitchRelocationItem(
                                cardRelocationHidden,
                                cardSicUnavailable
                            )
                        )
                    }
                }
            }
        }
        // totalLoad cycles 0, 1, 2, 0: at 0 the say-you item goes at position 10, or at the end if
        // there are fewer items; at 1 it is appended only to a non-empty page; at 2 none is added.
        // Other values change nothing.
        when (dataSource.viewModel.totalLoad.value) {
            0 -> {
                if (mappedList.size >= 10) {
                    mappedList.add(
                        10,
                        ItemSayYouResultList(dataSource.viewModel::onItemSayTouClick)
                    )
                } else {
                    mappedList.add(ItemSayYouResultList(dataSource.viewModel::onItemSayTouClick))
                }
                dataSource.viewModel.totalLoad.postValue(1)
            }
            1 -> {
                if (mappedList.isNotEmpty()) {
                    mappedList.add(ItemSayYouResultList(dataSource.viewModel::onItemSayTouClick))
                }
                dataSource.viewModel.totalLoad.postValue(2)
            }
            2 -> {
                dataSource.viewModel.totalLoad.postValue(0)
            }
        }
        // The next key is params.key + 1, and af_search is logged for each loaded page.
        callback.onResult(mappedList, params.key + 1)
        dataSource.viewModel.appsFlyerAnalyticsManager.logAppsFlyerEvent("af_search")
    }
}
