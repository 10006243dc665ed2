package ru.melrivel.app2.features.onboarding.ui

import android.os.Bundle
import android.view.View
import contract.OnboardingViewModel as OnboardingScreenViewModel
import ru.melrivel.app2.features.onboarding.presentation.OnboardingViewModelImpl
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import provider.ActivityProvider
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.features.onboarding.databinding.FragmentEnableAutoresponseOnboardingBinding
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

class OnboardingFragment :
    BaseVMFragment<OnboardingScreenViewModel, FragmentEnableAutoresponseOnboardingBinding>() {

    /**
     * Binds to the existing view through requireView(), so binding must only be touched after
     * onCreateView has returned a view.
     */
    override val binding by viewBindingFragment {
        FragmentEnableAutoresponseOnboardingBinding.bind(requireView())
    }

    override val layoutId: Int = R.layout.fragment_enable_autoresponse_onboarding

    /**
     * Declared as the OnboardingScreenViewModel interface but resolved through Koin as
     * OnboardingViewModelImpl, so the fragment only calls interface methods.
     */
    override val viewModel: OnboardingScreenViewModel by viewModel<OnboardingViewModelImpl> {
        // The module takes the host activity (for location resolution) and this fragment (for
        // the permission requests).
        parametersOf(requireActivity() as ActivityProvider, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first so the base class finishes its view setup before listeners are
        // attached.
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            abClose.setOnClickListener {
                viewModel.onCloseClick()
            }
            abContinue.setOnClickListener {
                viewModel.onContinueClick()
            }
        }
    }
}
