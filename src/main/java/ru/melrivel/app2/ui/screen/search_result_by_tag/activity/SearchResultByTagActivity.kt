/*
 * Hosts the search-by-tag screen. The base activity gets the layout, the navigation host container
 * id and the view model through three overrides.
 */
package ru.melrivel.app2.ui.screen.search_result_by_tag.activity

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.activity.BaseVMActivity

class SearchResultByTagActivity : BaseVMActivity<SearchResultByTagActivityViewModel>() {

    override fun getNavControllerContainerId(): Int =
        R.id.search_result_by_tag_container

    override fun getLayoutId(): Int =
        R.layout.activity_search_result_by_tag

    /**
     * Koin resolves this lazily by its Impl type through the module's viewModel definition, but
     * the field only exposes the interface.
     */
    private val viewModelInstance: SearchResultByTagActivityViewModel by viewModel<SearchResultByTagActivityViewModelImpl>()
    override fun getViewModel() = viewModelInstance
}
