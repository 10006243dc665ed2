/*
 * Runs the location step of onboarding. Button, toolbar and menu actions are passed to the view
 * model. The view model's loading flag, chosen city and permission events come back through
 * observers tied to the view lifecycle, so they stop when the view is destroyed.
 */
package ru.melrivel.app2.features.onboarding.ui.location

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import ru.melrivel.app2.features.onboarding.presentation.location.LocationOnboardingFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.components.ui.viewbinding.viewBinding
import ru.melrivel.app2.features.onboarding.databinding.FragmentLocationOnboardingBinding
import ru.melrivel.app2.features.onboarding.presentation.location.LocationOnboardingFragmentViewModelImpl
import ru.melrivel.app2.features.onboarding.ui.base.BaseOnboardingFragment
import ru.melrivel.app2.shared.alert.permission.setting.AlertPermissionSetting

class LocationOnboardingFragment :
    BaseOnboardingFragment<LocationOnboardingFragmentViewModel, FragmentLocationOnboardingBinding>() {
    override val onboardingLayoutRes = R.layout.fragment_location_onboarding
    override val binding by viewBinding(FragmentLocationOnboardingBinding::bind)
    /**
     * Koin builds the implementation with the activity and this fragment as parameters, but it is
     * exposed as the interface type.
     */
    override val viewModel by viewModel<LocationOnboardingFragmentViewModelImpl> {
        parametersOf(requireActivity(), this)
    }

    /**
     * Lazy, so the settings dialog is created on the first permission event and then reused. It
     * needs the fragment to be attached.
     */
    private val settingDialog by lazy { AlertPermissionSetting(requireContext()).create() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            btnLocationChange.setOnClickListener { viewModel.onLocationConfirmed() }
            btnLocationConfirm.setOnClickListener { viewModel.onNextClick() }
            toolbar.setNavigationOnClickListener { viewModel.onSkipClick() }
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner, ::onLoadingChange)
        viewModel.location.observe(viewLifecycleOwner, ::onLocationUpdated)
        viewModel.permissionEvent.observe(viewLifecycleOwner) {
            // The isShowing check stops repeated events from showing a dialog that is already
            // visible.
            if (!settingDialog.isShowing) settingDialog.show()
        }
    }

    private fun onLoadingChange(isLoading: Boolean) {
        // Looked up by id under the root. When loading is false, isVisible sets the view to GONE.
        binding.root.findViewById<View>(R.id.clProgress).isVisible = isLoading
    }

    private fun onLocationUpdated(filterCity: FilterCity) {
        binding.tvRegion.text = filterCity.name
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_onboarding, menu)
    }

    /**
     * The close item skips onboarding, the same as toolbar navigation. Returning true marks the
     * item as handled, and every other item returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.close_onboarding -> {
                viewModel.onSkipClick()
                return true
            }
            else -> false
        }
    }
}
