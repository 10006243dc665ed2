/*
 * Shows the user's favorite subscriptions as a paged list and updates the screen from the view
 * model's LiveData. onViewCreated attaches the adapter and starts observing subscriptionsData. It
 * then asks the view model to load, and observes the empty-list flag, the loading flag and the
 * click events. Each subscriptionsData emission is wrapped in a new PagedList and handed to the
 * adapter. Loading runs again when the fragment is selected in its ViewPager and when the network
 * comes back. One fetch executor serves every PagedList for the fragment's whole life and is shut
 * down in onDestroy.
 */
package ru.melrivel.app2.ui.screen.favorite_subscriptions.fragment

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import java.util.concurrent.Executors
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.DataNetwork
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.shared.core.ui.adapter.paged.BaseRecyclerPageAdapter
import ru.melrivel.app2.shared.adapter.paged.executor.MainThreadExecutor
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment

class FavoriteSubscriptionsFragment : ScreenOpenDetectorFragment<FavoriteSubscriptionsFragmentViewModel>() {

    /**
     * Created once per fragment instance, so the same adapter is reattached to each new
     * RecyclerView when the view is recreated.
     */
    private val subscriptionsAdapter: BaseRecyclerPageAdapter = BaseRecyclerPageAdapter()

    /**
     * A single thread runs page fetches one at a time in submission order; every PagedList built
     * in initLists shares it.
     */
    private val fetchExecutor = Executors.newSingleThreadExecutor()

    /**
     * Koin supplies the concrete implementation, and the viewModel property below exposes it
     * through the interface type the base fragment expects.
     */
    private val viewModelHolder: FavoriteSubscriptionsFragmentViewModelImpl by viewModel()

    override val viewModel: FavoriteSubscriptionsFragmentViewModel get() = viewModelHolder

    override val layoutId: Int = R.layout.fragment_favorite_subscriptions

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recycler = view.findViewById<RecyclerView>(R.id.recyclerView_subscriptions)
        recycler.adapter = subscriptionsAdapter

        initLists()

        view.findViewById<MaterialButton>(R.id.button_find_job).setOnClickListener {
            // activity!! throws if the fragment is detached when the click arrives; changing the
            // selected item switches the user to the vacancies tab.
            val bottomNavigationView = activity!!.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            bottomNavigationView.selectedItemId = R.id.navigation_vacancies
        }

        // Runs on every view creation, so returning to the screen always reloads; results arrive
        // through the LiveData observed here.
        viewModel.loadSubscriptions()

        viewModel.isListEmptyData.observe(
            viewLifecycleOwner,
            { value ->
                if (value) {
                    requireView().findViewById<ConstraintLayout>(R.id.layout_empty_list).show()
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.layout_empty_list).hide()
                }
            }
        )

        // While loading, the progress bar shows and both the list and the empty layout are hidden.
        // When loading ends, only the list is shown again, so the empty layout depends on the
        // isListEmptyData observer.
        viewModel.isLoading().observe(
            viewLifecycleOwner,
            { loading ->
                if (loading) {
                    requireView().findViewById<ProgressBar>(R.id.progress).show()
                    requireView().findViewById<RecyclerView>(R.id.recyclerView_subscriptions).hide()
                    requireView().findViewById<ConstraintLayout>(R.id.layout_empty_list).hide()
                } else {
                    requireView().findViewById<ProgressBar>(R.id.progress).hide()
                    requireView().findViewById<RecyclerView>(R.id.recyclerView_subscriptions).show()
                }
            }
        )

        // subClick carries the id of the tapped subscription, which subClickWay turns into a
        // navigation.
        viewModel.subClick.observe(
            viewLifecycleOwner,
            { value ->
                subClickWay(value)
            }
        )

        viewModel.moreClickData.observe(
            viewLifecycleOwner,
            {
                onMoreClick(it)
            }
        )

        viewModel.switchClickData.observe(
            viewLifecycleOwner,
            {
                onSwitchClick(it)
            }
        )
    }

    private fun subClickWay(id: Long){
        // If the base class has no NavController at this moment, the safe call skips navigation
        // without error.
        val navController = navController
        navController?.navigate(
            MainFragmentGraphDirections.actionGlobalSubscribeVacancyActivity(
                id.toString()
            )
        )
    }



    private fun initLists() {
        val recycler = requireView().findViewById<RecyclerView>(R.id.recyclerView_subscriptions)
        recycler.adapter = subscriptionsAdapter

        viewModel.subscriptionsData.observe(viewLifecycleOwner, {

            // With placeholders off, the list holds only loaded items, and pages of 20 are
            // requested as the user scrolls.
            val pagedListConfig = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(20)
                .build()

            // Each emission builds a fresh PagedList on the shared single-thread fetch executor, so
            // every reload starts paging from the first page of 20 items; results are posted back
            // on the main thread.
            val pagedList = PagedList
                .Builder(it, pagedListConfig)
                .setFetchExecutor(fetchExecutor)
                .setNotifyExecutor(MainThreadExecutor())
                .build()
            subscriptionsAdapter.submitList(pagedList)
        })
    }

    override fun onFragmentSelectedInViewPager() {
        super.onFragmentSelectedInViewPager()

        // Loads only while the fragment is attached to an activity.
        if (isAdded) {
            viewModel.loadSubscriptions()
        }
    }

    override fun onNetworkStateChanged(network: DataNetwork) {
        super.onNetworkStateChanged(network)
        // Reloads only when the event reports the network as available and the connection check
        // also passes.
        if (network.isAvailable && isNetworkConnection()) {
            viewModel.loadSubscriptions()
        }
    }

    override fun showError(throwable: Throwable) {
        super.showError(throwable)
        // The base error handling always runs first; the no-connection message is added only when
        // the receiver reports no connection.
        if (!viewModel.networkReceiver.isNetworkConnected) {
            activity?.let {
                it.displayError(getString(R.string.no_intenet_connection))
            }
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        // Placed in onDestroy rather than onDestroyView because the executor belongs to the
        // fragment, not its view. shutdown lets queued fetches finish but rejects new ones.
        fetchExecutor.shutdown()
    }

    private fun onMoreClick(item: DataSubscription) {
    }

    private fun onSwitchClick(item: DataSubscription) {
    }
}
