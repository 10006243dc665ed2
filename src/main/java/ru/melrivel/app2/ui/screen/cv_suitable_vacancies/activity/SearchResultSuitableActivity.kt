/*
 * Hosts the suitable-vacancies result screen. The base activity reads the layout, the navigation
 * container id and the view model from these overrides.
 */
package ru.melrivel.app2.ui.screen.cv_suitable_vacancies.activity

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.activity.BaseVMActivity

class SearchResultSuitableActivity : BaseVMActivity<SearchResultSuitableActivityViewModel>() {

    /**
     * Koin resolves this lazily as the concrete Impl from searchResultSuitableActivityModule, and
     * getViewModel exposes it through the interface type.
     */
    private val viewModel by viewModel<SearchResultSuitableActivityViewModelImpl>()

    override fun getLayoutId(): Int = R.layout.activity_suitable_result
    override fun getNavControllerContainerId(): Int = R.id.suitable_result_nav_container
    override fun getViewModel(): SearchResultSuitableActivityViewModel = viewModel

}
