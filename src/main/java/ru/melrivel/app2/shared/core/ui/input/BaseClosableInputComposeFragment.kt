/*
 * Sends the system back press to the view model's onBackClick instead of closing the screen, and
 * closes the screen only once the view model's closeEvent fires. The callback is registered with
 * viewLifecycleOwner, so it is detached when the view is destroyed and added again on the next
 * onViewCreated.
 */
package ru.melrivel.app2.shared.core.ui.input

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import closable.BackClickListener
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMComposeFragment

abstract class BaseClosableInputComposeFragment<T : BackClickListener> : BaseVMComposeFragment<T>() {

    private val backPressCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            // Let the dispatcher close the screen without intercepting again
            backPressCallback.isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
