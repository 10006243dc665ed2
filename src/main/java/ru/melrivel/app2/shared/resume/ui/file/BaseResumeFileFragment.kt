/*
 * Shows the form for adding or editing a resume backed by a single uploaded file, and forwards
 * every user action to BaseResumeFileViewModel. A picked file comes back through the picker
 * launcher into the view model, and the view model's LiveData values drive the preview, name,
 * error, loading and removal state on screen. The action button opens the picker when no document
 * is set; otherwise it opens a sheet offering replace or remove. Subclasses supply only the texts;
 * deletion goes through a confirmation dialog opened from the toolbar menu.
 */
package ru.melrivel.app2.shared.resume.ui.file

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.bottomsheet.BottomSheetDialog
import dialog.AlertBottomSheetDialog
import contract.PickFileContract
import ru.melrivel.app2.features.resume.create.presentation.file.BaseResumeFileViewModel
import ru.melrivel.app2.components.models.resume.DocumentImages
import ru.melrivel.app2.shared.core.ui.input.BaseClosableInputFragment
import ru.melrivel.app2.shared.resume.R
import ru.melrivel.app2.features.resume.create.databinding.FragmentFileBinding
import sheetbinding.ResumeFileBottomSheetBinding
import app.view.helpers.applyInsets
import app.view.helpers.setupInputFields

/**
 * Базовый экран добавления или редактирования файлового резюме.
 */
abstract class BaseResumeFileFragment : BaseClosableInputFragment<BaseResumeFileViewModel, FragmentFileBinding>() {

    /**
     * Subclass texts: toolbarTitle is set once the view exists, the dialog texts are read each
     * time showDeleteDialog builds a dialog, and addButtonText is shown whenever no document is
     * set.
     */
    protected abstract val toolbarTitle: String

    protected abstract val dialogTitle: String

    protected abstract val dialogMessage: String

    protected abstract val addButtonText: String

    override val layoutId: Int get() = R.layout.fragment_file

    override val binding by viewBinding(FragmentFileBinding::bind)

    /**
     * Holds the delete dialog while it is open, so a second one cannot be stacked; it is cleared
     * on dismiss, on cancel and on detach.
     */
    private var deleteDialog: AlertBottomSheetDialog? = null

    /**
     * Assigned in onCreate; every click path that launches the picker runs after that point.
     */
    private lateinit var filePickerLauncher: ActivityResultLauncher<String>

    /**
     * The picker yields null when the user backs out, and the current selection is then left
     * unchanged.
     */
    private val resultCallback: (Uri?) -> Unit = { imageUri: Uri? ->
        if (imageUri != null) {
            viewModel.onFileSelected(imageUri)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.resume_delete, menu)
    }

    override fun onDetach() {
        super.onDetach()
        // Dismisses the dialog and drops the reference so it does not outlive the fragment's attachment.
        deleteDialog?.dismiss()
        deleteDialog = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens once per fragment creation, so view recreation reuses the launcher.
        filePickerLauncher = registerForActivityResult(PickFileContract(), resultCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this, onCreateOptionsMenu would not be called and the delete item would not be
        // added.
        setHasOptionsMenu(true)

        binding.root.applyInsets()
        setupInputFields(binding.etName)

        with(binding.toolbar) {
            title = toolbarTitle
            // Returns true for every item, consuming the click; only deleteResume has an action.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.deleteResume -> showDeleteDialog()
                }
                return@setOnMenuItemClickListener true
            }
        }

        with(binding.abFileAction) {
            text = addButtonText
            setOnClickListener {
                when (viewModel.images.value) {
                    null -> filePickerLauncher.launch("*/*")
                    else -> showActionsSheet()
                }
            }
        }

        with(binding.etName) {
            // The text is filled before the listener is attached, so this initial fill is not sent
            // back to the view model as a user edit.
            setText(viewModel.name.value)
            addTextChangedListener {
                viewModel.onNameChanged(it?.toString())
            }
        }

        binding.ibFileRemove.setOnClickListener {
            viewModel.onRemoveDocumentClick()
        }

        binding.btnAction.setOnClickListener {
            viewModel.onSaveClick()
        }

        binding.tvLimits.text = getString(R.string.resume_add_file_paragraph_1, 5)

