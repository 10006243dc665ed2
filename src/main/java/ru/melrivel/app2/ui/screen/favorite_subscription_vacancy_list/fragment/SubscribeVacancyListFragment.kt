/*
 * Shows the paged vacancies of one subscription and keeps their favorite stars in step with the
 * view model. The subscription id is read from the fragment arguments in onCreate and handed to
 * the view model in onViewCreated. Each data source the view model emits becomes a PagedList that
 * is submitted to the adapter. Observers tied to the view lifecycle drive the progress bar,
 * toolbar title, navigation, favorite toggling and the empty-list placeholder. A favorite click
 * remembers the tapped item, so the later isFavorite result updates that item's flag and star
 * icon.
 */
package ru.melrivel.app2.ui.screen.favorite_subscription_vacancy_list.fragment

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import java.util.concurrent.Executors
import kotlinx.android.synthetic.main.fragment_subscription_vacancy_list.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displaySuccess
import ru.melrivel.app2.components.extension.gone
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.network.DataNetwork
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.components.network.model.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.ui.adapter.paged.BaseRecyclerPageAdapter
import ru.melrivel.app2.shared.adapter.paged.executor.MainThreadExecutor
import ru.melrivel.app2.shared.core.ui.fragment.updatableList.UpdatableWithOpenDetectorFragment
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSearchResultList

class SubscribeVacancyListFragment : UpdatableWithOpenDetectorFragment<SubscribeVacancyListFragmentViewModel>() {
    /**
     * Set in onCreate from the arguments and must be assigned before onViewCreated reads it,
     * otherwise the lateinit access throws.
     */
    private lateinit var subId: String
    /**
     * Item waiting for the result of a favorite action; it is set on click and cleared after every
     * isFavorite emission.
     */
    private var positionToFavorite: ItemSearchResultList? = null

