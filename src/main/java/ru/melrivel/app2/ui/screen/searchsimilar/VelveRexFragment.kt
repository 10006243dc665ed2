/*
 * Shows vacancies similar to a company's in a RecyclerView driven by a Groupie adapter that holds
 * a PaginationGroup. PagedListChangedHandler fills that group from the view model's paging data,
 * which is built from the company and search filter in the navigation arguments. A CompanyItem
 * header goes in front once data arrives. Load-state and page-update listeners exist only between
 * onStart and onStop.
 */
package ru.melrivel.app2.ui.screen.searchsimilar

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.FragmentSearchVelveRexBinding
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.snippet.ui.snippet.VacancyItemCompact
import velverex.CompanyItem
import velverex.SearchVelveRexFragmentViewModel
import velverex.VelveRexFragmentArgs
import org.koin.android.scope.AndroidScopeComponent
import ui.decoration.ListTypeFirstDividerDecoration
import ui.decoration.ListTypeLastDividerDecoration
import ru.melrivel.app2.shared.pagination.groups.PaginationGroup

/**
 * Fragment listing vacancies similar to one company's, paged through a PaginationGroup inside a
 * Groupie adapter, with a company header added once data arrives.
 */
internal class VelveRexFragment :
    BaseVMFragment<SearchVelveRexFragmentViewModel, FragmentSearchVelveRexBinding>(), AndroidScopeComponent {

    override val layoutId = R.layout.fragment_search_similar_vacancies

    override val binding: FragmentSearchVelveRexBinding by viewBinding(FragmentSearchVelveRexBinding::bind)

    /**
     * Koin scope that each vacancy row's scope is linked to in PagedListChangedHandler.
     */
    override val scope: Scope by fragmentScope()

    /**
     * navArgs is read when the view model is first created, so the company and search filter must
     * be in the fragment arguments.
     */
    override val viewModel: SearchVelveRexFragmentViewModel by viewModel<SearchVelveRexFragmentViewModelImpl>(
        parameters = { parametersOf(navArgs.company, navArgs.searchFilter) }
    )

    internal val navArgs by navArgs<VelveRexFragmentArgs>()

    /**
     * Holds the mapped rows; VelveRexClickAction reads its snapshot to collect the vacancy ids
     * passed on when a row is tapped.
     */
    internal val pagingDiffer = PaginationGroup<VacancyItemCompact>()

    internal val adapter = GroupAdapter<GroupieViewHolder>()

    init {
        // Added at construction, so the group sits at index 0 until the company header is inserted
        // in front of it.
        adapter.add(pagingDiffer)
    }

    /**
     * Null until the first vacancy is mapped; PagedListChangedHandler uses it to add the header
     * only once.
     */
    internal var similarVacancyAdapterItem: CompanyItem? = null

    /**
     * Lazy because resources need an attached context, which does not exist yet when fields are
     * initialised.
     */
    private val verySmallMargin by lazy { resources.getDimensionPixelSize(R.dimen.very_small_margin) }
    private val smallMargin by lazy { resources.getDimensionPixelSize(R.dimen.small_margin) }

    override fun onStart() {
        super.onStart()

        pagingDiffer.addLoadStateListener(loadStateListener)
        pagingDiffer.addPageUpdateListener(pageUpdateListener)
    }

    override fun onStop() {
        // Removed before super.onStop so each listener added in onStart comes off again and none
        // stack up over repeated start and stop cycles.
        pagingDiffer.removeLoadStateListener(loadStateListener)
        pagingDiffer.removePageUpdateListener(pageUpdateListener)

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.velveRexRecyclerView.let { recyclerView ->
            recyclerView.adapter = adapter
            // Both dividers are limited to the compact vacancy view type, so the company header
            // row gets none.
            recyclerView.addItemDecoration(
                ListTypeLastDividerDecoration(
                    offset = verySmallMargin,
                    color = ContextCompat.getColor(recyclerView.context, R.color.main_background),
                    viewTypes = listOf(R.layout.list_item_vacancy_compact)
                )
            )

            recyclerView.addItemDecoration(
                ListTypeFirstDividerDecoration(
                    offset = smallMargin,
                    color = ContextCompat.getColor(recyclerView.context, R.color.main_background),
                    viewTypes = listOf(R.layout.list_item_vacancy_compact)
                )
            )
        }

        val pagedListHandler = PagedListChangedHandler(this)

        viewModel.pagingData.observe(viewLifecycleOwner, Observer(pagedListHandler))
    }

    /**
     * Only a refresh in progress shows the progress indicator; append loads leave it hidden.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { states ->

        val loading = states.refresh is LoadState.Loading

        if (!loading
            && (states.refresh is LoadState.Error
                    || states.append.endOfPaginationReached)
        ) {
            adapter.itemCount
        }

        binding.searchProgress.isVisible = loading
    }

    private val pageUpdateListener: () -> Unit = {
        adapter.itemCount
    }
}
