/*
 * Location step of onboarding, with a view model built by Koin from the hosting activity and this
 * fragment. onViewCreated wires the two action buttons and the close view to listener objects,
 * then feeds three view-model LiveData streams into observers that receive this fragment. The
 * close menu item goes to the view model's onCloseClick. The base fragment supplies the layout
 * through layoutResId and the binding.
 */
package ru.melrivel.app2.features.onboardingv2.ui.location

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import cancel.CancelButtonClickListener
import confirm.ConfirmButtonClickListener
import db.ActionButtonClickListener
import foreignlanguage.ForeignLanguageObserver
import loadingstate.LoadingStateObserver
import nativelanguage.NativeLanguageObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.features.onboardingv2.R
import ru.melrivel.app2.features.onboardingv2.databinding.FragmentLocationOnboardingv2Binding
import ru.melrivel.app2.features.onboardingv2.presentation.location.LocationOnboardingFragmentViewModel
import ru.melrivel.app2.features.onboardingv2.presentation.location.LocationOnboardingFragmentViewModelImpl
import ru.melrivel.app2.features.onboardingv2.ui.base.BaseOnboardingFragment
import ru.melrivel.app2.shared.alert.permission.setting.AlertPermissionSetting

class LocationOnboardingFragment :
    BaseOnboardingFragment<LocationOnboardingFragmentViewModel, FragmentLocationOnboardingv2Binding>() {

    /**
     * The lambda runs only on first access, because requireActivity() throws while the fragment is
     * detached.
     */
    private val viewModelLazy = viewModel<LocationOnboardingFragmentViewModelImpl> {
        // Koin gets the activity and the fragment as constructor parameters, in that order.
        parametersOf(requireActivity(), this)
    }

    override val viewModel: LocationOnboardingFragmentViewModel
        get() = viewModelLazy.value

    override val layoutResId: Int = R.layout.fragment_location_onboardingv2

    /**
     * Bound lazily to the view created from layoutResId.
     */
    override val binding: FragmentLocationOnboardingv2Binding by viewBindingFragment(FragmentLocationOnboardingv2Binding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Base setup runs first so the binding and the base fragment's own wiring exist before
        // listeners are attached.
        super.onViewCreated(view, savedInstanceState)
        binding.btnLocationConfirm.setOnClickListener(ActionButtonClickListener(this))
        binding.close.setOnClickListener(CancelButtonClickListener(this))
        binding.btnLocationChange.setOnClickListener(ConfirmButtonClickListener(this))
        // Registering on viewLifecycleOwner removes observers when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.isLoading.observe(viewLifecycleOwner, ForeignLanguageObserver(this))
        viewModel.location.observe(viewLifecycleOwner, NativeLanguageObserver(this))
        viewModel.showPermissionSettingsRequest.observe(viewLifecycleOwner, LoadingStateObserver(this))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_onboarding, menu)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the click; false leaves other items to other handlers.
        return when (item.itemId) {
            R.id.close_onboarding -> {
                viewModel.onCloseClick()
                true
            }
            else -> false
        }
    }

    /**
     * Built on first use, and requires an attached context; later accesses reuse the same dialog.
     */
    val permissionSettingLazy = lazy {
        AlertPermissionSetting(requireContext()).create()
    }

}
