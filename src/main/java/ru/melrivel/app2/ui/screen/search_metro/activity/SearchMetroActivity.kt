/*
 * Wires a base activity to its layout, the container hosting its navigation controller, and a
 * Koin-provided view model.
 */
package ru.melrivel.app2.ui.screen.search_metro.activity

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.activity.BaseVMActivity

class SearchMetroActivity : BaseVMActivity<SearchMetroActivityViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_search_metro

    override fun getNavControllerContainerId(): Int = R.id.search_metro_nav

    /**
     * Koin lazily resolves the Impl registered in searchMetroActivityModule but exposes it only
     * through the interface type.
     */
    private val viewModelInstance: SearchMetroActivityViewModel by viewModel<SearchMetroActivityViewModelImpl>()
    override fun getViewModel() = viewModelInstance
}
