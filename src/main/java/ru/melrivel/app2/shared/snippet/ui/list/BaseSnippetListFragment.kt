/*
 * Shows a paged list of vacancies in a RecyclerView through a Groupie adapter that holds a single
 * paging group. Once the view is created, the view model's paging data is observed, and each
 * DataVacancy is mapped to a VacancyItem whose scope is linked to the fragment scope before being
 * submitted to the group. Listeners attached in onStart and removed in onStop drive the empty view
 * and progress view that subclasses may supply. An item click passes its id and the ids of all
 * loaded items to the subclass.
 */
package ru.melrivel.app2.shared.snippet.ui.list

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import android.os.Bundle
import android.view.View
import androidx.paging.PagingData
import androidx.paging.map
import androidx.recyclerview.widget.RecyclerView
import coordinator.CoordinatorContract
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.pagination.groups.PaginationGroup
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.snippet.ui.snippet.VacancyItem
import app.places.ShowVacancyData
import androidx.viewbinding.ViewBinding
import settings.VacancySettings
import ru.melrivel.app2.shared.snippet.presentation.list.BaseSnippetListFragmentViewModel

abstract class BaseSnippetListFragment<VM : BaseSnippetListFragmentViewModel, VB : ViewBinding> :
    BaseVMFragment<VM, VB>(),
    AndroidScopeComponent {

    /**
     * Koin scope tied to the fragment; every VacancyItem built in onPagedListChanged links its own
     * scope to this one.
     */
    final override val scope: Scope by fragmentScope()

    private val vacancySnippetCoordinator: CoordinatorContract by lazy { scope.get<CoordinatorContract>() }

    private val pagingGroup = PaginationGroup<VacancyItem>()

    /** The list's paging group, for subclasses that reload the list (refresh()). */
    protected val pagingDiffer: PaginationGroup<VacancyItem>
        get() = pagingGroup

    /**
     * Built once per fragment instance, so it outlives each view and is reattached in
     * onViewCreated.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        add(pagingGroup)
    }

    abstract val recyclerView: RecyclerView

    open val progressView: View?
        get() = null

    // Shows the empty state once loading has finished without any items, and the progress while refreshing
    private val loadStateListener: (CombinedLoadStates) -> Unit = { states ->
        val loadState = states.refresh
        val isEmpty = loadState !is LoadState.Loading &&
            (loadState is LoadState.Error || states.append.endOfPaginationReached) &&
            adapter.itemCount < 1

        updateEmptyState(isShown = isEmpty)
        progressView?.visibility = if (loadState is LoadState.Loading) {
            // Progress is visible only while refresh is Loading; for example, refresh NotLoading
            // with append at end of pagination and 0 items hides progress and shows the empty
            // view.
            View.VISIBLE
        } else View.GONE
    }

    /**
     * Recomputes the empty state from the item count alone, without looking at load states.
     */
    private val pageUpdateListener: () -> Unit = {
        updateEmptyState(adapter.itemCount < 1)
    }

    // Returns the list to the top when the adapter reports a range starting at the first position
    private val scrollToTopObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Only inserts at the head, such as a fresh first page, move the list; appended pages
            // leave the scroll position alone.
            if (positionStart == 0) {
                recyclerView.scrollToPosition(0)
            }
        }
    }

    final override fun onDestroyView() {
        // Clears the adapter because it outlives the view and would otherwise keep a reference to
        // the destroyed RecyclerView.
        recyclerView.adapter = null
        super.onDestroyView()
    }

    open fun updateEmptyState(isShown: Boolean) {
        getEmptyView()?.visibility = if (isShown) View.VISIBLE else View.GONE
    }

    open fun getEmptyView(): View? {
        return null
    }

    final override fun onStart() {
        super.onStart()

        // Listeners live only between onStart and onStop, so changes while the fragment is stopped
        // don't touch the views.
        pagingGroup.addLoadStateListener(loadStateListener)
        pagingGroup.addPageUpdateListener(pageUpdateListener)

        adapter.registerAdapterDataObserver(scrollToTopObserver)
    }

    final override fun onStop() {
        pagingGroup.removeLoadStateListener(loadStateListener)
        pagingGroup.removePageUpdateListener(pageUpdateListener)

        adapter.unregisterAdapterDataObserver(scrollToTopObserver)

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.adapter = adapter

        // Bound to viewLifecycleOwner, so every recreated view subscribes again.
        viewModel.pagingData
            .observe(viewLifecycleOwner, ::onPagedListChanged)
    }

    private fun onPagedListChanged(pagingData: PagingData<DataVacancy>) {
        pagingGroup.submitData(
            viewLifecycleOwner.lifecycle,
            pagingData.map { dataVacancy ->
                VacancyItem(
                    dataVacancy,
                    createVacancyItemState(dataVacancy),
                    null,
                ) {
                    // Ids are read when the item is clicked; unloaded null placeholders in the
                    // snapshot are dropped, so the list holds only loaded vacancies.
                    onVacancyIdsReady(
                        ShowVacancyData(
                            dataVacancy.id,
                            ArrayList(pagingGroup.snapshot()
                                .mapNotNull { item -> item?.vacancyId }),
                        ),
                    )
                }
                    .also { item ->
                        item.scope.linkTo(scope)
                    }
            },
        )
    }

    /**
     * Default settings for every item; subclasses may return per-vacancy settings.
     */
    open fun createVacancyItemState(dataVacancy: DataVacancy): VacancySettings {
        return VacancySettings()
    }

    abstract fun onVacancyIdsReady(showVacancyData: ShowVacancyData)
}
