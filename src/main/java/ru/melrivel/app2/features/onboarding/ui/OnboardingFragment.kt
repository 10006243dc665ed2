package ru.melrivel.app2.features.onboarding.ui

import android.os.Bundle
import android.view.View
import ru.melrivel.app2.shared.core.vm.BaseViewModel
import ct.OnboardingScreenViewModel
import ct.OnboardingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.features.onboarding.databinding.FragmentEnableAutoresponseOnboardingBinding
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

class OnboardingFragment : BaseVMFragment() {

    /**
     * Binds to the existing view through requireView(), so binding must only be touched after
     * onCreateView has returned a view.
     */
    private val binding by viewBindingFragment {
        FragmentEnableAutoresponseOnboardingBinding.bind(requireView())
    }

    override fun getViewBinding(): FragmentEnableAutoresponseOnboardingBinding = binding

    override fun getLayoutRes(): Int {
        return R.layout.fragment_enable_autoresponse_onboarding
    }

    /**
     * Declared as the OnboardingScreenViewModel interface but resolved through Koin as
     * OnboardingViewModel, so the fragment only calls interface methods.
     */
    private val viewModel: OnboardingScreenViewModel by viewModel<OnboardingViewModel>()

    /**
     * Hands the same lazily created instance to the base fragment, so both share one view model.
     */
    override fun createViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first so the base class finishes its view setup before listeners are
        // attached.
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            abClose.setOnClickListener {
                viewModel.onCloseClicked()
            }
            abContinue.setOnClickListener {
                viewModel.onContinueClicked()
            }
        }
    }
}
