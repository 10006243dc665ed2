package ru.melrivel.app2.shared.core.ui.input

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.view.helpers.ViewArrayHelper
import app.view.helpers.ViewDelegateHelper
import app.view.helpers.WindowInsetsHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import helpers.BindingHelper
import ru.melrivel.app2.components.extensions.prepareWindowForInput
import ru.melrivel.app2.shared.core.R
import ru.melrivel.app2.shared.core.databinding.FragmentBaseLongTextInputBinding
import viewmodel.InputViewModel

/**
 * Long text input screen; subclasses supply only the title, the hint and the view model.
 */
abstract class BaseLongTextInputFragment<T : InputViewModel> :
    BaseClosableInputFragment<T, FragmentBaseLongTextInputBinding>() {

    final override val layoutId: Int = R.layout.fragment_base_long_text_input

    abstract val title: String

    abstract val hint: String

    final override val binding: FragmentBaseLongTextInputBinding by viewBinding(FragmentBaseLongTextInputBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyInsets(binding.root)
        with(binding.etAbout) {
            ViewArrayHelper.applyToViews(this)
            ViewDelegateHelper.attachDelegate(binding.container)
            binding.tvTitle.text = title
            binding.etAbout.hint = this@BaseLongTextInputFragment.hint
            requestFocus()
            // The initial text is set before the listener is attached, so loading it does not
            // reach onTextChanged.
            setText(viewModel.initialText())
            // A null Editable is passed on as an empty string, never null.
            doAfterTextChanged { text -> viewModel.onTextChanged(text?.toString().orEmpty()) }
        }
        binding.btnClear.setOnClickListener {
            // This goes through the text listener, so the view model sees the cleared text as a
            // change.
            binding.etAbout.setText("")
        }
        binding.btnClose.setOnClickListener {
            // With unsaved changes the view model decides what happens; otherwise the screen
            // closes without asking.
            if (viewModel.hasChanges) {
                viewModel.onCancel()
            } else {
                router.exit()
            }
        }
        binding.btnSave.setOnClickListener {
            viewModel.onAccept()
        }
        prepareWindowForInput(requireActivity())
        // While loading, the editor and save button are hidden and only the progress bar shows.
        viewModel.loadingState().observe(viewLifecycleOwner) { isLoading ->
            BindingHelper.reset(binding)
            binding.pbContent.isVisible = isLoading
            binding.etAbout.isVisible = !isLoading
            binding.btnSave.isVisible = !isLoading
        }
        viewModel.clearVisibility().observe(viewLifecycleOwner) { isVisible ->
            binding.btnClear.isVisible = isVisible
        }
    }
}
