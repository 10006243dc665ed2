/*
 * Runs the permission step of onboarding on top of the base onboarding fragment. After the base
 * view setup, it connects the next, close and allow buttons to click listeners that get this
 * fragment. It also subscribes two view-model streams, one that triggers the permission request
 * and one that opens the settings prompt. The view model comes from Koin and takes the activity
 * and this fragment as parameters.
 */
package ru.melrivel.app2.features.onboarding.ui.permission

import android.os.Bundle
import android.view.View
import clicks.ActionClickListener
import clicks.ChipDeleteClickListener
import clicks.ConfirmButtonClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import permissions.CallForPermissionObserver
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.features.onboarding.R
import ru.melrivel.app2.features.onboarding.databinding.FragmentPermissionOnboardingBinding
import ru.melrivel.app2.features.onboarding.presentation.permission.PermissionOnboardingFragmentViewModel
import ru.melrivel.app2.features.onboarding.presentation.permission.PermissionOnboardingFragmentViewModelImpl
import ru.melrivel.app2.features.onboardingv2.ui.base.BaseOnboardingFragment
import ru.melrivel.app2.shared.alert.permission.setting.AlertPermissionSetting
import settings.ShowPermissionSettingsObserver

class PermissionOnboardingFragment: BaseOnboardingFragment<
    PermissionOnboardingFragmentViewModel, FragmentPermissionOnboardingBinding
    >() {

  override val viewModel: PermissionOnboardingFragmentViewModel by viewModel<PermissionOnboardingFragmentViewModelImpl> {
    // Parameters are positional, so the activity must come first and the fragment second for the
    // implementation's dependencies to receive them.
    parametersOf(requireActivity(), this)
  }
  override val layoutResId: Int = R.layout.fragment_permission_onboarding
  override val binding: FragmentPermissionOnboardingBinding by viewBindingFragment(FragmentPermissionOnboardingBinding::bind)

  // The alert is built on first use and then reused; calling it before the fragment has a context
  // throws.
  val alertPermissionSetting by lazy {
    AlertPermissionSetting(requireContext()).create()
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    // The base setup runs first so its work is finished before bindings and observers are touched
    // here.
    super.onViewCreated(
        view,
        savedInstanceState
    )
    initViews()
    initObservers()
  }

  private fun initViews() {
    binding.btnToNextStep.setOnClickListener(ConfirmButtonClickListener(this))
    binding.ibOnboardingClose.setOnClickListener(ChipDeleteClickListener(this))
    binding.btnAllowPermission.setOnClickListener(
        ActionClickListener(this)
    )
  }

  private fun initObservers() {
    // Bound to the view lifecycle, so the observers stop when the view is destroyed and do not
    // pile up when it is recreated.
    viewModel.canCallForPermission.observe(
        viewLifecycleOwner,
        CallForPermissionObserver(this)
    )
    viewModel.showPermissionSettingsRequest.observe(
        viewLifecycleOwner,
        ShowPermissionSettingsObserver(this)
    )
  }
}