        // Bound to the view lifecycle, so observers stop when the view is destroyed; each one also
        // receives the current value, which renders the initial state.
        viewModel.images.observe(viewLifecycleOwner, ::onImageChanged)
        viewModel.name.observe(viewLifecycleOwner, ::onNameChanged)
        viewModel.nameError.observe(viewLifecycleOwner, ::onNameErrorStatusChanged)
        viewModel.canRemove.observe(viewLifecycleOwner, ::onCanRemoveChanged)
        viewModel.isLoading.observe(viewLifecycleOwner, ::onLoadingChanged)
    }

    open fun showDeleteDialog() {
        // Does nothing while a dialog is already showing or a request is in progress.
        if (deleteDialog?.isShowing == true || viewModel.isLoading.value == true) return

        deleteDialog = AlertBottomSheetDialog.Builder(
            context = requireContext(),
            title = dialogTitle,
            message = dialogMessage,
            acceptBtnText = getString(R.string.common_delete_upper),
            cancelBtnText = getString(R.string.common_cancel_upper),
            onAcceptClick = {
                viewModel.deleteFile()
            }
        ).build().apply {
            // Clearing the reference in both listeners lets the next menu tap build a fresh
            // dialog.
            setOnDismissListener { deleteDialog = null }
            setOnCancelListener { deleteDialog = null }
            show()
        }
    }

    private fun onImageChanged(images: DocumentImages?) {
        if (images == null) {
            binding.ivFileImage.setImageDrawable(null)
            binding.clFile.isVisible = false
            binding.abFileAction.text = addButtonText
            binding.ivFileImage.setOnClickListener(null)
        } else {
            // Picks the first non-empty URL in the order medium, small, original; for example, an
            // empty urlMedium and a non-empty urlSmall selects urlSmall. If all three are missing,
            // imageUrl and ext are null and the extension label is cleared.
            val imageUrl = images.urlMedium?.takeIf { it.isNotEmpty() }
                ?: images.urlSmall?.takeIf { it.isNotEmpty() }
                ?: images.urlOriginal?.takeIf { it.isNotEmpty() }

            val ext = imageUrl?.let { getExtensionFromUrl(requireContext(), it) }
            binding.tvFileExtension.text = ext?.let {
                ".$it"
            }

            // A pdf extension gets a fixed icon; any other extension, or none, is loaded by Glide
            // with a center crop and rounded corners.
            if (ext == "pdf") {
                binding.ivFileImage.setImageResource(R.drawable.icon_file)
            } else {
                Glide.with(requireContext()).load(imageUrl)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(resources.getDimensionPixelSize(R.dimen.corners_24))
                    )
                    .into(binding.ivFileImage)
            }

            binding.clFile.isVisible = true
            binding.abFileAction.text = getString(R.string.resume_view)
            // The listener keeps this particular images value, so a preview click opens the
            // document that was current when it was rendered.
            binding.ivFileImage.setOnClickListener {
                viewModel.onFilePreviewClick(images)
            }
        }
    }

    private fun onNameChanged(name: String?) {
        binding.tvFileName.text = name
    }

    private fun onNameErrorStatusChanged(isError: Boolean) {
        binding.tilName.error = if (isError) " " else null
    }

    private fun onCanRemoveChanged(canDelete: Boolean) {
        with(binding.toolbar) {
            setMenuVisibility(canDelete)
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // While loading, the progress bar replaces the content and the save controls stop
        // responding.
        binding.pbContent.isVisible = isLoading
        binding.svContent.isGone = isLoading
        binding.btnAction.isClickable = !isLoading
        binding.toolbar.menu.findItem(R.id.save_item)?.isEnabled = !isLoading
    }

    open fun showActionsSheet() {
        // A new sheet is built on every call; the first action re-opens the picker to replace the
        // file, the second removes the document, and both close the sheet.
        with(BottomSheetDialog(requireContext(), R.style.BottomSheetDialogThemeWithOverlay)) {
            val binding = ResumeFileBottomSheetBinding.inflate(layoutInflater)
            binding.firstAction.setOnClickListener {
                filePickerLauncher.launch("*/*")
                dismiss()
            }
            binding.secondAction.setOnClickListener {
                viewModel.onRemoveDocumentClick()
                dismiss()
            }
            setContentView(binding.root)
            show()
        }
    }

    private fun getExtensionFromUrl(context: Context, url: String): String? {
        // For content URIs the MIME type comes from the ContentResolver and is then mapped to an
        // extension, which can be null if the type is unknown. Other URIs take the extension from
        // the URL text, so a path ending in doc.pdf gives "pdf".
        val uri = Uri.parse(url)
        val extension: String? =
            if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                MimeTypeMap.getSingleton().getExtensionFromMimeType(
                    context.contentResolver.getType(uri)
                )
            } else {
                MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toString()
            }

        return extension
    }

    override fun findToolbar(): Toolbar = binding.toolbar
}
