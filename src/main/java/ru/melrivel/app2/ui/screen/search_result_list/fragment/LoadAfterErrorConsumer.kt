/*
 * Error consumer for later page loads: if extractV4Error finds a V4 API error in the throwable, it
 * is published to the view model's apiV4Error; otherwise nothing happens.
 */
package ru.melrivel.app2.ui.screen.search_result_list.fragment

import io.reactivex.functions.Consumer
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.ui.screen.search_result_list.fragment.SearchResultListFragmentViewModelImpl.TransactionDataSource

private class LoadAfterErrorConsumer(private val dataSource: TransactionDataSource) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ApiErrorProcessor.extractV4Error(t)?.let {
            dataSource.viewModel.apiV4Error.value = it
        }
    }
}
