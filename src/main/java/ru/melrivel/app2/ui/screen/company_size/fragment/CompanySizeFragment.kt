/*
 * Shows the company size choices as a list and passes row taps on to the view model. Once the view
 * exists, the recycler gets one adapter, and two observers bound to the view lifecycle rebuild the
 * rows from each listData value and show or hide the progress view from the loading flag. A tapped
 * row reports only its position, so the view model's list order must match the rows.
 */
package ru.melrivel.app2.ui.screen.company_size.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_company_size.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.shared.core.ui.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.ui.screen.company_size.item.ItemCompanySize

class CompanySizeFragment : ScreenOpenDetectorFragment<CompanySizeFragmentViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_company_size

    override val viewModel: CompanySizeFragmentViewModel by viewModel<CompanySizeFragmentViewModelImpl>()

    /**
     * Starts empty and is filled only by listData updates, so the screen stays blank until the
     * dictionary loads.
     */
    private val adapter: BaseRecyclerAdapter = BaseRecyclerAdapter(emptyList())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
    }

    private fun initList() {
        recycler.adapter = adapter
        viewModel.listData.observe(viewLifecycleOwner, Observer { list ->
            val items = list.map { data -> ItemCompanySize(data, this::onItemClick) }
            adapter.replaceWithDiffUtil(items, true)
        })
        viewModel.isLoading().observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading) {
                progress.show()
            } else {
                progress.hide(true)
            }
        })
    }

    private fun onItemClick(position: Int) {
        viewModel.onItemClick(position)
    }
}
