/*
 * A dialog that cannot be cancelled, shown while a resume file is uploaded. Once its view exists,
 * it creates an upload view model from the fileUri, source and additional navigation arguments.
 * Tapping its text view is forwarded to the view model's onBackClick.
 */
package ru.melrivel.app2.features.resume.imported.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.resume.imported.LoadResumeFileDialogArgs
import uploadresume.UploadFileActions
import ru.melrivel.app2.features.resume.imported.R
import ru.melrivel.app2.features.resume.imported.databinding.LoadResumeFileDialogBinding
import ru.melrivel.app2.features.resume.imported.presentation.upload.UploadFileResumeViewModelImpl

class LoadResumeFileDialog : DialogFragment(R.layout.load_resume_file_dialog) {

    /**
     * This is assigned in onViewCreated. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uploadViewModel: UploadFileActions

    private val binding by viewBinding(LoadResumeFileDialogBinding::bind)

    private val navArgs by navArgs<LoadResumeFileDialogArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here so it is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.Theme_MelrivelApp_Resume_LoadDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both the fragment flag and the dialog flags are set, so neither the back key nor a touch
        // outside closes the dialog.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is resolved eagerly here. It is kept in the fragment's view model store,
        // so the parameters only count when the instance is first created.
        uploadViewModel = getViewModel<UploadFileResumeViewModelImpl> {
            parametersOf(
                navArgs.fileUri,
                navArgs.source,
                navArgs.additional
            )
        }

        binding.textView.setOnClickListener {
            uploadViewModel.onBackClick()
        }
    }
}
