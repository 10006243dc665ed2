/*
 * Shows the enable-autoresponse onboarding screen, sending continue and close taps to an
 * OnboardingViewModel built through Koin.
 */
package ru.melrivel.app2.features.onboarding.ui.enableautoresponse

import android.os.Bundle
import android.view.View
import contract.OnboardingViewModel
import ru.melrivel.app2.features.onboarding.presentation.OnboardingViewModelImpl
import org.koin.core.parameter.parametersOf
import provider.ActivityProvider
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.features.onboarding.databinding.FragmentEnableAutoresponseOnboardingBinding
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

class EnableAutoresponseOnboardingFragment :
    BaseVMFragment<OnboardingViewModel, FragmentEnableAutoresponseOnboardingBinding>() {

    override val layoutId: Int = R.layout.fragment_enable_autoresponse_onboarding

    override val binding by viewBindingFragment(FragmentEnableAutoresponseOnboardingBinding::bind)

    /**
     * The parameters lambda runs when the view model is first created, so the fragment must be
     * attached then. The cast throws ClassCastException if the host activity does not implement
     * ActivityProvider.
     */
    override val viewModel: OnboardingViewModel by viewModel<OnboardingViewModelImpl> {
        // The module takes the host activity and this fragment (for the permission requests).
        parametersOf(requireActivity() as ActivityProvider, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.abContinue.setOnClickListener { viewModel.onContinueClick() }
        binding.abClose.setOnClickListener { viewModel.onCloseClick() }
    }
}
