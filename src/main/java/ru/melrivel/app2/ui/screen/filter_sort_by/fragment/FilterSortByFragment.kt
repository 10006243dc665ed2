/*
 * Shows the sort-by options as a radio list. Each list the view model emits is mapped into
 * ItemSortBy rows and passed to a diffing adapter. Row taps go back to the view model by position,
 * and the view model then emits the updated list.
 */
package ru.melrivel.app2.ui.screen.filter_sort_by.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.ui.screen.filter_sort_by.item.ItemSortBy

class FilterSortByFragment : ScreenOpenDetectorFragment<FilterSortByFragmentViewModel>() {

    /**
     * Resolved from Koin on first access and reused afterwards; viewModel exposes only its
     * interface.
     */
    private val viewModelInstance by lazy {
        getViewModel<FilterSortByFragmentViewModelImpl>()
    }

    override val viewModel: FilterSortByFragmentViewModel get() = viewModelInstance

    private val adapter: BaseRecyclerAdapter = BaseRecyclerAdapter(emptyList())

    override val layoutId: Int = R.layout.fragment_filter_sort_by

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
    }

    private fun initList() {
        // view!! throws if this runs before the view exists, which is why it is called from
        // onViewCreated.
        view!!.findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        // Each emission rebuilds every item so checked states redraw; the view is the lifecycle
        // owner, so a recreated view does not add another observer.
        viewModel.listData.observe(viewLifecycleOwner, Observer {
            adapter.replaceWithDiffUtil(it.map { item -> ItemSortBy(item, this::onItemClick) })
        })
    }

    internal fun onItemClick(pos: Int) {
        viewModel.onItemClick(pos)
    }
}
