/*
 * Shows the user's subscriptions as a paged list and keeps the view in step with the view model's
 * LiveData. onViewCreated attaches the adapter and subscribes to subscriptionsData. It then starts
 * a load and switches the progress, list and empty layouts from isLoading and isListEmptyData.
 * Each emitted data source is wrapped in a new PagedList that loads on one background thread and
 * is handed to the adapter. A tap arrives through subClick and becomes navigation with the
 * subscription id. Reloads also happen when the page is selected in a view pager or a network
 * change reports a connection, and the load thread is shut down in onDestroy.
 */
package ru.melrivel.app2.ui.screen.favoritesubscriptions.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.concurrent.Executors
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.models.network.DataNetwork
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.databinding.FragmentFavoriteSubscriptionsBinding
import ru.melrivel.app2.shared.adapter.paged.BaseRecyclerPageAdapter
import ru.melrivel.app2.shared.adapter.paged.executor.MainThreadExecutor
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind
import ru.melrivel.app2.ui.screen.favorite_subscription_vacancy_list.fragment.SubscribeVacancyListFragmentArgs

class FavoriteSubscriptionsFragment :
    BaseVMFragment<FavoriteSubscriptionsFragmentViewModel, FragmentFavoriteSubscriptionsBinding>() {

    /**
     * Koin resolves the Impl class, but the fragment only sees the interface members.
     */
    override val viewModel: FavoriteSubscriptionsFragmentViewModel by viewModel<FavoriteSubscriptionsFragmentViewModelImpl>()
    override val layoutId: Int = R.layout.fragment_favorite_subscriptions
    override val binding: FragmentFavoriteSubscriptionsBinding by viewBind(
        FragmentFavoriteSubscriptionsBinding::bind
    )

    /**
     * Created once per fragment instance rather than per view, so it survives view recreation and
     * is reattached to each new view.
     */
    private val subscriptionsAdapter = BaseRecyclerPageAdapter()

    /**
     * One background thread serves every PagedList built here and lives until onDestroy, so list
     * rebuilds after view recreation reuse it.
     */
    private val fetchExecutor = Executors.newSingleThreadExecutor()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewSubscriptions.adapter = subscriptionsAdapter
        initLists()

        with(binding) {

            buttonFindJob.setOnClickListener {
                requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                    .selectedItemId = R.id.search
            }
        }

        viewModel.apply {

            // The load starts before the observers below are attached; LiveData hands a newly
            // active observer its latest value, so a value set by then is not lost.
            loadSubscriptions()

            isListEmptyData.observe(viewLifecycleOwner) { show ->
                if (show) binding.layoutEmptyList.show() else binding.layoutEmptyList.hide()
            }

            // While loading, the empty layout is hidden as well; when loading ends only the list
            // is shown again, and the empty layout is left to isListEmptyData.
            isLoading.observe(viewLifecycleOwner) { show ->
                if (show) {
                    binding.progress.show()
                    binding.recyclerViewSubscriptions.hide()
                    binding.layoutEmptyList.hide()
                } else {
                    binding.progress.hide()
                    binding.recyclerViewSubscriptions.show()
                }
            }

            subClick.observe(viewLifecycleOwner) { lst ->
                subClickWay(lst)
            }

            moreClickData.observe(viewLifecycleOwner) { onMoreClick(it) }
            switchClickData.observe(viewLifecycleOwner) { onSwitchClick(it) }
        }
    }

    /**
     * The Long id is narrowed with toInt for the navigation args, so an id past Int range wraps:
     * 2147483648 becomes -2147483648.
     */
    private fun subClickWay(subid: Long) {
        findNavController()
            .safeNavigate(
                R.id.action_global_subscribeVacancy,
                SubscribeVacancyListFragmentArgs(subid.toInt()).toBundle()
            )
    }

    private fun onMoreClick(item: DataSubscription) {
    }

    private fun onSwitchClick(item: DataSubscription) {
    }

    private fun initLists() {
        binding.recyclerViewSubscriptions.adapter = subscriptionsAdapter

        // Every emission builds a fresh config and a fresh PagedList around the new data source
        // and replaces the adapter's list.
        viewModel.subscriptionsData.observe(viewLifecycleOwner) {
            // With placeholders off, the list size grows only as pages arrive, each page asking
            // for PAGE_SIZE (20) items.
            val config = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(PAGE_SIZE)
                .build()

            PagedList.Builder(it, config)
                .setFetchExecutor(fetchExecutor)
                .setNotifyExecutor(MainThreadExecutor())
                .build()
                .apply {
                    subscriptionsAdapter.submitList(this)
                }
        }
    }

    override fun onFragmentSelectedInViewPager() {
        super.onFragmentSelectedInViewPager()
        // The isAdded check skips the reload when the pager selects this page while the fragment
        // is not attached.
        if (isAdded) viewModel.loadSubscriptions()
    }

    override fun onNetworkStateChanged(network: DataNetwork) {
        super.onNetworkStateChanged(network)
        // Reloads only when both the event and the fragment's own check report a connection.
        if (network.isAvailable() && isNetworkConnection())
            viewModel.loadSubscriptions()
    }

    override fun showError(throwable: Throwable) {
        super.showError(throwable)
        //если выброшено исключение - проверить доступен ли интернет и показать ошибку
        if (!viewModel.networkReceiver.isNetworkConnected()) activity?.displayError(getString(R.string.no_internet_connection))
    }

    override fun onDestroy() {
        // After shutdown no new page loads are accepted, though tasks already queued still run.
        fetchExecutor.shutdown()
        super.onDestroy()
    }

    companion object {
        @Deprecated("Неправильно использовать директ значение в пейджинг")
        private const val PAGE_SIZE = 20
    }
}
