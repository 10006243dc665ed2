/*
 * Hosts the search filter navigation graph. It reads the filter type from the launching intent and
 * passes it to the graph as start arguments, and it resolves its view model lazily through Koin.
 */
package ru.melrivel.app2.ui.screen.search_filter.activity

import android.os.Bundle
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.domain.enums.NavType
import ru.melrivel.app2.shared.core.ui.activity.BaseVMActivity

class SearchFilterActivity : BaseVMActivity<SearchFilterActivityViewModel>() {

    override fun getLayoutId() = R.layout.activity_search_filter

    private val viewModelInstance: SearchFilterActivityViewModel by lazy {
        getViewModel<SearchFilterActivityViewModelImpl>()
    }
    override fun getViewModel() = viewModelInstance

    override fun getNavControllerContainerId() = R.id.search_filter_nav

    @NavType
    private val filterType: Int by lazy {
        // Falls back to 0 when the intent carries no such extra.
        intent.getIntExtra(FILTER_TYPE_KEY, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = Bundle()
        bundle.putInt(FILTER_TYPE_KEY, filterType)
        // Runs after super.onCreate and sends the value under the same "filterType" key that
        // SearchFilterActivityArgs reads.
        navController.setGraph(R.navigation.search_filter_graph, bundle)
    }

}
