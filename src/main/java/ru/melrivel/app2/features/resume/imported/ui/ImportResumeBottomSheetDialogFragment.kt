/*
 * A bottom sheet for importing a resume in one of two ways. Text typed into the input field goes
 * to onImportClick. A file chosen through the document picker reaches onFileSelected through a
 * launcher registered in onCreate. The view model reports back through two LiveData values:
 * importErrorMessage shows as the input layout's error, and isLoading switches the primary
 * button's progress indicator.
 */
package ru.melrivel.app2.features.resume.imported.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.widget.doOnTextChanged
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import documents.DocumentPickerContract
import app.resume.imported.ImportResumeBottomSheetDialogFragmentArgs
import importresume.ImportResumeActions
import ru.melrivel.app2.components.ui.view.ActionButton
import ru.melrivel.app2.features.resume.imported.R
import ru.melrivel.app2.features.resume.imported.databinding.ImportResumeBottomSheetDialogBinding
import ru.melrivel.app2.features.resume.imported.presentation.import_.ImportResumeViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMBottomSheetDialogFragment

class ImportResumeBottomSheetDialogFragment :
    BaseVMBottomSheetDialogFragment<ImportResumeActions>() {

    override val layoutId: Int = R.layout.import_resume_bottom_sheet_dialog

    /**
     * The view model is created lazily with source and additional from the navigation arguments,
     * in that order.
     */
    private val viewModel by viewModel<ImportResumeViewModelImpl> {
        parametersOf(
            navArgs.source,
            navArgs.additional
        )
    }

    private val binding by viewBinding(ImportResumeBottomSheetDialogBinding::bind)

    private val navArgs by navArgs<ImportResumeBottomSheetDialogFragmentArgs>()

    /**
     * This is null until onCreate registers it, so launching goes through a null-safe call.
     */
    private var filePickerLauncher: ActivityResultLauncher<String?>? = null

    /**
     * A null result is ignored, so the view model only ever receives an actual Uri.
     */
    private val filePickerCallback = ActivityResultCallback<Uri?> { result ->
        if (result != null) {
            viewModel.onFileSelected(result)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialog)
        // The Activity Result API requires registration before the fragment is started, which is
        // why this is done in onCreate rather than onViewCreated.
        filePickerLauncher = registerForActivityResult(
            DocumentPickerContract(),
            filePickerCallback
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            primaryButton.setOnClickListener {
                // The text is passed as it stands, without trimming.
                viewModel.onImportClick(this.inputField.text.toString())
            }
            secondaryButton.setOnClickListener {
                filePickerLauncher?.launch("application/pdf")
            }
            inputField.apply {
                // While the field has focus, its hint is cleared and any error is hidden. When
                // focus leaves, the hint comes back.
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        this.hint = ""
                        binding.inputLayout.isErrorEnabled = false
                    } else {
                        this.hint = getString(R.string.paste_url_or_artice)
                    }
                }
                // The import button is enabled only when the field is non-empty. A field holding
                // only spaces still enables it.
                doOnTextChanged { text, _, _, _ ->
                    primaryButton.isEnabled = !text.isNullOrEmpty()
                }
            }
        }

        // Both observers are tied to viewLifecycleOwner, so they stop once the view is destroyed.
        viewModel.importErrorMessage.observe(viewLifecycleOwner) {
            binding.inputLayout.error = it
        }

        // The cast fails at runtime unless the layout's primaryButton is an ActionButton.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            (binding.primaryButton as ActionButton).setProgressVisible(it)
        }
    }
}
