/*
 * Turns back navigation into a request handled by the view model, which decides when to close by
 * emitting closeEvent. The back callback is tied to viewLifecycleOwner, so it is removed when the
 * view is destroyed.
 */
package ru.melrivel.app2.shared.core.ui.input

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import closable.BackClickListener
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

abstract class BaseClosableInputFragmentV2<T : BackClickListener, N : ViewBinding> : BaseVMFragment<T, N>() {

    private val backPressCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackClick()
        }
    }

    /**
     * Subclasses return their toolbar here so that its navigation icon calls onBackClick, just as
     * the system back press does; the default null sets no listener.
     */
    open fun findToolbar(): Toolbar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        findToolbar()?.setNavigationOnClickListener { viewModel.onBackClick() }
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            // Let the dispatcher close the screen without intercepting again
            backPressCallback.isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
