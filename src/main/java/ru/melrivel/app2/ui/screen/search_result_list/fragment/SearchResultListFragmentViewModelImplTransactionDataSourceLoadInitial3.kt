/*
 * Handles an error in the initial page load. It clears the view model's loading flag, publishes
 * the throwable through errorData, then prints its stack trace.
 */
package ru.melrivel.app2.ui.screen.search_result_list.fragment

import ru.melrivel.app2.ui.screen.search_result_list.fragment.SearchResultListFragmentViewModelImpl.TransactionDataSource

//@formatter:off
private class SearchResultListFragmentViewModelImplTransactionDataSourceLoadInitial3(
    private val source: TransactionDataSource
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        source.viewModel.isLoading.value = false
        source.viewModel.errorData.value = error
        error.printStackTrace()
    }
}
//@formatter:on
