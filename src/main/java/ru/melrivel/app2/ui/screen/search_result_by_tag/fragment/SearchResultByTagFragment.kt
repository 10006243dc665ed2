/*
 * Shows a paged list of vacancies for one group tag read from the activity's navigation arguments,
 * and turns the view model's LiveData into list and progress visibility, the toolbar title,
 * navigation and favorite-star updates. Pages flow from viewModel.dataSource into a PagedList
 * built on buildExecutor, fetched on fetchExecutor and submitted to vacanciesAdapter on the main
 * thread. A star click returns through vacancyFavoriteClickData, is held in positionToFavorite and
 * sent as add or remove; the later isFavorite result repaints that item's star and clears the
 * field. While resumed, favorite states from vacanciesHandler are applied to loaded items and then
 * reset.
 */
package ru.melrivel.app2.ui.screen.search_result_by_tag.fragment

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.extension.displaySuccess
import ru.melrivel.app2.components.extension.gone
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.network.DataNetwork
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.network.model.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.shared.core.ui.adapter.paged.BaseRecyclerPageAdapter
import ru.melrivel.app2.shared.adapter.paged.executor.MainThreadExecutor
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.ui.screen.search_result_by_tag.activity.SearchResultByTagActivityArgs
import ru.melrivel.app2.ui.screen.search_result_by_tag.item.ItemSearchByTagResultList

class SearchResultByTagFragment : ScreenOpenDetectorFragment<SearchResultByTagFragmentViewModel>() {

