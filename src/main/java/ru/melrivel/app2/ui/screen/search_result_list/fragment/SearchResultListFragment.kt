/*
 * Shows a paged list of vacancies as a view pager page and connects the screen's ViewModel to
 * views and navigation. onViewCreated first passes the popular flag to the ViewModel, then
 * attaches the adapter and builds a PagedList each time dataSource emits, then subscribes to
 * LiveData for loading, totals, clicks, favorites, subscriptions, auth and rating messages.
 * Favorite toggling takes two steps: a click stores the item in positionToFavorite and sends an
 * action, and the later isFavorite result updates that item's star and clears the field. Two
 * executors owned by the fragment build and fill the lists and are shut down in onDestroy.
 */
package ru.melrivel.app2.ui.screen.search_result_list.fragment

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.extension.displaySuccess
import ru.melrivel.app2.components.extension.gone
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.network.DataNetwork
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.components.network.model.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.shared.core.ui.adapter.paged.BaseRecyclerPageAdapter
import ru.melrivel.app2.shared.adapter.paged.executor.MainThreadExecutor
import ru.melrivel.app2.shared.core.ui.fragment.updatableList.UpdatableListFragment
import ru.melrivel.app2.ui.screen.search_result.fragment.SearchResultFragmentDirections
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemRatingEventDelegate
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSearchResultList
import java.util.concurrent.Executors

class SearchResultListFragment(private val isSearchPopular: Boolean = false) : UpdatableListFragment<SearchResultListFragmentViewModel>() {

    /**
     * Koin creates the implementation lazily on first access of viewModel, scoped to this
     * fragment, and the viewModel property below casts it to the interface that the base class
     * expects.
     */
    private val viewModelDelegate: ViewModel by lazy { getViewModel<SearchResultListFragmentViewModelImpl>() }

    override val adapter = BaseRecyclerPageAdapter()

    private val ratingEventDelegate = ItemRatingEventDelegate()

    /**
     * A cached pool, so each dataSource emission gets its own thread to build the list on, and two
     * builds can overlap if emissions come quickly.
     */
    private val listBuildExecutor = Executors.newCachedThreadPool()

    /**
     * A single thread, so page loads for every PagedList built here run one at a time in
     * submission order.
     */
    private val listFetchExecutor = Executors.newSingleThreadExecutor()

    /**
     * Holds the item whose favorite action is in flight. Only the most recently clicked item is
     * kept, and onFavoriteChanged resets it to null after applying the result.
     */
    private var positionToFavorite: ItemSearchResultList? = null

    override val layoutId = R.layout.fragment_search_result_list

    override val viewModel get() = viewModelDelegate as SearchResultListFragmentViewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // The flag from the constructor reaches the ViewModel before the list and observers
            // are wired, so it is already set when dataSource and the other streams are first
            // observed.
            setHasPopular(isSearchPopular)

            initList()

            total.observe(viewLifecycleOwner, Observer { count -> setTitle(count) })

            with(viewModel) {
                isLoading.observe(viewLifecycleOwner, Observer { iL -> onLoadingChanged(iL) })
                total.observe(viewLifecycleOwner, Observer { count -> setTitle(count) })
                vacancyClickData.observe(viewLifecycleOwner, Observer { dV -> this@SearchResultListFragment.onItemClick(dV) })
                vacancyFavoriteClickData.observe(viewLifecycleOwner, Observer { dV -> onItemFavoriteClick(dV) })
                vacancyRegionClickData.observe(viewLifecycleOwner, Observer { vR -> onItemRegionClick(vR) })
                isFavorite.observe(viewLifecycleOwner, Observer { iF -> onFavoriteChanged(iF) })
                subscriptionCreatedData.observe(viewLifecycleOwner, Observer { dS -> onSubscriptionCreated(dS) })
                hasAuth.observe(viewLifecycleOwner, Observer { hA -> checkAuth(hA) })
                // The rating delegate shows the message inside the container view, the same view
                // that onResume later hands it for delayed messages.
                message.observe(viewLifecycleOwner, Observer { tn -> ratingEventDelegate.processMessage(this@SearchResultListFragment, requireView().findViewById(R.id.container), tn) })
                reason.observe(viewLifecycleOwner, Observer { ratingEventDelegate.processReason(navController) })
                // The empty layout and the RecyclerView are shown as alternatives, so exactly one
                // of them is visible after each emission.
                isEmptyList.observe(viewLifecycleOwner, Observer {
                    if (it) {
                        requireView().findViewById<RecyclerView>(R.id.recycler_search_result_vacancy).hide()
                        requireView().findViewById<ConstraintLayout>(R.id.layout_empty_list).show()
                    } else {
                        requireView().findViewById<RecyclerView>(R.id.recycler_search_result_vacancy).show()
                        requireView().findViewById<ConstraintLayout>(R.id.layout_empty_list).hide()
                    }
                })
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Lets the rating delegate show a message that could not be shown earlier, now that the
        // view is resumed and the container exists.
        ratingEventDelegate.processDelayedMessage(this, requireView().findViewById(R.id.container))
    }

    override fun onPause() {
        // Drops observers of vacancyStateData that use this fragment as their lifecycle owner,
        // before the base class handles the pause.
        viewModel.vacanciesHandler.vacancyStateData.removeObservers(this)
        super.onPause()
    }

