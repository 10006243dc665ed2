/*
 * Runs an intro screen where the user picks a location and search radius for jobs, then moves on
 * to the main activity. The view model comes from Koin and gets an RxLocationRequest built from
 * the host activity and a PermissionRequester bound to this fragment. onViewCreated subscribes to
 * the view model's navigation, location and deep-link streams, wires the field, icon, selector and
 * buttons, and logs analytics events. onActivityCreated then observes filter data to refill the
 * field and selector. User actions go in as view model calls, and results come back through
 * LiveData observers.
 */
package ru.melrivel.app2.ui.screen.intro_job_near.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import kotlinx.android.synthetic.main.fragment_intro_job_near.view.*
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.melrivel.app2.rxpermissions.PermissionRequester
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.onFocused
import ru.melrivel.app2.components.location.request.RxLocationRequest
import ru.melrivel.app2.components.models.DataSearchLocation
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.shared.usecase.deeplink.DetailVacancyNavigation
import ru.melrivel.app2.shared.usecase.deeplink.MainScreenNavigation
import ru.melrivel.app2.shared.usecase.deeplink.ProfileNavigation
import ru.melrivel.app2.shared.usecase.deeplink.SearchVacancyNavigation
import ru.melrivel.app2.ui.screen.handler_deep_link.HandlerDeepLinkNavigator

class IntroJobNearFragment : ScreenOpenDetectorFragment<IntroJobNearFragmentViewModel>() {

    override val layoutId: Int = R.layout.fragment_intro_job_near

    private val TAG = IntroJobNearFragment::class.java.simpleName

    /**
     * Lazy, so the view model and its location request are only built when viewModel is first
     * read. That happens once the fragment is attached, because requireActivity() throws before
     * then.
     */
    private val viewModelDelegate = lazy {
        getViewModel<IntroJobNearFragmentViewModelImpl>(
            parameters = {
                parametersOf(
                    get<RxLocationRequest> { parametersOf(
                        requireActivity(),
                        get<PermissionRequester> { parametersOf(this@IntroJobNearFragment) }
                    ) }
                )
            }
        )
    }
    override val viewModel: IntroJobNearFragmentViewModel by viewModelDelegate
    /**
     * Set in onViewCreated before the deep-link observer is registered, which is the only code
     * here that reads it.
     */
    private lateinit var deepLinkNavigator: HandlerDeepLinkNavigator

