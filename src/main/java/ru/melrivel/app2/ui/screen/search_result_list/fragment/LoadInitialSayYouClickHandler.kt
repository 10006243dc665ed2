/*
 * Passes the clicked Int value unchanged to the view model's onItemSayTouClick handler.
 */
package ru.melrivel.app2.ui.screen.search_result_list.fragment

private class LoadInitialSayYouClickHandler(private val viewModel: SearchResultListFragmentViewModelImpl) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        viewModel.onItemSayTouClick(p1)
    }
}