    override fun onDestroy() {
        // shutdown lets queued list builds and page fetches finish but rejects new tasks, so both
        // executors must stay alive for as long as dataSource can emit.
        listBuildExecutor.shutdown()
        listFetchExecutor.shutdown()
        super.onDestroy()
    }

    override fun onFragmentSelectedInViewPager() {
        super.onFragmentSelectedInViewPager()
        // setTitle() only applies while visible, so the title is forced here when the page is selected.
        if (isAdded && viewModel.total.value != null) {
            forceSetTitle(viewModel.total.value)
        }
    }

    /**
     * The count both selects the plural form and fills the number in, so 1 and 5 produce different
     * wordings. A null total leaves the title unchanged.
     */
    private fun forceSetTitle(total: Int?) {
        total?.let {
            activity?.title =
                    resources.getQuantityString(R.plurals.plurals_vacancies, it, it)
        }
    }

    private fun setTitle(total: Int?) {
        if (isVisible) {
            forceSetTitle(total)
        }
    }

    override fun onNetworkStateChanged(network: DataNetwork) {
        super.onNetworkStateChanged(network)

        // Refreshes only when the event reports the network as available and the receiver also
        // confirms a live connection.
        if (network.isAvailable && viewModel.networkReceiver.isNetworkConnected()) {
            viewModel.refresh()
        }
    }

    override fun showError(throwable: Throwable) {
        super.showError(throwable)
        // Runs after the base error handling and adds a no-connection message only when the device
        // is offline.
        if (viewModel.networkReceiver.isNetworkConnected().not()) {
            activity?.displayError(getString(R.string.no_intenet_connection))
        }
    }

    private fun initList() {
        requireView().findViewById<RecyclerView>(R.id.recycler_search_result_vacancy).adapter =
            adapter

        // Without placeholders the adapter sees only loaded items, so the count grows in pages of
        // 20 as the user scrolls.
        viewModel.dataSource.observe(viewLifecycleOwner, Observer { dataSource ->
            val config = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(20)
                .build()
            // A new PagedList is built each time dataSource emits, fetching on the fragment's
            // single-thread executor and notifying on the main thread, which the adapter requires
            // for list updates.
            // Paging 3's build() waits for the first page, which the data source hands over on the
            // main thread, so the list is built off it and submitted on it.
            listBuildExecutor.execute {
                val pagedList = PagedList
                    .Builder(
                        dataSource,
                        config
                    )
                    .setFetchExecutor(listFetchExecutor)
                    .setNotifyExecutor(MainThreadExecutor())
                    .build()

                MainThreadExecutor().execute { adapter.submitList(pagedList) }
            }
        })
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            requireView().findViewById<ProgressBar>(R.id.loading).show()
        } else {
            requireView().findViewById<ProgressBar>(R.id.loading).gone()
        }
    }

    private fun onItemClick(vacancy: DataVacancy) {
        // Passes the ids of all loaded vacancies, or null if none are loaded yet, together with
        // the clicked id as a string. The receiving screen gets the list and the starting vacancy.
        navController?.navigate(
                SearchResultFragmentDirections.actionSearchResultFragmentToVacancyActivity(
                        false,
                        viewModel.loadedVacanciesIds.value?.toIntArray(),
                        vacancy.id.toString()
                )
        )
    }

    private fun navigateToReason() {
        navController?.navigate(SearchResultFragmentDirections.actionFeedback())
    }

    private fun onItemFavoriteClick(dataVacancy: ItemSearchResultList?) {
        positionToFavorite = dataVacancy
        // Nothing is sent when the favorite state is unknown, but positionToFavorite is still
        // replaced. A current value of true sends REMOVE_FROM_FAVORITE and false sends
        // ADD_TO_FAVORITE.
        if (dataVacancy?.dataDataVacancy?.isFavorite != null) {
            if (positionToFavorite?.dataDataVacancy?.isFavorite!!) {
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

    private fun onItemRegionClick(groupTag: String) {
        navController?.navigate(
                SearchResultFragmentDirections.actionSearchResultFragmentToSearchResultByTagActivity(
                        groupTag
                )
        )
    }

    /**
     * Applies the server result to the remembered item: it updates the model's flag and swaps the
     * star drawable, selected for true and unselected for false.
     */
    private fun onFavoriteChanged(isFavorite: Boolean) {
            if (positionToFavorite != null) {
                if (positionToFavorite?.dataDataVacancy != null) {
                    positionToFavorite?.dataDataVacancy?.isFavorite = isFavorite
                    if (positionToFavorite?.starFavorite != null) {
                        if (isFavorite) {
                            positionToFavorite?.starFavorite?.setImageResource(
                                R.drawable.ic_favorite_yellow_selected
                            )
                        } else {
                            positionToFavorite?.starFavorite?.setImageResource(
                                R.drawable.ic_favorite_yellow_unselected
                            )
                        }
                    }
                }
            }
        // Runs even when nothing was remembered, so a stale item is never updated by a later
        // result.
        positionToFavorite = null
    }

    private fun onSubscriptionCreated(dataSubscription: DataSubscription) {
        activity?.displaySuccess(getString(R.string.subscription_created))
    }

    /**
     * A false value sends the user to login instead of subscribing. A true value creates the
     * subscription, whose result arrives through subscriptionCreatedData.
     */
    private fun checkAuth(hasAuth: Boolean) {
        if (hasAuth.not()) {
            navController?.navigate(MainFragmentGraphDirections.actionGlobalLoginActivity())
        } else {
            viewModel.createSubscribe()
        }
    }
}
