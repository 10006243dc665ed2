/*
 * Base fragment for code-entry screens. It renders view model state and passes user actions back
 * to the view model. LiveData observers fill in the description, the pin field state, the loading
 * indicator and the countdown. Pin completion, resend and back clicks are forwarded to the view
 * model. Subclasses supply navigateToNextScreen, which runs whenever the view model emits
 * successCodeConfirmed. The keyboard is shown on resume and hidden on pause.
 */
package ru.melrivel.app2.features.auth.ui.base.code

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.ui.extensions.onTextChanged
import ru.melrivel.app2.components.ui.extensions.showKeyboard
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.databinding.FragmentBaseCodeBinding
import ru.melrivel.app2.features.auth.presentation.base.code.BaseEnterCodeViewModel
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

abstract class BaseEnterCodeFragment<VM : BaseEnterCodeViewModel> : BaseVMFragment<VM, FragmentBaseCodeBinding>() {

    override val binding: FragmentBaseCodeBinding by viewBindingFragment(FragmentBaseCodeBinding::bind)
    override val layoutId: Int
        get() = R.layout.fragment_base_code

    /**
     * Formats a duration in milliseconds as minutes and seconds. UTC keeps the local offset out,
     * so 125 seconds gives "02:05". Hours are not shown, so 3600 seconds wraps to "00:00".
     */
    private val timeFormat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    abstract fun navigateToNextScreen(codeNavigateData: CodeNavigateData)

    override fun onPause() {
        super.onPause()
        binding.etPinEntry.hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested first so that the keyboard opens for the pin field.
        binding.etPinEntry.requestFocus()
        binding.etPinEntry.showKeyboard(2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All observers use viewLifecycleOwner, so they stop when the fragment's view is
        // destroyed.
        viewModel.descriptionState.observe(viewLifecycleOwner) { binding.tvCodeDescription.text = it }
        viewModel.codeState.observe(viewLifecycleOwner) { setUpCodeView(it) }
        viewModel.navigateBackEvent.observe(viewLifecycleOwner) { findNavController().popBackStack() }
        viewModel.successCodeConfirmed.observe(viewLifecycleOwner) { navigateToNextScreen(it) }
        viewModel.isLoading().observe(viewLifecycleOwner) { binding.progress.isVisible = it }
        viewModel.timerState.observe(viewLifecycleOwner) { setUpTimer(it) }

        // Passes the completed pin to the view model as a string.
        binding.etPinEntry.setOnPinEnteredListener { viewModel.onCodeEntered(it.toString()) }
        binding.tvCodeTimerRetry.setOnClickListener { viewModel.onResendClick() }
        binding.ivBack.setOnClickListener { viewModel.onNavigateBackPressed() }

        // Once an error is showing, the next edit hides it and restores the normal pin background.
        // The visibility check avoids redoing this on every keystroke.
        binding.etPinEntry.onTextChanged {
            if (binding.tvPinEntryError.isVisible) {
                resetErrorState()
            }
        }
    }

    /**
     * Clear empties both the input and the error text. Default only restores styling and keeps the
     * typed text. Error switches to the error background, shows the message and refocuses the pin
     * field.
     */
    fun setUpCodeView(it: CodeState) {
        when (it) {
            is CodeState.Clear -> {
                binding.etPinEntry.setText(null)
                binding.tvPinEntryError.text = null
                resetErrorState()
            }
            is CodeState.Default -> {
                resetErrorState()
            }
            is CodeState.Error -> {
                binding.etPinEntry.setPinBackground(
                        ContextCompat.getDrawable(requireContext(), R.drawable.code_rectangle_error)
                )
                binding.tvPinEntryError.text = it.error
                binding.tvPinEntryError.isVisible = true
                binding.etPinEntry.focus()
            }
        }
    }

    /**
     * Hides the error without clearing its text. The Clear state removes the text separately.
     */
    fun resetErrorState() {
        binding.tvPinEntryError.isVisible = false
        binding.etPinEntry.setPinBackground(
                ContextCompat.getDrawable(requireContext(), R.drawable.code_rectangle_selector)
        )
    }

    /**
     * Expired swaps the countdown for the retry button. HasTime hides retry and shows the
     * remaining time through the placeholder string.
     */
    fun setUpTimer(it: TimerState) {
        if (it is TimerState.Expired) {
            binding.tvCodeTimer.isVisible = false
            binding.tvCodeTimerRetry.isVisible = true
        } else if (it is TimerState.HasTime) {
            binding.tvCodeTimerRetry.isVisible = false
            binding.tvCodeTimer.text =
                    resources.getString(
                            R.string.checking_code_timer_placeholder,
                            timeFormat.format(it.seconds * 1000L)
                    )
            binding.tvCodeTimer.isVisible = true
        }
    }
}