    private val viewModelLazy = lazy { getViewModel<SubscribeVacancyListFragmentViewModelImpl>() }
    override val viewModel: SubscribeVacancyListFragmentViewModel get() = viewModelLazy.value
    private val adapterLazy = lazy { BaseRecyclerPageAdapter() }
    private val adapter: BaseRecyclerPageAdapter get() = adapterLazy.value
    override val layoutId: Int = R.layout.fragment_subscription_vacancy_list
    /**
     * Runs the blocking PagedList build off the main thread and is shut down in onDestroy.
     */
    private val buildExecutor = Executors.newCachedThreadPool()
    /**
     * A single thread, so the page loads for a list run one at a time.
     */
    private val fetchExecutor = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null arguments bundle becomes an empty one, so a missing id ends in fromBundle's
        // IllegalArgumentException.
        val safeArgs = SubscribeVacancyListFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY)
        subId = safeArgs.subscribeId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts loading for the subscription id read in onCreate.
        viewModel.getSubList(subId)
        initList()
        viewModel.run {
            // These observers use viewLifecycleOwner, so they stop when the view is destroyed and
            // are added again for each new view.
            isLoading().observe(viewLifecycleOwner, Observer(::onLoadingChanged))
            getTotal().observe(viewLifecycleOwner, Observer(::setTitle))
            getVacancyClickData().observe(viewLifecycleOwner, Observer(this@SubscribeVacancyListFragment::onItemClick))
            getVacancyFavoriteClickData().observe(viewLifecycleOwner, Observer(::onItemFavoriteClick))
            getVacancyRegionClickData().observe(viewLifecycleOwner, Observer(this@SubscribeVacancyListFragment::onItemRegionClick))
            isFavorite().observe(viewLifecycleOwner, Observer(::onFavoriteChanged))
            getSubscriptionCreatedData().observe(viewLifecycleOwner, Observer(::onSubscriptionCreated))
            // True swaps the recycler for the empty-list layout; false restores the recycler.
            isEmptyList().observe(viewLifecycleOwner, Observer { isEmpty ->
                if(isEmpty) {
                    recycler_subscription_result_vacancy.hide()
                    layout_empty_list.show()
                } else {
                    recycler_subscription_result_vacancy.show()
                    layout_empty_list.hide()
                }

            })
        }
    }

    override fun onNetworkStateChanged(network: DataNetwork) {
        super.onNetworkStateChanged(network)
        // Refreshes only when the reported state is available and the receiver also reports a
        // connection.
        if(network.isAvailable && viewModel.networkReceiver.isNetworkConnected()) {
            viewModel.refresh()
        }
    }

    private fun initList() {
        recycler_subscription_result_vacancy.adapter = adapter
        // Each emission replaces the adapter's list with a new PagedList that has a page size of
        // 100 and no placeholders, so only loaded items are counted.
        viewModel.getDataSource().observe(viewLifecycleOwner, Observer { dataSource ->
            val config = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(100)
                .build()
            // A new PagedList is built for each data source the view model emits; pages are
            // fetched on a single background thread and results are delivered on the main thread.
            // Paging 3's build() waits for the first page, which the data source hands over on the
            // main thread, so the list is built off it and submitted on it.
            buildExecutor.execute {
            val item = PagedList.Builder(dataSource, config)
                .setFetchExecutor(fetchExecutor)
                .setNotifyExecutor(MainThreadExecutor())
                .build()

            MainThreadExecutor().execute { adapter.submitList(item) }
            }
        })
    }

    private fun setTitle(total: Int) {
        activity!!.findViewById<Toolbar>(R.id.search_result_toolbar_new)?.apply {
            // The quantity string picks the plural form for total and also formats total into the
            // text, so a total of 5 shows the count 5.
            title = this@SubscribeVacancyListFragment.context!!.resources.getQuantityString(R.plurals.plurals_vacancies, total, total)
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            view!!.findViewById<ProgressBar>(R.id.loading).show()
        } else {
            view!!.findViewById<ProgressBar>(R.id.loading).gone()
        }
    }

    private fun onItemClick(dataVacancy: DataVacancy) {
        // The vacancy activity gets null as its first argument and the vacancy id as a string.
        navController?.navigate(
            SubscribeVacancyListFragmentDirections.actionSubscribeVacancyListFragmentToVacancyActivity(
                null,
                dataVacancy.id.toString()
            )
        )
    }

    private fun onItemFavoriteClick(itemSearchResultList: ItemSearchResultList?) {
        // Stored even when null, so a null click clears any pending item.
        positionToFavorite = itemSearchResultList
        val dataItem = itemSearchResultList?.dataDataVacancy
        if (positionToFavorite == null || dataItem == null) {
            return
        }

        // The current flag picks the action: a favorited item is removed, any other item is added.
        // The result comes back through isFavorite to onFavoriteChanged.
        if (dataItem.isFavorite) {
            // toInt throws NumberFormatException for a non-numeric id.
            viewModel.sendFavoriteVacancyAction(positionToFavorite?.vacancyId!!.toInt(), ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE)
        } else {
            viewModel.sendFavoriteVacancyAction(positionToFavorite?.vacancyId!!.toInt(), ApiV4FavoriteActionType.ADD_TO_FAVORITE)
        }
    }

    private fun onItemRegionClick(groupTag: String?) {
        // A null tag returns before navigate is called.
        navController?.navigate(
            SubscribeVacancyListFragmentDirections.actionSubscribeVacancyListFragmentToSearchResultByTagActivity2(
                groupTag ?: return
            )
        )
    }

    private fun onFavoriteChanged(isFavorite: Boolean) {
        // Updating the stored flag makes the next click send the opposite action; the star icon is
        // swapped only if the item has one.
        if (positionToFavorite != null && positionToFavorite?.dataDataVacancy != null) {
            positionToFavorite?.dataDataVacancy?.isFavorite = isFavorite

            if (positionToFavorite?.starFavorite != null) {
                if (isFavorite)
                    positionToFavorite?.starFavorite?.setImageResource(R.drawable.ic_favorite_yellow_selected)
                else
                    positionToFavorite?.starFavorite?.setImageResource(R.drawable.ic_favorite_yellow_unselected)
            }
        }
        // Cleared in every case, so each emission applies to at most one click.
        positionToFavorite = null
    }

    private fun onSubscriptionCreated(dataSubscription: DataSubscription) {
        adapter.currentList
        activity?.displaySuccess(getString(R.string.subscription_created))
    }

    /**
     * Gives the base class the items the adapter has loaded so far.
     */
    override fun currentList(): List<BaseListItem>? = adapter.currentList

    override fun onResume() {
        super.onResume()
        //add observer
        viewModel.vacanciesHandler.vacancyStateData.observe(this, Observer { sparseIntArray ->
            sparseIntArray ?: return@Observer
            // Each non-null state map is merged into the loaded items and then reset, so the same
            // states are not applied twice.
            compareVacanciesByState(sparseIntArray)
            viewModel.resetVacancyState()
        })
    }

    override fun onPause() {
        // Removes the observer added in onResume, so repeated resumes do not stack duplicate
        // observers.
        viewModel.vacanciesHandler.vacancyStateData.removeObservers(this)
        super.onPause()
    }

    override fun onDestroy() {
        // The executors belong to the fragment, not its view, so they are stopped only here;
        // shutdown lets queued tasks finish.
        buildExecutor.shutdown()
        fetchExecutor.shutdown()
        super.onDestroy()
    }

    /**
     * The map is keyed by vacancy id, with 1 for favorite and 0 for not; a missing id reads as -1
     * and is skipped. For example, a favorited item (1) whose state is 0 gets
     * updateFavoriteState(false), while a state of 1 leaves it unchanged.
     */
    private fun compareVacanciesByState(vacancyState: SparseIntArray) {
        adapter.currentList?.forEach {
            if(it is ItemSearchResultList) {
                it.getItem().apply {
                    val currentFavorite  = if (isFavorite) 1 else 0
                    val newState = vacancyState.get(id, -1)
                    if(newState != -1 && newState != currentFavorite) {
                        it.updateFavoriteState(newState == 1)
                    }
                }
            }
        }
    }
}
