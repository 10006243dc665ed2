/*
 * Shows the vacancies that suit one CV in a paged list and handles taps on items, favorite stars
 * and region tags. onCreate reads the CV id from the hosting activity's arguments. onViewCreated
 * attaches the adapter, asks the view model to load the list for that id and observes its LiveData
 * for loading, emptiness, clicks and favorite changes. Each data source the view model emits
 * becomes a new PagedList handed to the adapter. Favorite changes are written straight into the
 * items the adapter already holds, both from this screen's actions and from a vacancy state map
 * observed between onResume and onPause.
 */
package ru.melrivel.app2.ui.screen.cv_suitable_vacancies.fragment

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.Executors

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.gone
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.favorite.VacancyFavoriteActionUpdate
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.shared.core.ui.adapter.paged.BaseRecyclerPageAdapter
import ru.melrivel.app2.shared.adapter.paged.executor.MainThreadExecutor
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.ui.screen.cv_suitable_vacancies.activity.SearchResultSuitableActivityArgs
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSearchResultList

class SuitableResultListFragment :
    ScreenOpenDetectorFragment<SuitableResultListFragmentViewModel>() {

    override val layoutId: Int = R.layout.fragment_suitable_result_list

    override val viewModel: SuitableResultListFragmentViewModel by viewModel<SuitableResultListFragmentViewModelImpl>()

    /**
     * Set in onCreate, which runs before onViewCreated reads it; reading it any earlier throws.
     */
    private lateinit var cvId: String

    private val adapter: BaseRecyclerPageAdapter = BaseRecyclerPageAdapter()

    /**
     * One background thread shared by every PagedList built here, so page loads run one at a time;
     * it is shut down in onDestroy.
     */
    private val fetchExecutor = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments come from the hosting activity's intent; without an activity fall back to empty args
        val args = activity?.navArgs<SearchResultSuitableActivityArgs>()?.value
            ?: SearchResultSuitableActivityArgs.fromBundle(Bundle.EMPTY)
        cvId = args.cvId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initList()

        viewModel.getAuthAndList(cvId)
        // Only the fact of an emission is used, not its value: any emission hides the list and
        // shows the empty layout.
        viewModel.isEmptyList().observe(this, {
            requireView().findViewById<RecyclerView>(R.id.recycler_search_result_vacancy).hide()
            requireView().findViewById<ConstraintLayout>(R.id.layout_empty_list).show()
        })
        viewModel.isLoading().observe(this, { onLoadingChanged(it) })
        viewModel.getVacancyClickData().observe(this, { onItemClick(it) })
        viewModel.getVacancyFavoriteClickData().observe(this, { onItemFavoriteClick(it) })
        viewModel.getVacancyRegionClickData().observe(this, { onItemRegionClick(it) })

        viewModel.getFavoriteUpdates().observe(viewLifecycleOwner, ::onFavoriteChanged)
    }

    private fun initList() {
        requireView().findViewById<RecyclerView>(R.id.recycler_search_result_vacancy).apply {
            adapter = this@SuitableResultListFragment.adapter
        }

        viewModel.getDataSource().observe(this, {
            val myPagingConfig = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(20)
                .build()
            // A new PagedList is built for every data source the view model emits, each loading
            // pages of 20 on the fragment's shared background thread and notifying on the main thread.
            val pagedList = PagedList.Builder(it, myPagingConfig)
                .setFetchExecutor(fetchExecutor)
                .setNotifyExecutor(MainThreadExecutor())
                .build()
            adapter.submitList(pagedList)
        })
    }

    /**
     * The plural form is chosen by total and total is also put into the text, so 1 and 5 give
     * different wording; throws if the fragment is not attached to an activity and context.
     */
    private fun setTitle(total: Int) {
        val toolbar: Toolbar? =
            activity!!.findViewById(R.id.searchToolbar)
        toolbar?.title = context!!.resources.getQuantityString(R.plurals.plurals_vacancies, total, total)
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            requireView().findViewById<ProgressBar>(R.id.loading).show()
        } else {
            requireView().findViewById<ProgressBar>(R.id.loading).gone()
        }
    }

    /**
     * No list of other vacancies is passed, only the tapped vacancy's id as a string.
     */
    private fun onItemClick(item: DataVacancy) {
        navController?.navigate(
            SuitableResultListFragmentDirections.actionSuitableResultFragmentToVacancyActivity(
                availableVacancies = null,
                targetVacancyId = item.id.toString()
            )
        )
    }

    /**
     * Asks for the opposite of the current flag: a favorite item sends REMOVE, any other sends
     * ADD. The item itself is only changed later, in onFavoriteChanged, when the update comes
     * back.
     */
    private fun onItemFavoriteClick(item: ItemSearchResultList) {
        val data = item.dataDataVacancy
        viewModel.sendFavoriteVacancyAction(
            data.id,
            if (data.isFavorite) ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE else ApiV4FavoriteActionType.ADD_TO_FAVORITE
        )
    }

    private fun onItemRegionClick(tag: String) {
        navController?.navigate(
            SuitableResultListFragmentDirections.actionSuitableResultFragmentToSearchResultByTagActivity(
                groupTag = tag
            )
        )
    }

    /**
     * Does nothing before a list is submitted, since currentList is null then. Items that are not
     * ItemSearchResultList are skipped, and every item with the matching id is updated. Any action
     * other than ADD_TO_FAVORITE counts as a removal.
     */
    private fun onFavoriteChanged(favoriteUpdates: VacancyFavoriteActionUpdate) {
        adapter.currentList?.forEach { baseListItem ->
            (baseListItem as? ItemSearchResultList)?.also { item ->
                if (item.dataDataVacancy.id == favoriteUpdates.vacancyId) {
                    item.dataDataVacancy.isFavorite =
                        favoriteUpdates.actionType == ApiV4FavoriteActionType.ADD_TO_FAVORITE

                    val drawable =
                        if (favoriteUpdates.actionType == ApiV4FavoriteActionType.ADD_TO_FAVORITE)
                            R.drawable.ic_favorite_yellow_selected
                        else R.drawable.ic_favorite_yellow_unselected
                    // starFavorite may be null, and then only the data flag changes.
                    item.starFavorite?.setImageResource(drawable)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Observed only while resumed, because onPause removes these observers; state changes made
        // on other screens are applied when this one comes back. Null maps are skipped.
        viewModel.vacanciesHandler.vacancyStateData.observe(this) { vacancyStateData ->
            vacancyStateData?.also {
                compareVacanciesByState(it)
                viewModel.resetVacancyState()
            }
        }
    }

    override fun onPause() {
        viewModel.vacanciesHandler.vacancyStateData.removeObservers(this)
        super.onPause()
    }

    override fun onDestroy() {
        // Done in onDestroy, not onDestroyView, because the executor belongs to the fragment and
        // is reused when the view is recreated.
        fetchExecutor.shutdown()
        super.onDestroy()
    }

    /**
     * Brings loaded items in line with the state map. Example: vacancy 42 is a favorite here
     * (state 1). If the map holds 42→0, updateFavoriteState(false) is called. If it holds 42→1,
     * nothing changes. If 42 is missing, the lookup gives -1 and the item is left as is.
     */
    private fun compareVacanciesByState(vacancyState: SparseIntArray) {
        adapter.currentList?.forEach { listItem ->
            (listItem as? ItemSearchResultList)?.also {
                it.item?.also { data ->
                    // State values: 1 - in favorites, 0 - not in favorites, -1 - unknown
                    val currentState = if (data.isFavorite) 1 else 0

                    vacancyState[data.id, -1].also { state ->
                        if (state != -1 && state != currentState) {
                            it.updateFavoriteState(state == 1)
                        }
                    }
                }
            }
        }
    }
}
