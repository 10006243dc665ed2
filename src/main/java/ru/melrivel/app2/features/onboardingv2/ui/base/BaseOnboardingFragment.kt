/*
 * Shared base for onboarding screens: it hides the bottom bar and keeps them out of the rating
 * screen count. Each subclass supplies its layout through layoutResId, and the base routes the
 * system back press and the view lifecycle events to the view model.
 */
package ru.melrivel.app2.features.onboardingv2.ui.base

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding
import ru.melrivel.app2.features.onboardingv2.presentation.base.BaseOnboardingFragmentViewModel
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

/**
 * Базовый фрагмент для онбординга.
 */
abstract class BaseOnboardingFragment<VM : BaseOnboardingFragmentViewModel, VB : ViewBinding> :
    BaseVMFragment<VM, VB>() {

    override val layoutId: Int
        get() = layoutResId

    abstract val layoutResId: Int

    override val isShowBottomBar: Boolean
        get() = false

    override val increaseScreenCountForRating: Boolean
        get() = false

    /**
     * Enabled from creation, so every back press goes to the view model instead of the default
     * back handling.
     */
    private val backClickHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = viewModel.onBackClick()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backClickHandler
        )
        // The cast throws if the view model does not implement LifecycleObserver. The observer
        // follows the view lifecycle, not the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(viewModel as LifecycleObserver)
    }
}
