/*
 * Hosts the main screen: a bottom navigation bar over a nested navigation host whose controller
 * state outlives the view. onDestroyView saves the nested controller's state and hands the
 * controller to NavLifecycleBinder. onViewCreated restores that state, sets the graph only when
 * nothing was saved, and attaches the controller to NavLifecycleBinder again. Tab taps, bus
 * messages and view model navigation events all go through NavigationHandler, while view model
 * LiveData drives tab badges, bar visibility and snackbars. onStart asks the view model to recheck
 * profile and notification data each time the fragment becomes visible.
 */
package ru.melrivel.app2.ui.screen.main.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import app.navigation.NavLifecycleBinder
import ru.melrivel.app2.components.ui.insets.setResizeInsetsCallback
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.databinding.FragmentMainBinding
import ru.melrivel.app2.shared.applink.MainLinkData
import ru.melrivel.app2.shared.bus.bottommenu.BottomViewBus
import ru.melrivel.app2.shared.bus.bottommenu.NavigationMessage
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.ui.fragment.BottomBarMainFragment

class MainFragment :
    BaseVMFragment<MainFragmentViewModel, FragmentMainBinding>(), BottomBarMainFragment {

    override val layoutId = R.layout.fragment_main

    override val binding: FragmentMainBinding by viewBindingFragment { view ->
        FragmentMainBinding.bind(view)
    }

    override val viewModel: MainFragmentViewModel by viewModel<MainFragmentViewModelImpl>()
    /**
     * Starts as an already disposed handle, so the dispose calls in onViewCreated and
     * onDestroyView are harmless before any subscription exists.
     */
    private var navigationDisposable: Disposable = Disposables.disposed()
    private val navigationBus by inject<BottomViewBus>()

    private val storeNavController by inject<NavLifecycleBinder>()

    lateinit var args: MainFragmentArgs
    private lateinit var mainFragmentNavController: NavController
    /**
     * Lives in the fragment instance rather than the view, so the nested back stack saved when the
     * view is destroyed comes back when the view is rebuilt.
     */
    private var savedNavState: Bundle? = null

    override val increaseScreenCountForRating: Boolean
        get() = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The listener's Boolean result, supplied by NavigationHandler, decides whether the bar
        // marks the tapped item as selected.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener {
            NavigationHandler.handleNavigationItemSelected(it, this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments an empty bundle is parsed, giving page "search" and isAuthDataNotNull
        // false.
        this.args = MainFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY)
    }

    override fun onDestroyView() {
        // The subscription is dropped and the nested state captured before super.onDestroyView,
        // while the nested host and its controller can still be reached.
        navigationDisposable.dispose()
        savedNavState = mainFragmentNavController.saveState()
        storeNavController.bindNavController(mainFragmentNavController)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        viewModel.checkProfileData()
        viewModel.checkNewNotifications()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainFragmentNavController = getMainNavController()
        // On first creation savedNavState is null; the graph is set only in that case, so a
        // restored back stack is not replaced by the graph's start destination.
        mainFragmentNavController.restoreState(savedNavState)
        if (savedNavState == null) {
            mainFragmentNavController.setGraph(
                R.navigation.main_fragment_graph
            )
        }
        storeNavController.attach(mainFragmentNavController, lifecycle)

        binding.root.setResizeInsetsCallback()

        // Disposing first leaves a single live subscriber however many times the view is
        // recreated.
        navigationDisposable.dispose()
        navigationDisposable = navigationBus.observeMessages()
            .distinctUntilChanged()
            .subscribe {
                showBottomBar(true)
                // The search screen's message selects its tab; another tab's screen (notifications, profile) keeps its own.
                // On the search tab already, it stays where it is (selecting it again sends the tab back to its results)
                if (it is NavigationMessage.Search && binding.bottomNavigationView.selectedItemId != R.id.search) {
                    NavigationHandler.handleNavigationItemSelected(R.id.search, this)
                }
            }
        viewModel.navEventData.observe(viewLifecycleOwner) { args ->
            if (findNavController().currentDestination?.id == R.id.mainFragment) {
                NavigationHandler.handleNavEvent(args, this)
            } else {
                findNavController().navigate(R.id.action_mainFragment_to_mainFragment, bundleOf("page" to ""))
            }
        }
        viewModel.currentNavigation.observe(viewLifecycleOwner) { currentNavigationFragmentId ->
            when (currentNavigationFragmentId) {
                R.id.profile_root -> {
                    binding.bottomNavigationView.getOrCreateBadge(R.id.profile_root).isVisible = false
                    // Opening the profile tab counts as having seen its new data.
                    viewModel.profileOpened()
                }
                R.id.crown_club -> {
                    binding.bottomNavigationView.getOrCreateBadge(R.id.crown_club).isVisible = false
                }
            }
        }
        viewModel.hasNewProfileData.observe(viewLifecycleOwner) { newProfileData ->
            if (!newProfileData) binding.bottomNavigationView.getOrCreateBadge(R.id.profile_root).isVisible = false
        }

        viewModel.hasNewNotificationsData.observe(viewLifecycleOwner) { newNotificationsData ->
            if (!newNotificationsData) binding.bottomNavigationView.getOrCreateBadge(R.id.crown_club).isVisible = false
        }
        viewModel.onDeepLinkDataChange.observe(viewLifecycleOwner) {
            // Clears the loading state before any link navigation starts.
            viewModel.setIsLoading(false)
            // Opens what the link names (vacancy, resume, responses, chat ...) in the main screen's host
            DeepLinkNavigateUtil(requireContext(), mainFragmentNavController, it)
            // Only MainLinkData that arrives while another tab is selected reaches the view model;
            // on the search tab nothing more happens.
            if (it is MainLinkData &&
                binding.bottomNavigationView.selectedItemId != R.id.search
            ) {
                viewModel.doOnDeepLinkDataChangeToVacancySearchScreen()
            }
        }
        viewModel.showBottomBar.observe(viewLifecycleOwner) { isShow ->
            binding.bottomNavigationView.isGone = !isShow
        }
        viewModel.npsShow.observe(viewLifecycleOwner) { isNpsShow ->
            Snackbar.make(
                view,
                if (isNpsShow) {
                    R.string.hidden_tips_today
                } else {
                    R.string.shown_tips_today
                },
                Snackbar.LENGTH_LONG
            ).show()
        }
        viewModel.showRatingFeedbackSuccessMessage.observe(viewLifecycleOwner) {
            Snackbar
                .make(view, R.string.feedback_thanks_ratingWindow, Snackbar.LENGTH_SHORT)
                .show()
        }
        viewModel.userLoggetOutEvent.observe(viewLifecycleOwner) {
            // After logout the bar is always shown again.
            showBottomBar(true)
        }
    }

    override fun showBottomBar(show: Boolean) {
        // Visibility goes through the view model, and the showBottomBar observer then applies it
        // to the bar.
        viewModel.setShowBottomBar(show)
    }

    /**
     * Requires the child container to hold a NavHostFragment; otherwise the cast throws.
     */
    fun getMainNavController() =
        (childFragmentManager.findFragmentById(R.id.main_fragment_nav_controller) as NavHostFragment).navController

    companion object
}
