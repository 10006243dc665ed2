/*
 * Turns off the hide-relocation filter option, applies the filter, then refreshes the view model
 * so the results reload with the changed filter.
 */
package ru.melrivel.app2.ui.screen.search_result_list.fragment

import ru.melrivel.app2.ui.screen.search_result_list.fragment.SearchResultListFragmentViewModelImpl.TransactionDataSource

private class HideRelocationFilterAction(private val dataSource: TransactionDataSource) : () -> Unit {
    override fun invoke() {
        dataSource.viewModel.filterHandler.onHideRelocationChanged(false)
        dataSource.viewModel.filterHandler.applyFilter()
        dataSource.viewModel.refresh()
    }
}
