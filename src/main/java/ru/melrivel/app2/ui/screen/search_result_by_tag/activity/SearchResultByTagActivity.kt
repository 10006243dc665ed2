package ru.melrivel.app2.ui.screen.search_result_by_tag.activity

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.activity.BaseVMActivity

class SearchResultByTagActivity : BaseVMActivity<SearchResultByTagActivityViewModel>() {

    override val navControllerContainerId: Int
        get() = R.id.search_result_by_tag_container

    override val layoutId: Int
        get() = R.layout.activity_search_result_by_tag

    /**
     * The delegate resolves the Impl type, so Koin must have a viewModel definition for
     * SearchResultByTagActivityViewModelImpl itself, not only the interface.
     */
    override val viewModel: SearchResultByTagActivityViewModel by viewModel<SearchResultByTagActivityViewModelImpl>()
}
