/*
 * Hosts the app's main screen, which is a bottom navigation bar over a nested navigation host, and
 * keeps the bar's selection and badges in step with navigation and view-model data. Tab taps go
 * through navigateToBottomMenu into the nested NavController. Events from NavigationBus and from
 * the view model also choose tabs by setting the bar's selected item. The nested controller's back
 * stack is saved in onDestroyView and restored in the next onViewCreated. Because of that,
 * onViewCreated must run before any navigation or view teardown, since it is what assigns
 * mainFragmentNavController.
 */
package ru.melrivel.app2.ui.screen.main.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import bottombarcontrol.BottomBarVisibilityController
import bottombar.BottomBarViewModel
import com.google.android.gms.internal.measurement.X_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import ru.melrivel.app2.databinding.FragmentMainBinding
import deeplink.ExternalDeepLink
import deeplink.DeepLinkNavigator
import insets.hideSystemInsets
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable
import kotlinx.coroutines.runBlocking
import ru.melrivel.app2.ui.screen.main.fragment.MainFragmentArgs
import mainmenu.MenuItemClickListener
import ru.melrivel.app2.ui.screen.main.fragment.MainFragmentViewModel
import navbus.NavigationBus
import navbus.NavigationEvent
import navextensions.navigateTo
import navlifecycle.NavControllerLifecycleBinder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.openExternalLink
import ru.melrivel.app2.components.extensions.showSnackbar
import ru.melrivel.app2.components.ui.mvvm.bottombar.BottomBarViewModelImpl
import ru.melrivel.app2.components.ui.snackbar.SnackbarType
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.scenarios.SurveyScenario
import ru.melrivel.app2.ui.screen.main.fragment.MainFragmentViewModelImpl

class MainFragment : BaseVMFragment<MainFragmentViewModel, FragmentMainBinding>(), BottomBarVisibilityController {

