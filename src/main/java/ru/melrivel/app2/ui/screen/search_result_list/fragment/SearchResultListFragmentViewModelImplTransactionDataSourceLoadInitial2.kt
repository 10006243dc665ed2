/*
 * Handles the first page of a paged vacancy search. It maps vacancies to list items, records their
 * ids for analytics and the view model, and passes the page to the PageKeyedDataSource callback.
 * Results below one full page get relocation-switch and feedback items appended. A header marks
 * where penalized vacancies begin.
 */
package ru.melrivel.app2.ui.screen.search_result_list.fragment

import androidx.paging.PageKeyedDataSource
import ru.melrivel.app2.components.extension.isSwitchExcluded
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SearchVacancyResponse
import ru.melrivel.app2.ui.screen.search_result_list.fragment.SearchResultListFragmentViewModelImpl.TransactionDataSource
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSayYouResultList
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSearchResultList
import ru.melrivel.app2.ui.screen.search_result_near.item.ItemVelveRexHeader

//@formatter:off
private class SearchResultListFragmentViewModelImplTransactionDataSourceLoadInitial2(
    private val source: TransactionDataSource,
    private val searchId: String,
    private val callback: PageKeyedDataSource.LoadInitialCallback<Long, Any>
) : (ApiV4SearchVacancyResponse) -> Unit {
    override fun invoke(response: ApiV4SearchVacancyResponse) {
        source.viewModel.total.value = response.relevant ?: 0

        val idList = mutableListOf<Int>()
        // This is the index of the first vacancy with a positive penalty. It is only set when
        // nothing is filtered out, so the original index equals the item's position in items.
        var similarIndex = -1

        //Snippets with penalty are hidden in the relocation experiment
        val items = response.vacancies.mapIndexedNotNull { index, item ->
            if (item.penalty > 0 && source.viewModel.abTestingManager.isWithoutShiftRelocationTarget())
                null
            else {
                if (similarIndex < 0 && item.penalty > 0) {
                    similarIndex = index
                }
                idList.add(item.id)

                ItemSearchResultList(
                    dataResultSnippet = item.toDataModel(),
                    interactionListener = source.viewModel::onItemClick,
                    favoritesListener = source.viewModel::onItemStarClick,
                    isExtended = source.viewModel.isExtendedVacancySnippet
                )
            }
        }.toMutableList()

        // Only the ids of vacancies kept after filtering are sent.
        source.sendABAnalyticsShowSearchPage(
            id = 0L,
            idList = idList,
            searchId = searchId
        )

        source.viewModel.loadedVacanciesIds.postValue(idList)

        if (similarIndex >= 0) {
            // Inserting at similarIndex puts the header just before the first penalized vacancy.
            // For example, index 3 pushes that vacancy to 4.
            items.add(similarIndex, ItemVelveRexHeader())
            source.isSimilarWasAdded = true
        }

        // Fewer than 20 items means the whole result fits into the first page
        if (items.size < 20) {
            if (items.size > 0) {
                source.viewModel.isEmptyList.value = false

                // With no filter, both flags are false, so the relocation switch item is never
                // added.
                val isHider = source.dataFilter?.isHideRelocation() ?: false
                val isExcluded = source.dataFilter?.isSwitchExcluded() ?: false

                if (source.viewModel.abTestingManager.isWithoutShiftRelocationTarget() && (isHider || isExcluded)) {
                    items.add(
                        source.initSwitchRelocationItem(isHider, isExcluded)
                    )
                }

                items.add(ItemSayYouResultList(SayYouItemClickListener(source.viewModel)))
            } else {
                source.viewModel.isEmptyList.value = true
            }
        } else {
            // The size includes any inserted header, so 19 vacancies plus the header count as 20
            // and land here. No trailing items are added in this case.
            source.viewModel.isEmptyList.value = false

            source.viewModel.totalLoad.postValue(0)
        }

        // A null previous key and 1L as the next key make page 1 the next page the paging library
        // asks for.
        callback.onResult(items, null, 1L)
        source.viewModel.isLoading.value = false

    }
}
//@formatter:on