    private val onPermissionRequestListener: (isRestricted: Boolean, isColonClicked: Boolean) -> Unit =
        { isRestricted, isColonClicked ->
            if (!isRestricted) {
                if (isColonClicked) {
                    sendAnalyticsClickLocPermissionSubmit()
                } else {
                    sendAnalyticsClickLocPermissionCancel()
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the fragment has no host activity at this point.
        deepLinkNavigator = HandlerDeepLinkNavigator(activity as Activity)
        with(viewModel) {
            // Both navigation events open the main activity and then finish the host activity, so
            // pressing back does not return to this intro.
            navigateToFindJob.observe(viewLifecycleOwner) {
                navController?.navigate(IntroJobNearFragmentDirections.actionIntroJobNearFragmentToMainActivity())
                activity?.finish()
            }
            navigateToMainScreen.observe(viewLifecycleOwner) {
                navController?.navigate(IntroJobNearFragmentDirections.actionIntroJobNearFragmentToMainActivity())
                activity?.finish()
            }
            // Location is observed with the view lifecycle, like the navigation events.
            dataLocationLiveData.observe(viewLifecycleOwner) { location ->
                userLocationFind(location)
            }
            // Each deep-link type maps to exactly one navigator call; any other type falls through
            // the when and does nothing.
            navigateDeepLink.observe(viewLifecycleOwner) { navDirections ->
                when (navDirections) {
                    is DetailVacancyNavigation -> {
                        deepLinkNavigator.navigateToDetailVacancy(id = navDirections.id)
                    }
                    is SearchVacancyNavigation -> {
                        deepLinkNavigator.navigateToSearch()
                    }
                    is ProfileNavigation -> {
                        deepLinkNavigator.navigateToProfile(isAuthorizedUser = navDirections.isAuth)
                    }
                    is MainScreenNavigation -> {
                        deepLinkNavigator.navigateToMainScreen()
                    }
                }
            }
        }
        sendAnalyticsShowPage()

        val locationNameField = requireView().field_location_name
        // Focusing the field, rather than typing in it, opens location search with TAG as its
        // before_fragment argument.
        locationNameField.onFocused {
            sendAnalyticsClickAddress()
            navController?.navigate(IntroJobNearFragmentDirections.actionIntroJobNearFragmentToSearchLocationFragment(TAG))
        }

        // The end icon of the text input layout asks the view model to detect the device's current
        // position.
        requireView().til_location_name.setEndIconOnClickListener {
            onCurrentLocationClicked()
        }
        // Must run after the view exists, since it reads distance_selector from requireView().
        initDistanceSelector()

        requireView().btn_find_job.setOnClickListener {
            sendAnalyticsClickFindJob()
            viewModel.onFindJobClicked()
        }

        requireView().notNow.setOnClickListener {
            sendAnalyticsClickNotNow()
            viewModel.onNotNowClicked()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observed against viewLifecycleOwner, so updates stop when the view is destroyed even if
        // the fragment survives.
        viewModel.filterData.observe(viewLifecycleOwner) { onFilterUpdated(it) }
    }

    private fun initDistanceSelector() {
        val distanceSelector = requireView().distance_selector
        // The selector offers only the distances listed in DataSearchLocation.availableDistances.
        distanceSelector.values = DataSearchLocation.availableDistances

        // Fires on every intermediate value, so the view model always holds the current radius.
        distanceSelector.onValueChanged = {
            viewModel.onSearchDistanceChanged(it)
        }

        // Fires once when the user finishes dragging, so only the final radius is logged.
        distanceSelector.onValueChangeComplete = {
            viewModel.sendAnalyticsChangeRadius(TAG, it)
        }
    }

    private fun onFilterUpdated(filter: DataFilter) {
        val locationNameField = requireView().field_location_name
        // A null location passes null, which leaves the field empty.
        locationNameField.setText(filter.location?.name)
        // When the location or its maxDistance is null, the selector keeps the value it already
        // shows.
        filter.location?.maxDistance?.let {
            requireView().distance_selector.selectedValue = it
        }
    }

    private fun onCurrentLocationClicked() {
        viewModel.detectUserLocation()
    }

    /**
     * Each analytics helper logs one fixed event name, with TAG as the screen name, through the
     * base class's abTestAnalyticsManager.
     */
    private fun sendAnalyticsShowPage() {
        abTestAnalyticsManager.logEvent(TAG, "INTRO-NEARBY_SHOW_PAGE")
    }

    private fun sendAnalyticsClickAddress() {
        abTestAnalyticsManager.logEvent(TAG, "INTRO-NEARBY_CLICK_ADDRESS")
    }

    private fun sendAnalyticsClickFindJob() {
        abTestAnalyticsManager.logEvent(TAG, "INTRO-NEARBY_CLICK_SUBMIT")
    }

    private fun sendAnalyticsClickNotNow() {
        abTestAnalyticsManager.logEvent(TAG, "INTRO-NEARBY_CLICK_NOT-NOW")
    }

    private fun sendAnalyticsClickLocPermissionSubmit() {
        abTestAnalyticsManager.logEvent(TAG, "INTRO-NEARBY_CLICK_GEO-DATA-ALLOW")
    }

    private fun sendAnalyticsClickLocPermissionCancel() {
        abTestAnalyticsManager.logEvent(TAG, "INTRO-NEARBY_CLICK_GEO-DATA-DISMISS")
    }
}
