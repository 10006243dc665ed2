/*
 * Shows a paged list of nearby vacancy search results and reacts to view-model events by
 * navigating, toggling favourites, setting the activity title and showing messages. onViewCreated
 * builds the list first, then observes each view-model LiveData with the view lifecycle owner, so
 * the callbacks stop when the view is destroyed. A favourite toggle spans two callbacks:
 * onItemFavoriteClick remembers the tapped item and sends the action, and onFavoriteChanged later
 * applies the result to that item and forgets it. The two list executors belong to the fragment,
 * not the view, and are shut down in onDestroy.
 */
package ru.melrivel.app2.ui.screen.search_result_near.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import kotlinx.android.synthetic.main.fragment_search_result_near.*
import kotlinx.android.synthetic.main.fragment_search_result_near.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.Executors
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.extension.displaySuccess
import ru.melrivel.app2.components.extension.gone
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.network.DataNetwork
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.components.network.model.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.ui.adapter.paged.BaseRecyclerPageAdapter
import ru.melrivel.app2.shared.adapter.paged.executor.MainThreadExecutor
import ru.melrivel.app2.shared.core.ui.fragment.updatableList.UpdatableListFragment
import ru.melrivel.app2.ui.screen.search_result.fragment.SearchResultFragmentDirections
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemRatingEventDelegate
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSearchResultNearList

class SearchResultNearFragment : UpdatableListFragment<SearchResultNearFragmentViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_search_result_near

    override val viewModel: SearchResultNearFragmentViewModel by viewModel<SearchResultNearFragmentViewModelImpl>()

    /**
     * Handles rating messages and reasons from the view model, and is asked again in onResume for
     * its delayed message.
     */
    private val ratingEventDelegate = ItemRatingEventDelegate()

    override val adapter: BaseRecyclerPageAdapter = BaseRecyclerPageAdapter()
    /**
     * Item whose favourite request is in flight. It is set on a tap and cleared by
     * onFavoriteChanged, so a second tap before the result arrives replaces the first item.
     */
    private var positionToFavorite: ItemSearchResultNearList? = null

    /**
     * Each dataSource emission borrows a thread from this pool to build its PagedList, while page
     * fetches for every list share the single-thread executor below.
     */
    private val listBuildExecutor = Executors.newCachedThreadPool()
    private val listFetchExecutor = Executors.newSingleThreadExecutor()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initList()

        with(viewModel) {
            isLoading().observe(viewLifecycleOwner, Observer { onLoadingChanged(it) })
            // setTitle only writes the title while the fragment is visible, so a hidden pager page
            // cannot overwrite it. onFragmentSelectedInViewPager reapplies the title on selection.
            total.observe(viewLifecycleOwner, Observer { it?.let { setTitle(it) } })
            vacancyClickData.observe(viewLifecycleOwner, Observer { onItemClick(it) })
            vacancyFavoriteClickData.observe(
                viewLifecycleOwner,
                Observer { onItemFavoriteClick(it) })
            vacancyRegionClickData.observe(
                viewLifecycleOwner,
                Observer { onItemRegionClick(it) })
            isFavorite().observe(viewLifecycleOwner, Observer { onFavoriteChanged(it) })
            subscriptionCreatedData.observe(
                viewLifecycleOwner,
                Observer { onSubscriptionCreated(it) })
            // A false value sends the user to login. A true value creates the subscription (see
            // checkAuth).
            hasAuth.observe(viewLifecycleOwner, Observer { checkAuth(it) })
            locationItemClick.observe(viewLifecycleOwner, Observer { onLocationClick() })

            message.observe(viewLifecycleOwner, Observer {
                ratingEventDelegate.processMessage(
                    this@SearchResultNearFragment,
                    near_container,
                    it
                )
            })
            reason.observe(viewLifecycleOwner, Observer {
                ratingEventDelegate.processReason(navController)
            })
        }
    }

    override fun onResume() {
        super.onResume()

        // Uses near_container as the host view, as the immediate message path above does.
        ratingEventDelegate.processDelayedMessage(this, near_container)
    }

    override fun onNetworkStateChanged(network: DataNetwork) {
        super.onNetworkStateChanged(network)
        // The event must report the network as available and the receiver must also confirm a
        // connection before the list is reloaded.
        if (network.isAvailable) {
            if (viewModel.networkReceiver.isNetworkConnected()) viewModel.reloadList()
        }
    }

    override fun showError(throwable: Throwable) {
        super.showError(throwable)
        // The base class handles the error first, then a no-connection message is added only when
        // the device is offline.
        if (!viewModel.networkReceiver.isNetworkConnected()) {
            activity?.displayError(getString(R.string.no_intenet_connection))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // navController is looked up only if it is still unset. findNavController throws when the
        // parent has no NavController. The exception is printed and navController stays null, so
        // every navigate call below is skipped through ?. .
        if (navController == null) {
            try {
                navController = parentFragment?.findNavController()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onFragmentSelectedInViewPager() {
        super.onFragmentSelectedInViewPager()

        // isAdded guards the resources access in forceSetTitle. Calling forceSetTitle directly
        // skips setTitle's isVisible check.
        if (isAdded && viewModel.total.value != null) forceSetTitle(viewModel.total.value)
    }

    /**
     * getQuantityString picks the plural form for the count and substitutes the count. For total
     * 5, it returns the plurals_vacancies form for 5 with 5 filled in. A null total leaves the
     * title unchanged.
     */
    private fun forceSetTitle(total: Int?) {
        total?.let {
            activity?.title =
                resources.getQuantityString(R.plurals.plurals_vacancies, it, it)
        }
    }

    private fun setTitle(total: Int?) {
        if (isVisible) forceSetTitle(total)
    }




    private fun initList() {
        requireView().recycler_search_result.adapter = adapter

        // Every new data source replaces the adapter's list. Pages hold 20 items, and with
        // placeholders off the adapter counts only loaded items.
        viewModel.dataSource.observe(viewLifecycleOwner, Observer { transactionDataSource ->
            val pagedListConfig = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(20)
                .build()

            // Each new data source gets a fresh PagedList built here, using the fragment's shared
            // single-thread fetch executor; page loads run off the main thread and results are
            // delivered on the main thread.
            // Paging 3's build() waits for the first page, which the data source hands over on the
            // main thread, so the list is built off it and submitted on it.
            listBuildExecutor.execute {
                val pagedList = PagedList.Builder(transactionDataSource, pagedListConfig)
                    .setFetchExecutor(listFetchExecutor)
                    .setNotifyExecutor(MainThreadExecutor())
                    .build()

                // The adapter takes PagedList<BaseListItem>, so the typed list is cast unchecked; items
                // must be of a type the adapter can bind.
                @Suppress("UNCHECKED_CAST")
                MainThreadExecutor().execute { adapter.submitList(pagedList as PagedList<BaseListItem>) }
            }
        })
    }


    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            requireView().loading.show()
        } else {
            requireView().loading.gone()
        }
    }


    /**
     * The vacancy id is passed as a string, and the loaded ids as an IntArray, or null when that
     * LiveData has no value yet.
     */
    private fun onItemClick(vacancyId: Int) {
        navController?.navigate(
            MainFragmentGraphDirections.actionGlobalVacancyActivity(
                targetVacancyId = vacancyId.toString(),
                availableVacancies = viewModel.loadedVacanciesIds.value?.toIntArray()
            )
        )
    }

    /**
     * A request is sent only when the item has vacancy data with a known isFavorite. True sends
     * REMOVE_FROM_FAVORITE, false sends ADD_TO_FAVORITE, and null sends nothing but still leaves
     * the item stored.
     */
    private fun onItemFavoriteClick(item: ItemSearchResultNearList) {
        positionToFavorite = item
        item.dataDataVacancy?.let {
            if (positionToFavorite?.dataDataVacancy?.isFavorite != null)
                if (positionToFavorite?.dataDataVacancy?.isFavorite == true) {
                    viewModel.sendFavoriteVacancyAction(
                        positionToFavorite?.vacancyId?.toInt()!!,
                        ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE
                    )
                } else {
                    viewModel.sendFavoriteVacancyAction(
                        positionToFavorite?.vacancyId?.toInt()!!,
                        ApiV4FavoriteActionType.ADD_TO_FAVORITE
                    )
                }
        }
    }

    private fun onItemRegionClick(tag: String) {
        navController?.navigate(
            SearchResultFragmentDirections.actionSearchResultFragmentToSearchResultByTagActivity(
                tag
            )
        )
    }

    /**
     * The new state is written into the stored item's data, and its star view, if present, shows
     * the matching icon. The item is cleared in every case, so a later result cannot touch a stale
     * row.
     */
    private fun onFavoriteChanged(isFavorite: Boolean) {
        if (positionToFavorite?.dataDataVacancy != null) {
            positionToFavorite?.dataDataVacancy?.isFavorite = isFavorite
            if (positionToFavorite?.starFavorite != null) {
                if (isFavorite) positionToFavorite?.starFavorite?.setImageResource(R.drawable.ic_favorite_yellow_selected)
                else positionToFavorite?.starFavorite?.setImageResource(R.drawable.ic_favorite_yellow_unselected)
            }
        }
        positionToFavorite = null
    }

    private fun onLocationClick() {
        navController?.navigate(SearchResultFragmentDirections.actionSearchResultFragmentToSearchLocationFragment())
    }

    private fun onSubscriptionCreated(dataSubscription: DataSubscription?) {
        val list = adapter.currentList

        activity?.displaySuccess(getString(R.string.subscription_created))
    }

    /**
     * A subscription is created only for an authenticated user. Otherwise the login activity opens
     * and nothing is created.
     */
    private fun checkAuth(hasAuth: Boolean) {
        if (!hasAuth) navController?.navigate(MainFragmentGraphDirections.actionGlobalLoginActivity())
        else viewModel.createSubscribe()
    }

    override fun onApiV4ErrorOccurred(apiV4Error: ApiV4ErrorResponse) {
        super.onApiV4ErrorOccurred(apiV4Error)
    }

    /**
     * shutdown accepts no new tasks but lets queued ones finish. The executors are fragment fields
     * that outlive any single view, so they are stopped only when the fragment itself is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        listBuildExecutor.shutdown()
        listFetchExecutor.shutdown()
    }
}
