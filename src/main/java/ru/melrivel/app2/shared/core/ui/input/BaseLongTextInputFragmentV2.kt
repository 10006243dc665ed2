/*
 * Generic long-text input screen for any InputViewModel, built on BaseClosableInputFragment, which
 * supplies viewModel and router. Subclasses give title and hint for the toolbar and input layout.
 * The field starts from viewModel.initialText() and reports every edit through onTextChanged. Save
 * calls onAccept, the toolbar's back arrow branches on hasChanges, and loadingState swaps the
 * content for a progress bar.
 */
package ru.melrivel.app2.shared.core.ui.input

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.view.helpers.ViewArrayHelper
import app.view.helpers.ViewDelegateHelper
import app.view.helpers.WindowInsetsHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import helpers.BindingHelper
import ru.melrivel.app2.components.extensions.prepareWindowForInput
import ru.melrivel.app2.shared.core.R
import ru.melrivel.app2.shared.core.databinding.FragmentBaseLongTextInputV2Binding
import viewmodel.InputViewModel

abstract class BaseLongTextInputFragmentV2<T : InputViewModel> :
    BaseClosableInputFragment<T, FragmentBaseLongTextInputV2Binding>() {

    final override val layoutId: Int = R.layout.fragment_base_long_text_input_v2

    abstract val title: String

    abstract val hint: String

    final override val binding: FragmentBaseLongTextInputV2Binding by viewBinding(
        FragmentBaseLongTextInputV2Binding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyInsets(binding.root)
        with(binding.etAbout) {
            ViewArrayHelper.applyToViews(this)
            ViewDelegateHelper.attachDelegate(binding.btnSave)

        }
        with(binding.toolbar) {
            setTitle(this@BaseLongTextInputFragmentV2.title)
        }
        with(binding.layout) {
            setHint(this@BaseLongTextInputFragmentV2.hint)
            // 2132083018 is the hint text appearance style resource
            doOnLayout {
                setHintTextAppearance(2132083018)
            }
        }
        with(binding.etAbout) {
            // Initial text is set before the watcher exists, so loading it does not count as a
            // change.
            setText(viewModel.initialText())
            doAfterTextChanged { text ->
                viewModel.onTextChanged(text?.toString().orEmpty())
            }
            requestFocus()
        }
        with(binding.toolbar) {
            setNavigationOnClickListener {
                // Navigating back with unsaved edits goes through the system back handling; with no
                // edits the router exits directly.
                if (viewModel.hasChanges) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                } else {
                    router.exit()
                }
            }
        }
        binding.btnSave.setOnClickListener {
            viewModel.onAccept()
        }
        prepareWindowForInput(requireActivity())
        // Progress bar and content swap visibility, so during loading the field cannot be edited
        // and save cannot be pressed again.
        viewModel.loadingState().observe(viewLifecycleOwner) { isLoading ->
            BindingHelper.reset(binding)
            binding.pbContent.isVisible = isLoading
            binding.etAbout.isVisible = !isLoading
            binding.btnSave.isVisible = !isLoading
        }
    }
}
