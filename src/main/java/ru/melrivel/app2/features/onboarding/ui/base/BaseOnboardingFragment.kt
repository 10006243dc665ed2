/*
 * Shared base for onboarding screens that hides the bottom bar and takes its layout from each
 * subclass's onboardingLayoutRes. Once the view exists, it sends system back presses to the view
 * model and registers the view model as an observer of the view's lifecycle.
 */
package ru.melrivel.app2.features.onboarding.ui.base

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import ru.melrivel.app2.features.onboarding.presentation.base.BaseOnboardingFragmentViewModel
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

abstract class BaseOnboardingFragment<VM : BaseOnboardingFragmentViewModel, VB : ViewBinding> : BaseVMFragment<VM, VB>() {

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so it is
        // not stacked across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
    }

    val isToolbarVisible = false

    override val layoutId: Int get() = onboardingLayoutRes

    abstract val onboardingLayoutRes: Int

    override val isShowBottomBar: Boolean = false
}
