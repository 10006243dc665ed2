/*
 * Screen where the user enters a name and a phone number, with the view model driving its state.
 * Field edits, focus changes and button taps are forwarded to the view model. The fragment renders
 * the view model's LiveData back: whether Continue is enabled, a loading state that swaps the form
 * for a progress bar, and one-off actions that either finish the activity or navigate to the
 * success screen. On opening, the phone field is prefilled with the +7 prefix and focused with the
 * keyboard shown.
 */
package ru.melrivel.app2.ui.screen.employmentcenter.fragments.inputinformation

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.addPhoneMaskTextWatcher
import ru.melrivel.app2.components.extension.afterTextChanged
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.extension.setVisible
import ru.melrivel.app2.components.extension.showKeyboard
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment

class InputInfoEmploymentCenterFragment :
    ScreenOpenDetectorFragment<InputInfoEmploymentCenterViewModel>() {

    /**
     * Resolved lazily through Koin as the concrete Impl class but exposed as the interface type.
     */
    override val viewModel: InputInfoEmploymentCenterViewModel by lazy { getViewModel<InputInfoEmploymentCenterViewModelImpl>() }

    override val layoutId: Int get() {
        return R.layout.fragment_input_info_employment_center
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.isEnabledContinueBtn.observe(viewLifecycleOwner) {
            setEnabledContinueBtn(it)
        }
        // CLOSE_BANNER finishes the whole host activity rather than popping this fragment; any
        // other value falls through and is ignored.
        viewModel.action.observe(viewLifecycleOwner) { action ->
            when (action) {
                InputInfoEmploymentCenterViewModel.Action.CLOSE_BANNER -> {
                    requireActivity().finish()
                }
                InputInfoEmploymentCenterViewModel.Action.SUCCESS_SEND -> navigateToSuccessFragment()
                else -> {
                }
            }
        }

        // While loading, the input group is hidden, the progress bar is shown and the keyboard is
        // dismissed. When loading ends the form reappears, but the keyboard is not reopened.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            requireView().findViewById<Group>(R.id.grInputInformation).setVisible(!isLoading)
            requireView().findViewById<ProgressBar>(R.id.progressInputInformation)
                .setVisible(isLoading)
            if (isLoading)
                requireActivity().hideKeyboard()
        }

        // The mask watcher hands the phone text and a filled flag straight to the view model on
        // each change.
        requireView().findViewById<AppCompatEditText>(R.id.etEmploymentCenterPhone)
            .addPhoneMaskTextWatcher(false) { phone, isFilled ->
                viewModel.onChangePhone(phone = phone, isFilledPhone = isFilled)
            }

        requireView().findViewById<AppCompatEditText>(R.id.etEmploymentCenterPhone)
            .setText("+7 ")

        // Null editables are skipped, so the view model only ever receives a non-null name string.
        requireView().findViewById<AppCompatEditText>(R.id.etEmploymentCenterName).afterTextChanged {
            it?.let {
                viewModel.onChangeName(name = it.toString())
            }
        }

        setClickListeners()
        // Focus and the keyboard are deferred with post until the view is attached. The focus
        // listener below is registered before this posted block runs, so this initial programmatic
        // focus also fires it.
        requireView().findViewById<AppCompatEditText>(R.id.etEmploymentCenterPhone).post {
            requireView().findViewById<AppCompatEditText>(R.id.etEmploymentCenterPhone)
                .requestFocus()
            requireActivity().showKeyboard()
        }

        // Each time either field gains focus, including that initial programmatic focus, the view
        // model is told the form was touched.
        requireView().findViewById<AppCompatEditText>(R.id.etEmploymentCenterPhone)
            .setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus)
                    viewModel.onInputInfoClickForm()
            }
        requireView().findViewById<AppCompatEditText>(R.id.etEmploymentCenterName)
            .setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus)
                    viewModel.onInputInfoClickForm()
            }
    }

    /**
     * Enabled uses the accent tint with white text; disabled uses pin_line_color with black text.
     */
    private fun setEnabledContinueBtn(enabled: Boolean) {
        var backgroundTint =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        var textColor: Int = Color.WHITE
        var isEnabled = enabled

        if (!enabled) {
            backgroundTint = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.pin_line_color
                )
            )
            textColor = Color.BLACK
            isEnabled = false
        }
        // The button is restyled only when its enabled state actually changes, so repeated
        // emissions of the same value leave it untouched.
        if (requireView().findViewById<MaterialButton>(R.id.btnInputInfoEmploymentCenterNext).isEnabled != isEnabled) {
            requireView().findViewById<MaterialButton>(R.id.btnInputInfoEmploymentCenterNext)
                .apply {
                    setTextColor(textColor)
                    backgroundTintList = backgroundTint
                    this.isEnabled = isEnabled
                }
        }
    }

    private fun setClickListeners() {

        requireView().findViewById<MaterialButton>(R.id.btnInputInfoEmploymentCenterNext)
            .setOnClickListener {
                viewModel.onContinueBtnClick()
            }

        requireView().findViewById<AppCompatImageButton>(R.id.ibEmploymentInputClose)
            .setOnClickListener {
                viewModel.onCloseClick()
            }

        // Pressing Done on the keyboard acts like tapping Continue, but only while that button is
        // enabled.
        requireView().findViewById<AppCompatEditText>(R.id.etEmploymentCenterName)
            .setOnEditorActionListener { v, actionId, event ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        if (requireView().findViewById<MaterialButton>(R.id.btnInputInfoEmploymentCenterNext).isEnabled) {
                            requireView().findViewById<MaterialButton>(R.id.btnInputInfoEmploymentCenterNext)
                                .performClick()
                        }
                    }
                }
                // Returning true for every action consumes it, so the editor's default handling of
                // Done does not run.
                true
            }
    }

    /**
     * navController may be null, in which case navigation is skipped without error.
     */
    private fun navigateToSuccessFragment() {
        navController?.navigate(InputInfoEmploymentCenterFragmentDirections.actionInputInfoToSuccess())
    }
}