    override val viewModel: SearchResultByTagFragmentViewModel by viewModel<SearchResultByTagFragmentViewModelImpl>()
    private val vacanciesAdapter: BaseRecyclerPageAdapter by lazy { BaseRecyclerPageAdapter() }
    /**
     * Set in onCreate, before onViewCreated and onNetworkStateChanged read it.
     */
    private lateinit var groupTag: String
    override val layoutId: Int
        get() = R.layout.fragment_search_result_by_tag
    /**
     * The item whose favorite request is pending between onStarClick and onFavoriteChanged; it
     * holds one item, so a second click before the result replaces the first.
     */
    private var positionToFavorite: ItemSearchByTagResultList? = null
    /**
     * Both executors live as long as the fragment, not its view, and are shut down only in
     * onDestroy.
     */
    private val buildExecutor = Executors.newCachedThreadPool()
    private val fetchExecutor = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // With no activity the arguments are parsed from an empty bundle instead.
        val b = activity?.navArgs<SearchResultByTagActivityArgs>()?.value
            ?: SearchResultByTagActivityArgs.fromBundle(Bundle.EMPTY)
        this.groupTag = b.groupTag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
        // Runs on every view creation, in addition to the refresh on network return.
        viewModel.refresh(groupTag)
        viewModel.isLoading().observe(viewLifecycleOwner, Observer { if (it) { requireView().findViewById<ProgressBar>(R.id.progressBar_loading).show(); requireView().findViewById<RecyclerView>(R.id.recyclerView_vacancies).gone() } else { requireView().findViewById<ProgressBar>(R.id.progressBar_loading).gone(); requireView().findViewById<RecyclerView>(R.id.recyclerView_vacancies).show() } })
        viewModel.vacancyFavoriteClickData.observe(viewLifecycleOwner, Observer<ItemSearchByTagResultList> { onStarClick(it) })
        viewModel.isFavorite().observe(viewLifecycleOwner, Observer { onFavoriteChanged(it) })
        viewModel.hasAuth.observe(viewLifecycleOwner, Observer { checkAuth(it) })
        // The total is both the plural selector and the format argument, so a total of 21 picks
        // the form for 21 and inserts 21 into it.
        viewModel.total.observe(viewLifecycleOwner, Observer { requireView().findViewById<Toolbar>(R.id.toolbar).title = context?.resources?.getQuantityString(R.plurals.plurals_vacancies, it, it) })
        viewModel.vacancyRegionClickData.observe(viewLifecycleOwner, Observer<String> { })
        viewModel.vacancyClickData.observe(viewLifecycleOwner, Observer<DataVacancy> { onClick(it) })
        viewModel.isEmptyList().observe(viewLifecycleOwner, Observer { if (it) { requireView().findViewById<RecyclerView>(R.id.recyclerView_vacancies).hide(); requireView().findViewById<ConstraintLayout>(R.id.layout_empty_list).show() } else { requireView().findViewById<RecyclerView>(R.id.recyclerView_vacancies).show(); requireView().findViewById<ConstraintLayout>(R.id.layout_empty_list).hide() } })
    }

    override fun onNetworkStateChanged(network: DataNetwork) {
        super.onNetworkStateChanged(network)
        // Refreshes only when the new state is available and the receiver also reports a
        // connection.
        if (network.isAvailable && viewModel.networkReceiver.isNetworkConnected()) {
            viewModel.refresh(groupTag)
        }
    }

    override
    fun showError(throwable: Throwable) {
        super.showError(throwable)
        // The base handling always runs; the no-connection message is added only when offline.
        if (!viewModel.networkReceiver.isNetworkConnected()) {
            activity?.displayError(getString(R.string.no_intenet_connection))
        }
    }

    private fun onClick(it: DataVacancy) {
        // The vacancy id travels as a string with null as the first argument; if navController is
        // null nothing happens.
        navController?.navigate(
            SearchResultByTagFragmentDirections.actionSearchResultByTagFragmentToVacancyActivity(
                null,
                it.id.toString()
            )
        )
    }

    /**
     * The star click reaches onStarClick only through vacancyFavoriteClickData, observed in
     * onViewCreated.
     */
    fun onItemStarClick(data: ItemSearchByTagResultList) {
        viewModel.onItemStarClick(data)
    }

    /**
     * A favorite vacancy is sent as REMOVE_FROM_FAVORITE and a non-favorite one as
     * ADD_TO_FAVORITE; if the item has no vacancy data or no favorite flag, the item stays stored
     * but nothing is sent.
     */
    private fun onStarClick(data: ItemSearchByTagResultList) {
        positionToFavorite = data
        positionToFavorite?.let {
            if (it.getDataDataVacancy() != null) {
                val isFavorite = positionToFavorite?.getDataDataVacancy()?.isFavorite
                if (isFavorite != null) {
                    val i = positionToFavorite?.getVacancyId()?.toInt()!!
                    if (isFavorite) {
                        viewModel.sendFavoriteVacancyAction(i, ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE)
                    } else {
                        viewModel.sendFavoriteVacancyAction(i, ApiV4FavoriteActionType.ADD_TO_FAVORITE)
                    }
                }
            }
        }
    }

    /**
     * The result is written into the vacancy data and the star drawable is swapped;
     * positionToFavorite is cleared in every case, so a result with no pending item changes
     * nothing.
     */
    private fun onFavoriteChanged(isFavorite: Boolean) {
        if (positionToFavorite?.getDataDataVacancy() != null) {
            positionToFavorite?.getDataDataVacancy()?.isFavorite = isFavorite
            val view: ImageView? = positionToFavorite?.getStarFavorite()
            if (view != null) {
                if (isFavorite) {
                    view.setImageResource(R.drawable.ic_favorite_yellow_selected)
                } else {
                    view.setImageResource(R.drawable.ic_favorite_yellow_unselected)
                }
            }
        }
        positionToFavorite = null
    }

    private fun initList() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView_vacancies).adapter = vacanciesAdapter
        // Each new data source yields a fresh PagedList with pages of 20 and no placeholders, so
        // the list grows only as pages load.
        viewModel.dataSource.observe(viewLifecycleOwner, Observer {

            val config = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(20).build()

            // Paging 3's build() waits for the first page, which the data source hands over on the
            // main thread, so the list is built off it and submitted on it.
            buildExecutor.execute {
            val pagedList = PagedList.Builder(it, config)
                .setFetchExecutor(fetchExecutor)
                .setNotifyExecutor(MainThreadExecutor()).build()
            // The adapter is only touched on the main thread.
            MainThreadExecutor().execute { vacanciesAdapter.submitList(pagedList) }
            }
        })
    }

    fun onItemRegionClick() {
        activity?.displaySuccess("Готово")
    }

    /**
     * Only a false value acts, sending the user to login; true does nothing.
     */
    private fun checkAuth(hasAuth: Boolean) {
        if (!hasAuth) {
            navController?.navigate(
                SearchResultByTagFragmentDirections.actionGlobalLoginActivity2()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Observing in onResume and removing in onPause limits updates to the resumed state and
        // keeps observers from piling up across resumes.
        viewModel.vacanciesHandler.vacancyStateData.observe(this, Observer<SparseIntArray?> {
            it?.let { vacancyState ->
                compareVacanciesByState(vacancyState)
                // Resetting after applying keeps the same map from being applied again.
                viewModel.resetVacancyState()
            }
        })
    }

    override fun onPause() {
        viewModel.vacanciesHandler.vacancyStateData.removeObservers(this)
        super.onPause()
    }

    override fun onDestroy() {
        // shutdown lets queued tasks finish but refuses new ones.
        buildExecutor.shutdown()
        fetchExecutor.shutdown()
        super.onDestroy()
    }

    // vacancyState maps vacancy id to 1 (favorite) or 0 (not favorite); -1 means no change known
    private fun compareVacanciesByState(vacancyState: SparseIntArray) {
        // Before the first submit currentList is null and nothing is compared; only items already
        // loaded are checked.
        vacanciesAdapter.currentList?.forEach { item ->
            val itemVac = item as? ItemSearchByTagResultList
            itemVac?.let {
                val isFavorite =
                    itemVac.getItem().let { if (it.isFavorite) 1 else 0 }
                if (isFavorite != null) {
                    val get = vacancyState.get(itemVac.getItem().id, -1)
                    // Example: an item that is favorite (1) with id mapped to 0 becomes
                    // non-favorite; an id that is not in the map reads -1 and is skipped, and a
                    // mapped 1 matches and is skipped.
                    if (get != -1 && get != isFavorite) {
                        (item as ItemSearchByTagResultList).updateFavoriteState(get == 1)
                    }
                }
            }
        }
    }
}