    override val binding: FragmentMainBinding by fragmentViewBinding(this) { fragment: Fragment ->
        val view = fragment.requireView()
        // missingId names the view in the error message. It starts as the bar id and switches to
        // the container id once the first lookup comes back non-null, so the thrown message always
        // names the lookup that returned null.
        var missingId = R.id.bottomNavigationView
        val bottomNavigationView = X_2.A(R.id.bottomNavigationView, view) as BottomNavigationView?
        if (bottomNavigationView != null) {
            missingId = R.id.mainFragmentContainer
            if (X_2.A(R.id.mainFragmentContainer, view) as FragmentContainerView? != null) {
                return@fragmentViewBinding FragmentMainBinding(
                    view as CoordinatorLayout,
                    bottomNavigationView,
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The hosting activity is passed to the view model as a Koin parameter.
     */
    override val viewModel: MainFragmentViewModel by viewModel<MainFragmentViewModelImpl> { parametersOf(requireActivity()) }

    /**
     * Koin's sharedViewModel scopes this to the activity, so other fragments in the same activity
     * see the same bottom bar state.
     */
    private val sharedViewModel: BottomBarViewModel by sharedViewModel<BottomBarViewModelImpl>()

    private val navigationBus by inject<NavigationBus>()
    private var savedNavState: Bundle? = null
    /**
     * Starting with EmptyDisposable lets dispose() be called before any subscription exists,
     * without a null check.
     */
    private var disposable: Disposable = EmptyDisposable.INSTANCE

    private val lifecycleBinder by inject<NavControllerLifecycleBinder>()
    private val scenarios by inject<SurveyScenario>()
    private lateinit var mainFragmentNavController: NavHostController

    override val layoutId = R.layout.fragment_main

    override fun isKeepsToolbar() = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The item-selected listener is installed here rather than in onViewCreated. Later code
        // that sets selectedItemId also routes through navigateToBottomMenu.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener { navigateToBottomMenu(it.itemId) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deepLinkRouteResult = (arguments ?: Bundle.EMPTY).apply {
            classLoader = MainFragmentArgs::class.java.classLoader
        }

        // The argument values are read but not used.
        if (deepLinkRouteResult.containsKey("page"))
            deepLinkRouteResult.getString("page")
        if (deepLinkRouteResult.containsKey("isAuthDataNotNull"))
            deepLinkRouteResult.getBoolean("isAuthDataNotNull")
    }

    override fun onDestroyView() {
        // The bus subscription is dropped with the view, because its callback touches binding
        // views that are about to go away.
        disposable.dispose()
        // The nested back stack is captured here so the next onViewCreated can restore it when the
        // view is rebuilt, for example on return from the back stack.
        savedNavState = mainFragmentNavController.saveState()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        if (this::mainFragmentNavController.isInitialized) {
            lifecycleBinder.bindNavController(mainFragmentNavController)
        }
    }

    override fun onPause() {
        // The view model is notified before the base class pauses.
        viewModel.onPause()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        viewModel.run {
            checkProfileData()
            checkNewNotifications()
            checkUserAgreementsPopup()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If a controller is left over from a previous view, it is handed to lifecycleBinder
        // before the field is replaced.
        if (this::mainFragmentNavController.isInitialized) {
            lifecycleBinder.bindNavController(mainFragmentNavController)
        }
        mainFragmentNavController = (childFragmentManager
            .findFragmentById(R.id.mainFragmentContainer) as NavHostFragment)
            .navController.apply {
                restoreState(savedNavState)
                // The graph is inflated only on a first creation, when no saved nav state exists.
                if (savedNavState == null) {
                    setGraph(navInflater.inflate(R.navigation.main_graph), null)
                }
                lifecycleBinder.attach(this, lifecycle)
            }

        binding.root.hideSystemInsets()
        binding.bottomNavigationView.run {
            // A null tint list makes the bar draw the icons in their own colors instead of tinting
            // them.
            itemIconTintList = null
            menu.apply {
                // One listener instance is shared by all five menu items.
                val clickListener = MenuItemClickListener(this@MainFragment)
                findItem(R.id.menuSearch).setOnMenuItemClickListener(clickListener)
                findItem(R.id.menuFavorites).setOnMenuItemClickListener(clickListener)
                findItem(R.id.menuNotifications).setOnMenuItemClickListener(clickListener)
                findItem(R.id.menuProfile).setOnMenuItemClickListener(clickListener)
                findItem(R.id.menuResponses).setOnMenuItemClickListener(clickListener)
            }
        }

        // Any earlier subscription is disposed first, so a recreated view never leaves two
        // subscribers updating the bar.
        disposable.dispose()
        disposable = navigationBus.getNavigationEvents().hide().subscribe { event ->
            if (event.hasIndex()) {
                // Setting isChecked by position only moves the highlight and does not call the
                // item-selected listener, so no navigation happens.
                binding.bottomNavigationView.menu.getItem(event.index).isChecked = true
            } else {
                // Setting selectedItemId goes through the item-selected listener, so this
                // navigates. The when is an expression, so the compiler requires it to cover every
                // NavigationEvent type.
                binding.bottomNavigationView.selectedItemId = when (event) {
                    is NavigationEvent.First -> R.id.menuSearch
                    is NavigationEvent.Second -> R.id.menuFavorites
                    is NavigationEvent.Third -> R.id.menuNotifications
                    is NavigationEvent.Fourth -> R.id.menuProfile
                    is NavigationEvent.Fifth -> R.id.menuResponses
                }
            }
        }

        viewModel.getNavEventData().observe(viewLifecycleOwner) {
            // Codes 1 and 3 select the search and responses tabs, and code 2 selects search and
            // then opens resumeCreate on top. Any other value is ignored, and notifications are
            // reset only for these three codes.
            when (it) {
                1 -> {
                    binding.bottomNavigationView.selectedItemId = R.id.menuSearch
                    viewModel.resetNotifications()
                }
                2 -> {
                    binding.bottomNavigationView.selectedItemId = R.id.menuSearch
                    mainFragmentNavController.navigateTo(R.id.resumeCreate)
                    viewModel.resetNotifications()
                }
                3 -> {
                    binding.bottomNavigationView.selectedItemId = R.id.menuResponses
                    viewModel.resetNotifications()
                }
            }
        }

        viewModel.getRatingSource().observe(viewLifecycleOwner) {}

        viewModel.getNotificationsData().observe(viewLifecycleOwner) { showNotification ->
            if (showNotification) {
                // The responses badge is shown only while that tab is not selected. When the tab
                // is already open, a true value removes the badge instead.
                if (binding.bottomNavigationView.selectedItemId != R.id.menuResponses) {
                    binding.bottomNavigationView.getOrCreateBadge(R.id.menuResponses)
                        .apply {
                            backgroundColor = Color.RED
                            isVisible = true
                        }
                } else {
                    binding.bottomNavigationView.removeBadge(R.id.menuResponses)
                }
            } else {
                binding.bottomNavigationView.removeBadge(R.id.menuResponses)
            }
        }

        viewModel.getNewNotificationsData().observe(viewLifecycleOwner) { showNotification ->
            if (showNotification) {
                binding.bottomNavigationView.getOrCreateBadge(R.id.menuProfile)
                    .apply {
                        backgroundColor = Color.RED
                        isVisible = true
                    }
            } else {
                binding.bottomNavigationView.removeBadge(R.id.menuProfile)
            }
        }

        viewModel.getProfileUpdatesData().observe(viewLifecycleOwner) {
            // Profile updates are forwarded into the shared bottom bar state, which drives the
            // favorites badge below.
            sharedViewModel.setHasFavoriteBadge(it)
        }

        // The controller is looked up again from the container here rather than taken from
        // mainFragmentNavController.
        viewModel.getDeepLinkData().observe(viewLifecycleOwner) { deepLink ->
            val navController = (childFragmentManager
                .findFragmentById(R.id.mainFragmentContainer) as NavHostFragment)
                .navController
            // External links leave the app through openExternalLink. Every other deep link is
            // passed to a DeepLinkNavigator built with the nested controller.
            if (deepLink is ExternalDeepLink) {
                openExternalLink(requireActivity(), deepLink.link)
            } else {
                DeepLinkNavigator(requireContext(), navController, deepLink)
            }
        }

        viewModel.getUserLoggedOutEvent().observe(viewLifecycleOwner) { loggedOut ->
            binding.bottomNavigationView.visibility = if (loggedOut) View.VISIBLE else View.GONE
        }

        viewModel.getSuccessEvent().observe(viewLifecycleOwner) {
            showSnackbar(null, requireActivity(), null, getString(R.string.main_success_message), SnackbarType.SUCCESS)
        }

        viewModel.getNavEvent().observe(viewLifecycleOwner) {
            if (it) {
                // popUpTo with inclusive=false clears everything above mainNavGraph but keeps the
                // graph itself, so menuSearch is opened on a cleared stack before authorization is
                // requested.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.mainNavGraph, false)
                    .build()
                mainFragmentNavController.navigateTo(R.id.menuSearch, null, navOptions)
                viewModel.requireAuthorization()
            }
        }

        // Emits the favorite badge flag of the bottom bar state only when it changes.
        val favoriteBadgeData = MediatorLiveData<Boolean>()
        var firstTime = false
        // This passes a value on only when it differs from the last one, or on the first emission,
        // when value is still null. For example, states carrying true, true, false reach the
        // observer as true, false.
        favoriteBadgeData.addSource(sharedViewModel.state) { state ->
            val current = favoriteBadgeData.value
            val hasFavoriteBadge = state.hasFavoriteBadge
            if (firstTime || current == null || current != hasFavoriteBadge) {
                firstTime = false
                favoriteBadgeData.value = hasFavoriteBadge
            }
        }
        favoriteBadgeData.observe(viewLifecycleOwner) {
            if (it) {
                binding.bottomNavigationView.getOrCreateBadge(R.id.menuFavorites)
                    .apply {
                        backgroundColor = Color.RED
                        isVisible = true
                    }
            } else {
                binding.bottomNavigationView.removeBadge(R.id.menuFavorites)
            }
        }
    }

    override fun setBottomBarVisible(isVisible: Boolean) {
        // Bar visibility requests from BottomBarVisibilityController are turned into the view
        // model's rating visibility flag; the bar view itself is not touched here.
        viewModel.setRatingVisible(isVisible)
    }

    fun navigateToBottomMenu(id: Int): Boolean {
        // Single-top stops a repeated tap on the current tab from stacking another copy of its
        // destination.
        val navOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setEnterAnim(R.anim.nav_default_enter_anim)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
            .build()
        return try {
            mainFragmentNavController.navigateTo(id, null, navOptions)
            // The survey check runs on the calling thread, and the method waits for it before
            // returning.
            runBlocking {
                scenarios.checkSurveyShow()
            }
            // Returning true lets the bar mark the tapped item as selected.
            true
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException from navigateTo, or from the survey check, makes the
            // method return false, and the bar then leaves its current selection unchanged.
            false
        }
    }
}
