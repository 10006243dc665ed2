/*
 * Shows vacancy search results as three pages in a ViewPager2 linked to a TabLayout: a list, a
 * nearby list and a map. The ViewModel supplies filter, auth and subscription state through
 * LiveData observed in onViewCreated, and the options menu's filter icon shows whether additional
 * filters are applied. The pager and tab mediator are built when the view is created. The
 * mediator, back-press callback and page listener are attached in onStart and detached in onStop,
 * so they act only while the screen is started. Each page change logs analytics events keyed by
 * the previous and new positions, then notifies the page now shown.
 */
package ru.melrivel.app2.ui.screen.search_result.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displaySuccess
import ru.melrivel.app2.components.extension.isAdditionalFilterApplied
import ru.melrivel.app2.features.search.ui.searchresult.map.v5.SearchResultMapFragment
import ru.melrivel.app2.shared.bus.bottommenu.BottomViewBus
import ru.melrivel.app2.shared.bus.bottommenu.NavigationMessage
import ru.melrivel.app2.shared.core.ui.fragment.BannerShowFragment
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.shared.core.vm.BaseViewModel
import ru.melrivel.app2.ui.screen.search_result_list.fragment.SearchResultListFragment
import ru.melrivel.app2.ui.screen.search_result_near.fragment.SearchResultNearFragment

class SearchResultFragment : ScreenOpenDetectorFragment<SearchResultFragmentViewModel>(), BannerShowFragment {

    companion object {
        private val TAG = SearchResultFragment::class.java.simpleName
    }

    /**
     * Resolved through Koin on first read; onCreate already reads viewModel, so the instance
     * exists before the view is built.
     */
    private val lazyViewModel by lazy {
        getViewModel<SearchResultFragmentViewModelImpl>()
    }

    override val tagForBanner = "vacancies"

