/*
 * Shows a list of company-type filter options and a progress indicator, both driven by the view
 * model's LiveData. Once the view exists, list data is mapped into clickable items and diffed into
 * the adapter, loading flags toggle the progress view, and item taps are sent to the view model by
 * position.
 */
package ru.melrivel.app2.ui.screen.company_type.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_company_type.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.shared.core.ui.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.ui.screen.company_type.item.ItemTypeCompany

class CompanyTypeFragment : ScreenOpenDetectorFragment<CompanyTypeFragmentViewModel>() {

    override val viewModel: CompanyTypeFragmentViewModel by viewModel<CompanyTypeFragmentViewModelImpl>()
    /**
     * Starts empty and is filled only by the list observer below.
     */
    private val adapter = BaseRecyclerAdapter(emptyList())

    override val layoutId: Int = R.layout.fragment_company_type

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
    }

    private fun initList() {
        // Reads the fragment's view, so it must run after the view exists, which is why
        // onViewCreated calls it.
        view!!.recycler.adapter = adapter
        viewModel.getListData().observe(viewLifecycleOwner, Observer { listItem ->
            adapter.replaceWithDiffUtil(listItem.map {
                ItemTypeCompany(
                    it,
                    ::onItemClick
                )
            }, true)
        })
        viewModel.isLoading().observe(viewLifecycleOwner, Observer { loading ->
            if (loading) {
                view!!
                    .progress.show()
            } else {
                view!!
                    .progress.hide()
            }
        })
    }

    private fun onItemClick(position: Int) {
        viewModel.onItemClick(position)
    }
}
