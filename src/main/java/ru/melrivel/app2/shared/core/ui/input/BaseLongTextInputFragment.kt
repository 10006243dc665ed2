/*
 * Base screen for editing a long text: subclasses give only title and hint, and a
 * BaseLongTextInputViewModel holds the state. Text starts from inputText, and every edit returns
 * through onTextChanged. Save, clear and back are forwarded to the view model. It drives the
 * screen back through LiveData: askForClose opens a confirmation, isLoading swaps the content for
 * a progress bar, and canClearText toggles the clear button.
 */
package ru.melrivel.app2.shared.core.ui.input

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.shared.core.R
import ru.melrivel.app2.shared.core.databinding.FragmentBaseLongTextInputBinding
import ru.melrivel.app2.shared.core.presentation.input.BaseLongTextInputViewModel
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

abstract class BaseLongTextInputFragment :
    BaseVMFragment<BaseLongTextInputViewModel, FragmentBaseLongTextInputBinding>() {

    final override val layoutId: Int = R.layout.fragment_base_long_text_input

    abstract val title: String

    abstract val hint: String

    final override val binding: FragmentBaseLongTextInputBinding by viewBinding(FragmentBaseLongTextInputBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back goes to the view model, which asks before dropping changed text (askForClose).
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // Tied to viewLifecycleOwner, the callback goes away with the view; created enabled,
            // it takes every system back press.
            override fun handleOnBackPressed() = viewModel.onBackClick()
        })
        with(binding.etAbout) {
            binding.tvTitle.text = title
            binding.etAbout.hint = this@BaseLongTextInputFragment.hint
            requestFocus()
            // Text is restored before the watcher is attached, so the initial value is not
            // reported back as an edit.
            setText(viewModel.inputText)
            doAfterTextChanged { text -> viewModel.onTextChanged(text?.toString().orEmpty()) }
        }
        binding.btnClear.setOnClickListener {
            // Clearing goes through setText, so the watcher sends the empty string to
            // onTextChanged like a typed edit.
            binding.etAbout.setText("")
        }
        binding.ivBack.setOnClickListener {
            // With changed text the view model asks first (askForClose); otherwise it closes.
            hideKeyboard()
            viewModel.onBackClick()
        }
        binding.btnSave.setOnClickListener {
            viewModel.onSaveClick()
        }
        viewModel.askForClose.observe(viewLifecycleOwner) {
            // Positive closes via onCloseClick; the null negative listener only dismisses, leaving
            // the screen open.
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.long_text_input_cancelling_title)
                .setPositiveButton(R.string.long_text_input_cancelling_accept) { _, _ -> viewModel.onCloseClick() }
                .setNegativeButton(R.string.long_text_input_cancelling_cancel, null)
                .show()
        }
        viewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            binding.pbContent.isVisible = isLoading
            // While loading, the field and save button are hidden, so no edit or repeat save is
            // possible.
            binding.etAbout.isVisible = !isLoading
            binding.btnSave.isVisible = !isLoading
        }
        viewModel.canClearText.observe(viewLifecycleOwner) { isVisible ->
            binding.btnClear.isVisible = isVisible
        }
    }
}
