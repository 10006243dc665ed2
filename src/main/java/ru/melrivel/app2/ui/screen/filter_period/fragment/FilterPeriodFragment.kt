/*
 * Shows the period choices from the view model in a RecyclerView and sends item taps back to it.
 * Each time listData emits, every DataFilterPeriod is wrapped in an ItemFilterPeriod that carries
 * onItemClick, and the adapter is refreshed through replaceWithDiffUtil.
 */
package ru.melrivel.app2.ui.screen.filter_period.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.ui.screen.filter_period.item.ItemFilterPeriod

class FilterPeriodFragment : ScreenOpenDetectorFragment<FilterPeriodFragmentViewModel>() {

    override val viewModel: FilterPeriodFragmentViewModel by viewModel<FilterPeriodFragmentViewModelImpl>()

    override val layoutId: Int = R.layout.fragment_filter_period

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
    }

    /**
     * Created with the fragment rather than the view, so the same adapter instance survives view
     * recreation and is reattached on each initList call.
     */
    private val adapter = BaseRecyclerAdapter(emptyList())

    private fun initList() {
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.listData.observe(viewLifecycleOwner, Observer { list ->
            adapter.replaceWithDiffUtil(
                list.map { x ->
                    ItemFilterPeriod(x, ::onItemClick)
                },
                true
            )
        })
    }

    fun onItemClick(pos: Int) {
        viewModel.onItemClick(pos)
    }
}