    /**
     * Created in setupViewPager, so it stays null until onViewCreated runs.
     */
    private var adapter: ViewPagerFragmentStateAdapter? = null
    /**
     * Built in setupViewPager and attached or detached in onStart and onStop; the true flag makes
     * it rebuild the tabs when the adapter's data changes.
     */
    var tabLayoutMediator: TabLayoutMediator? = null
    private var filterQuery = ""
    private val navigationBus: BottomViewBus by lazy {
        getKoin().get()
    }
    /**
     * Indexed by page position in the mediator callback, so it needs one entry per adapter page,
     * in the same order as the pages.
     */
    private val titles = arrayOf(R.string.for_you, R.string.near, R.string.on_map)
    /**
     * Enabled from creation, but it is only added to the dispatcher in onStart and removed in
     * onStop, so system back reaches handlerClickBackToolbar only while the screen is started.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handlerClickBackToolbar()
        }
    }
    /**
     * Tab order here must match titles; the adapter creates new instances of the same types in
     * this order.
     */
    private val fragments: Array<BaseVMFragment<out BaseViewModel, *>> = arrayOf(
        SearchResultListFragment(),
        SearchResultNearFragment(),
        SearchResultMapFragment()
    )
    /**
     * Chooses the first page: true opens position 0 and false opens position 1. It is set in
     * onCreate from the deep link and defaults to true when there is none.
     */
    private var isForYouTab: Boolean = true
    private var isSearchPopular: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent on every creation, including recreation after a configuration change.
        navigationBus.sendMessage(NavigationMessage.Search(true))
        setHasOptionsMenu(true)
        // Missing arguments are read as an empty bundle rather than failing on null.
        val args = arguments ?: Bundle.EMPTY
        isSearchPopular = SearchResultFragmentArgs.fromBundle(args).isSearchPopular
        this.isForYouTab = viewModel.navigationDeepLink?.isTabForYou ?: true
    }

    override val layoutId: Int = R.layout.fragment_search_result

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()

        // Each filter emission also refreshes the options menu, so the filter icon matches the
        // current filter.
        viewModel.filterData.observe(
            viewLifecycleOwner,
            Observer { dataFilter ->
                filterQuery = dataFilter.vacancyName ?: ""
                onFilterUpdated()
            }
        )

        viewModel.subscriptionCreatedData.observe(
            viewLifecycleOwner,
            Observer { onSubscriptionCreated() }
        )
        // Each emission either opens login or, when signed in, asks the ViewModel to create the
        // subscription; the success message then arrives through subscriptionCreatedData.
        viewModel.hasAuth.observe(viewLifecycleOwner, Observer { checkAuth(it) })
    }

    override val viewModel: SearchResultFragmentViewModel get() = lazyViewModel

    private fun onFilterUpdated() {
        // Makes the activity call onCreateOptionsMenu again, which re-reads viewModel.dataFilter
        // to pick the icon.
        activity?.invalidateOptionsMenu()
    }

    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)
        activity?.title = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears the title on the layout's toolbar as well as the activity title that initToolbar
        // cleared.
        requireView().findViewById<Toolbar>(R.id.toolbar).title = null
    }

    override fun handlerClickBackToolbar() {
        // If search is in the back stack, the normal back handling runs; otherwise the catch
        // branch navigates to search instead. When navController is null, no lookup happens,
        // nothing throws and the normal handling runs.
        try {
            // Бросает IllegalArgumentException, если экрана поиска нет в стеке
            navController?.getBackStackEntry(R.id.search)
            super.handlerClickBackToolbar()
        } catch (e: IllegalArgumentException) {
            navController?.navigate(SearchResultFragmentDirections.backToSearch())
        }
    }

    private fun checkAuth(hasAuth: Boolean) {
        if (!hasAuth) {
            navController?.navigate(MainFragmentGraphDirections.actionGlobalLoginActivity())
        } else {
            viewModel.createSubscription()
        }
    }

    private fun setupViewPager() {
        adapter = ViewPagerFragmentStateAdapter()
        // Swiping is off, so pages change only through tab clicks or code.
        requireView().findViewById<ViewPager2>(R.id.pager).isUserInputEnabled = false
        requireView().findViewById<ViewPager2>(R.id.pager).adapter = adapter
        // Set without animation and before the mediator attaches, so the chosen page is already
        // current when the tabs are linked in onStart. For example, isForYouTab false opens the
        // nearby page.
        requireView().findViewById<ViewPager2>(R.id.pager)
            .setCurrentItem(if (isForYouTab) 0 else 1, false)
        tabLayoutMediator = TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.tabs),
            requireView().findViewById<ViewPager2>(R.id.pager),
            true
        ) { tab, position ->
            tab.text = getString(titles[position])
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search_result, menu)

        val item = menu.findItem(R.id.filter)

        // Popular searches hide the filter item. Otherwise the icon shows whether additional
        // filters are applied, and a null dataFilter counts as not applied.
        if (isSearchPopular) {
            item.isVisible = false
        } else {
            item.isVisible = true

            if (viewModel.dataFilter?.isAdditionalFilterApplied(viewModel.invertExcludeFilters) == true) {
                item.setIcon(R.drawable.ic_filter_main_old_applied)
            } else {
                item.setIcon(R.drawable.ic_filter_main_old)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.add_subscriptions -> {
                viewModel.goSubScribe()
            }
            R.id.filter -> {
                // Logs the current search params before opening the filter screen.
                abTestAnalyticsManager.logEvent(
                    TAG,
                    "SEARCH-QUERIES_CLICK_LINK",
                    mapOf("search_params" to viewModel.searchParams)
                )
                navController?.navigate(
                    SearchResultFragmentDirections.actionSearchResultFragmentToSearchFilterActivity(
                        0
                    )
                )
            }
        }
        // Handled items still return the base class result, so that result is what the caller
        // sees.
        return super.onOptionsItemSelected(item)
    }

    private fun onSubscriptionCreated() {
        activity?.let {
            it.displaySuccess(getString(R.string.subscription_created))
        }
    }

    override fun onStart() {
        super.onStart()
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
        // Attaching a TabLayoutMediator that is already attached throws, so the detach in onStop
        // must run before the next attach here.
        tabLayoutMediator?.attach()
        requireView().findViewById<ViewPager2>(R.id.pager)
            .registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onStop() {
        super.onStop()
        onBackPressedCallback.remove()
        tabLayoutMediator?.detach()
        requireView().findViewById<ViewPager2>(R.id.pager)
            .unregisterOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Sized by the shared fragments array; each position gets a new page of the matching type.
     */
    private inner class ViewPagerFragmentStateAdapter : FragmentStateAdapter(this@SearchResultFragment) {
        override fun getItemCount(): Int = fragments.size
        /**
         * Positions past 1 get a map page, and the positions must stay aligned with titles.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> SearchResultListFragment()
            1 -> SearchResultNearFragment()
            else -> SearchResultMapFragment()
        }
    }

    /**
     * -1 means no page has been selected yet in this fragment instance; onStop does not reset it.
     */
    private var lastPagerPosition = -1

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            appsFlyerAnalyticsManager.logAppsFlyerEvent("af_search")
            // Only the first selection logs the for-you view event, whatever position is selected
            // first.
            if (lastPagerPosition == -1) {
                appsFlyerAnalyticsManager.logAppsFlyerEvent("viewPage_vacancyListForYou")
                appsFlyerAnalyticsManager.sendInGoalsRouterEvents("viewPage_vacancyListForYou")
                viewModel.analyticsManager.logSimpleEvent("viewPage_vacancyListForYou")
            }

            val params = mapOf(
                "search_id" to viewModel.searchId
            )

            // Positions outside 0..2 log no event here.
            val event = when (position) {
                0 -> "VACANCY-SEARCH-RESULTS_CLICK_SORT-RELEVANCE"
                1 -> "VACANCY-SEARCH-RESULTS_CLICK_SORT-DISTANCE"
                2 -> "VACANCY-SEARCH-RESULTS_CLICK_ON-MAP"
                else -> null
            }

            if (event != null) {
                abTestAnalyticsManager.logEvent(
                    TAG,
                    event,
                    params
                )
            }

            // Logs a tab switch by its source and target. For example, moving from 0 to 1 logs
            // clickNearby_vacancyList_fromForYou, and moving from 2 to 0 logs
            // clickForYou_vacancyList_fromOnMap. The first selection (-1) and reselecting the same
            // position log no switch event.
            if (lastPagerPosition != 0) {
                if (lastPagerPosition != 1) {
                    if (lastPagerPosition == 2) {
                        if (position == 1) {
                            appsFlyerAnalyticsManager.logAppsFlyerEvent("clickNearby_vacancyList_fromOnMap")
                            appsFlyerAnalyticsManager.sendInGoalsRouterEvents("clickNearby_vacancyList_fromOnMap")
                            viewModel.analyticsManager.logSimpleEvent("clickNearby_vacancyList_fromOnMap")
                        } else if (position == 0) {
                            appsFlyerAnalyticsManager.logAppsFlyerEvent("clickForYou_vacancyList_fromOnMap")
                            appsFlyerAnalyticsManager.sendInGoalsRouterEvents("clickForYou_vacancyList_fromOnMap")
                            viewModel.analyticsManager.logSimpleEvent("clickForYou_vacancyList_fromOnMap")
                        }
                    }
                } else if (position == 0) {
                    appsFlyerAnalyticsManager.logAppsFlyerEvent("clickForYou_vacancyList_fromNearby")
                    appsFlyerAnalyticsManager.sendInGoalsRouterEvents("clickForYou_vacancyList_fromNearby")
                    viewModel.analyticsManager.logSimpleEvent("clickForYou_vacancyList_fromNearby")
                } else if (position == 2) {
                    appsFlyerAnalyticsManager.logAppsFlyerEvent("clickOnMap_vacancyList_fromNearby")
                    appsFlyerAnalyticsManager.sendInGoalsRouterEvents("clickOnMap_vacancyList_fromNearby")
                    viewModel.analyticsManager.logSimpleEvent("clickOnMap_vacancyList_fromNearby")
                }
            } else if (position == 1) {
                appsFlyerAnalyticsManager.logAppsFlyerEvent("clickNearby_vacancyList_fromForYou")
                appsFlyerAnalyticsManager.sendInGoalsRouterEvents("clickNearby_vacancyList_fromForYou")
                viewModel.analyticsManager.logSimpleEvent("clickNearby_vacancyList_fromForYou")
            } else if (position == 2) {
                appsFlyerAnalyticsManager.logAppsFlyerEvent("clickOnMap_vacancyList_fromForYou")
                appsFlyerAnalyticsManager.sendInGoalsRouterEvents("clickOnMap_vacancyList_fromForYou")
                viewModel.analyticsManager.logSimpleEvent("clickOnMap_vacancyList_fromForYou")
            }
            // Tab pages are looked up by the tag the adapter gives them in the child fragment
            // manager, so the shown page is notified; a page not created yet is skipped.
            (childFragmentManager.findFragmentByTag("f$position") as? BaseVMFragment<out BaseViewModel, *>)
                ?.onFragmentSelectedInViewPager()
            // Stored last so the next selection is compared with this one.
            lastPagerPosition = position
        }
    }
}
