/*
 * Hosts the splash screen. It builds the view model from the fragment, the push payload and the
 * deep-link URI found in its arguments, then turns each view action into a navigation. Search and
 * authorization both lead to main. Onboarding goes to version 2 or to the older flow, as the test
 * use case decides. Below Android 12 it sets the splash window background and a dark status-bar
 * style, and restores a white background and light status bar when the view is destroyed.
 */
package ru.melrivel.app2.features.splash.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.extensions.setLightStatusBar
import ru.melrivel.app2.components.models.notifications.PushMessageData
import ru.melrivel.app2.features.splash.R
import ru.melrivel.app2.databinding.FragmentSplashBinding
import ru.melrivel.app2.features.splash.presentation.SplashFragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.features.splash.presentation.GoAuthorize
import ru.melrivel.app2.features.splash.presentation.GoOnboarding
import ru.melrivel.app2.features.splash.presentation.GoSearch
import ru.melrivel.app2.features.onboardingv2.domain.usecase.GetOnboardingTestUseCase

class SplashFragment : BaseVMFragment<SplashFragmentViewModelImpl, FragmentSplashBinding>() {

    override val binding by viewBinding(FragmentSplashBinding::bind)
    /**
     * Koin passes these to the view model definition by position. The push message and the URI are
     * null when the arguments or their keys are missing.
     */
    override val viewModel: SplashFragmentViewModelImpl by viewModel<SplashFragmentViewModelImpl> {
        parametersOf(
            this@SplashFragment,
            arguments?.getParcelable<PushMessageData>("remote_message"),
            arguments?.getParcelable<Intent>("arg_data_intent")?.data,
        )
    }

    /** Which onboarding a first start gets (the A/B test), as after the Sber sign-in (DalbeNexCoordinatorImpl). */
    private val onboardingTestUseCase: GetOnboardingTestUseCase by inject()

    val hasToolbar: Boolean = false
    override val layoutId: Int = R.layout.fragment_splash
    val themeRes: Int = 2131099802

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the view model follows the view rather than the fragment
        // instance.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        viewModel.viewActions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is GoSearch, GoAuthorize -> navController?.navigate(SplashFragmentDirections.actionSplashFragmentToMain())
                // The test use case is called only when navigation happens, so a first start gets
                // the variant that is current at that moment.
                GoOnboarding -> navController?.navigate(
                    if (onboardingTestUseCase()) SplashFragmentDirections.toOnboardingv2() else SplashFragmentDirections.toOnboarding()
                )
                // The action type is nullable; null triggers no navigation.
                null -> Unit
            }
        }

        // On Android 12 (S) and later the window and status bar are left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            requireActivity().window.setBackgroundDrawableResource(R.drawable.splash_screen_bg)
            requireActivity().setLightStatusBar(false)
        }
    }

    override fun onDestroyView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Restored before super.onDestroyView, while requireActivity still returns the host
            // activity.
            requireActivity().window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            requireActivity().setLightStatusBar(true)
        }
        super.onDestroyView()
    }
}
