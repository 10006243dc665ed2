/*
 * Drives a code-entry screen for authentication by observing the view model's hint, code state,
 * close event, loading flag and timer state, and mirroring each into the bound views. Input goes
 * the other way: a completed pin, a resend tap and a back tap are forwarded to the view model,
 * which answers through those same streams. Subclasses choose the view model type and may replace
 * the title text.
 */
package ru.melrivel.app2.shared.auth.ui.base.code

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.melrivel.app2.components.utils.KeyboardUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import ru.melrivel.app2.components.ui.extensions.addOnTextChangedListener
import ru.melrivel.app2.shared.auth.R
import ru.melrivel.app2.databinding.FragmentBaseCodeBinding
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import codeinput.CodeViewModel
import ru.melrivel.app2.shared.auth.ui.base.code.AuthCodeResult

abstract class BaseEnterCodeFragment<VM : CodeViewModel> : BaseVMFragment<VM, FragmentBaseCodeBinding>() {
    override val layoutId: Int = R.layout.fragment_base_code

    override val binding: FragmentBaseCodeBinding by viewBinding(FragmentBaseCodeBinding::bind)
    /**
     * UTC keeps the local zone offset out of the minutes, so a count of seconds formats as minutes
     * and seconds: 75 seconds becomes 75000 ms and "01:15".
     */
    private val timeFormat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Default title for the screen; subclasses override it to show different wording.
     */
    open fun getHintText() = getString(R.string.enter_code_hint_sms)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.codeHint.observe(
            viewLifecycleOwner,
            Observer {
                binding.tvCodeDescription.text = it
            }
        )

        viewModel.codeState.observe(
            viewLifecycleOwner,
            Observer {
                // Cleared empties the field and the error. Error shows the message on an error
                // background, then either locks input or refocuses the field for another try.
                when (it) {
                    is CodeState.Cleared -> {
                        binding.etPinEntry.setText(null)
                        binding.tvPinEntryError.setText(null)
                        clearError()
                    }
                    is CodeState.Error -> {
                        binding.etPinEntry.setPinBackground(
                            ContextCompat.getDrawable(requireContext(), R.drawable.pin_entry_background_error)
                        )
                        binding.tvPinEntryError.text = it.error
                        binding.tvPinEntryError.isVisible = true

                        // A locked error disables the field, so no further codes can be entered.
                        binding.etPinEntry.isEnabled = !it.locked

                        // When locked, both timer views are hidden, so neither the countdown nor
                        // the resend link is offered.
                        if (it.locked) {
                            binding.tvCodeTimer.isVisible = false
                            binding.tvCodeTimerRetry.isVisible = false
                        } else {
                            // Focus and the soft keyboard return so the user can retype at once.
                            binding.etPinEntry.run {
                                requestFocus()
                                (getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                    .showSoftInput(this, 0)
                            }
                        }
                    }
                }
            }
        )

        viewModel.closeEvent.observe(
            viewLifecycleOwner,
            Observer { findNavController().popBackStack() }
        )

        viewModel.isLoading().observe(
            viewLifecycleOwner,
            Observer {
                binding.progress.isVisible = it

                // The keyboard is hidden while a request is in progress.
                if (it) {
                    KeyboardUtils.hide(binding.etPinEntry)
                }
            }
        )

        viewModel.timerState.observe(
            viewLifecycleOwner,
            Observer {
                // Initial shows only the resend link. Failed shows only the countdown. Finished
                // hides both.
                when (it) {
                    is AuthCodeResult.Initial -> {
                        binding.tvCodeTimer.isGone = true
                        binding.tvCodeTimerRetry.isGone = false
                    }
                    is AuthCodeResult.Failed -> {
                        binding.tvCodeTimerRetry.isGone = true
                        // A value of 90 seconds becomes 90000 ms and shows as "01:30".
                        binding.tvCodeTimer.text = getString(
                            R.string.try_again_code_in, timeFormat.format(it.value * 1000L)
                        )
                        binding.tvCodeTimer.isGone = false
                    }
                    is AuthCodeResult.Finished -> {
                        binding.tvCodeTimer.isGone = true
                        binding.tvCodeTimerRetry.isGone = true
                    }
                }
            }
        )

        // Called once the pin is complete, passing the whole code as a string.
        binding.etPinEntry.setOnPinEnteredListener {
            viewModel.onCodeEntered(it.toString())
        }

        binding.tvCodeTimerRetry.setOnClickListener { viewModel.onResendClick() }
        binding.ivBack.setOnClickListener { viewModel.onCloseClicked() }
        // The empty listener makes the progress view clickable, so it takes taps that would
        // otherwise reach the views behind it.
        binding.progress.setOnClickListener {  }

        binding.etPinEntry.addOnTextChangedListener {
            // The check means a restyle happens only on the first edit after an error, not on
            // every keystroke.
            if (binding.tvPinEntryError.isVisible) {
                clearError()
            }
        }

        binding.tvCodeTitle.text = getHintText()
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hide(binding.etPinEntry)
    }

    override fun onResume() {
        super.onResume()
        // Posted to the field's message queue, so the view model's resume logic runs after this
        // callback returns rather than during it.
        binding.etPinEntry.post { viewModel.onResume() }
    }

    /**
     * Shared by the Cleared state and by editing after an error. It hides the message and sets the
     * active-to-error background.
     */
    private fun clearError() {
        binding.tvPinEntryError.isVisible = false
        binding.etPinEntry.setPinBackground(
            ContextCompat.getDrawable(requireContext(), R.drawable.pin_entry_background_active_to_error)
        )
    }
}
