/*
 * Shows a paged list of vacancies for the ids passed as navigation arguments, and turns view-model
 * events into screen changes. The ids array becomes a list handed to the Koin-built view model.
 * The view model's LiveData streams drive the adapter, the progress bar, the empty-list layout and
 * navigation. Observers are registered against the view lifecycle in onViewCreated, after the
 * RecyclerView gets its adapter, so they stop when the view is destroyed.
 */
package ru.melrivel.app2.ui.screen.search_result_by_id.fragment

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.setVisible
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.ui.adapter.paged.BaseRecyclerPageAdapter
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment

class SearchResultByIdFragment :
    ScreenOpenDetectorFragment<SearchResultByIdFragmentViewModel>() {

    val args: SearchResultByIdFragmentArgs by navArgs()

    override val viewModel: SearchResultByIdFragmentViewModel by viewModel<SearchResultByIdFragmentViewModelImpl> {
        // args is read lazily here, so the view model must not be accessed before the fragment's
        // arguments are set.
        parametersOf(args.ids.toList())
    }

    override val layoutId = R.layout.fragment_search_result_by_id

    /**
     * One adapter per fragment instance; it outlives view recreation and receives each new
     * PagedList through submitList.
     */
    private val adapter = BaseRecyclerPageAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the host activity's title while this screen is shown.
        requireActivity().title = null

        with(requireView().findViewById<RecyclerView>(R.id.recyclerView_vacancies)) {
            adapter = this@SearchResultByIdFragment.adapter
        }

        initObservers()
    }

    private fun initObservers() {
        with(viewModel) {
            items.observe(viewLifecycleOwner) { onVacanciesUpdated(it) }

            showVacancy.observe(viewLifecycleOwner) { showVacancy(it) }

            isLoading.observe(viewLifecycleOwner) { onLoadingChanged(it) }

            // The emitted value is ignored; any emission opens the login screen.
            authorize.observe(viewLifecycleOwner) { onAuthorizeCall() }

            // The empty-list layout is looked up again on each emission rather than cached.
            this.showEmptyView.observe(viewLifecycleOwner) {
                val viewEmptyList =
                    requireView().findViewById<ConstraintLayout>(R.id.layout_empty_list)
                viewEmptyList.setVisible(it)
            }
        }
    }

    private fun onVacanciesUpdated(vacancies: PagedList<BaseListItem>) {
        adapter.submitList(vacancies)
    }

    private fun showVacancy(id: Int) {
        // Opens the vacancy screen with a one-element id array and the id as text, e.g. 42 becomes
        // [42] and "42".
        findNavController().navigate(
            SearchResultByIdFragmentDirections.searchResultByIdFragmentToVacancyActivity(
                intArrayOf(id),
                id.toString()
            )
        )
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // GONE rather than INVISIBLE, so the hidden progress bar takes no layout space.
        requireView().findViewById<ProgressBar>(R.id.progressBar_loading).apply {
            visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    private fun onAuthorizeCall() {
        findNavController().navigate(SearchResultByIdFragmentDirections.actionGlobalLoginActivity())
    }
}
