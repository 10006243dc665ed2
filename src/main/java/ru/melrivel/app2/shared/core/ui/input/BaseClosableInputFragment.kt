/*
 * Turns back navigation into a request to the view model. The system back press, and the toolbar's
 * navigation icon when a subclass supplies a toolbar, both call onBackClick. The screen closes
 * only when the view model's closeEvent fires.
 */
package ru.melrivel.app2.shared.core.ui.input

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import closable.BackClickListener
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

abstract class BaseClosableInputFragment<T : BackClickListener, N : ViewBinding> : BaseVMFragment<T, N>() {

    private val backPressCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackClick()
        }
    }

    /**
     * Returns null by default, which leaves no navigation listener set; override it to return the
     * screen's toolbar.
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
