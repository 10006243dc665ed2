/*
 * Runs a screen for attaching one file to a resume, where each subclass supplies the titles and
 * texts and this base class wires the picker, the name field, the delete menu and the preview to a
 * ResumeFileViewModel. User actions go out as view model calls (file chosen, name typed, delete,
 * save), and state comes back through five observers that redraw the screen. The picker launcher
 * is created in onViewCreated, so showSourceChooser works only after that. One field holds the
 * confirm dialog, which keeps a second one from opening and lets onDetach dismiss it.
 */
package ru.melrivel.app2.features.resume.create.ui.file

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.bottomsheet.BottomSheetDialog
import dialog.ConfirmDialog
import filepicker.PickFileContract
import resumefile.ResumeFileViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.resume.DocumentImages
import ru.melrivel.app2.features.resume.create.databinding.FragmentFileBinding
import ru.melrivel.app2.shared.core.ui.input.BaseInputFragment
import viewext.setupAppBar
import viewext.setupButtons

abstract class BaseResumeFileFragment : BaseInputFragment<ResumeFileViewModel, FragmentFileBinding>() {

    final override val binding: FragmentFileBinding by viewBinding(FragmentFileBinding::bind)

    /**
     * Non-null while a delete confirmation exists. The dismiss, cancel and detach paths reset it,
     * and onDeleteFileClick refuses to open another while it is showing.
     */
    private var dialog: ConfirmDialog? = null

    /**
     * A null Uri, as when the picker closes without a choice, is passed on to the view model
     * unchanged.
     */
    private val onFileResult = ActivityResultCallback<Uri?> { uri -> viewModel.onFileSelected(uri) }

    /**
     * Assigned in onViewCreated. Launching before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getContent: ActivityResultLauncher<String>

    final override fun getToolbar(): Toolbar = binding.toolbar

    final override fun getLayoutId(): Int = R.layout.fragment_file

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity result API requires registration before the fragment reaches the started
        // state, and onViewCreated runs before that.
        getContent = registerForActivityResult(PickFileContract(), onFileResult)
        setHasOptionsMenu(true)

        with(binding) {
            root.setupAppBar()
            setupButtons(etName, etAdditional)

            toolbar.apply {
                title = getToolbarTitle()
                // Returns true for every item, so all clicks count as handled, though only delete
                // acts.
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.delete -> {
                            onDeleteFileClick()
                        }
                    }
                    true
                }
            }

            abFileAction.apply {
                text = getActionText()
                setOnClickListener {
                    showSourceChooser()
                }
            }

            etName.apply {
                // Seeds the field once from the view model. Later name updates are drawn into
                // tvFileName, not here, so typing never echoes back into this field.
                setText(viewModel.name.value)
                addTextChangedListener { viewModel.setName(it?.toString()) }
            }

            // Unlike the toolbar delete, this button deletes at once without a confirmation
            // dialog.
            ibFileRemove.setOnClickListener { viewModel.deleteFile() }
            btnAction.setOnClickListener { viewModel.onSaveClick() }
            tvLimits.text = getString(R.string.diploma_limits, 5)

            // Observers are bound to the view lifecycle, so they stop when the view is destroyed
            // and are added again with the next view.
            viewModel.image.observe(viewLifecycleOwner, ::onImageChanged)
            viewModel.name.observe(viewLifecycleOwner, ::onNameChanged)
            viewModel.nameError.observe(viewLifecycleOwner, ::onNameErrorStatusChanged)
            viewModel.canRemove.observe(viewLifecycleOwner, ::onCanRemoveChanged)
            viewModel.isLoading.observe(viewLifecycleOwner, ::onLoadingChanged)
        }
    }

    final override fun onDetach() {
        super.onDetach()
        // Dismisses any open confirmation so it does not outlive the fragment's context.
        dialog?.dismiss()
        dialog = null
    }

    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_resume_delete, menu)
    }

    abstract fun getToolbarTitle(): String

    abstract fun getActionText(): String

    abstract fun getDeleteTitle(): String

    abstract fun getDeleteMessage(): String

    open fun showSourceChooser() {
        // Builds a new sheet on each call, offering an image-only pick or an any-type pick.
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog_RoundedCorners_Scrollable)
        val bottomSheetView = bottomSheetDialog.layoutInflater.inflate(R.layout.dialog_select_certificate, null, false)

        // Fails at once, naming the missing id, if the sheet layout lacks the option view.
        val ttFromCamera = bottomSheetView.findViewById<AppCompatTextView>(R.id.tvFromCamera)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(bottomSheetView.resources.getResourceName(R.id.tvFromCamera))
            )

        val ttFromFile = bottomSheetView.findViewById<AppCompatTextView>(R.id.tvFromFile)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(bottomSheetView.resources.getResourceName(R.id.tvFromFile))
            )

        ttFromCamera.setOnClickListener {
            bottomSheetDialog.dismiss()
            // Both options use the same launcher with a different MIME filter, and the result
            // arrives in onFileResult.
            getContent.launch("image/*")
        }

        ttFromFile.setOnClickListener {
            bottomSheetDialog.dismiss()
            getContent.launch("*/*")
        }

        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetDialog.show()
    }

    open fun onDeleteFileClick() {
        // A null loading value counts as not loading. Repeated taps cannot stack dialogs, and no
        // deletion starts during a load.
        if (dialog?.isShowing == true || viewModel.isLoading.value == true) return
        val newDialog = ConfirmDialog.Builder(
            requireContext(),
            getDeleteTitle(),
            getDeleteMessage(),
            getString(R.string.resume_file_delete_cancel),
            getString(R.string.resume_file_delete_accept),
            { viewModel.deleteFile() }
        ).build()
        // Dismiss and cancel both clear the field, so the next tap can open a fresh dialog.
        newDialog.setOnDismissListener {
            dialog = null
        }
        newDialog.setOnCancelListener {
            dialog = null
        }
        newDialog.show()
        dialog = newDialog
    }

    private fun onImageChanged(image: DocumentImages?) {
        // With no file, the card is hidden, the preview and its click are cleared, and the action
        // button gets back its initial text.
        if (image == null) {
            binding.run {
                clFile.isVisible = false
                ivFileImage.setImageDrawable(null)
                abFileAction.text = getActionText()
                ivFileImage.setOnClickListener(null)
            }
        } else {
            // First non-empty of the local, file and preview addresses
            val imageUri = image.let {
                it.localUri?.takeIf { string -> string.isNotEmpty() }
                    ?: it.fileUrl?.takeIf { string -> string.isNotEmpty() }
                    ?: it.previewUrl?.takeIf { string -> string.isNotEmpty() }
            }

            // For content URIs the resolver's MIME type is mapped to an extension. Other URIs take
            // it from the text, so a path ending in scan.pdf gives "pdf". An unknown type yields
            // null.
            val imageExtension = imageUri?.let { uri ->
                val uriValue = Uri.parse(uri)
                if (uriValue.scheme == "content") {
                    MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(requireContext().contentResolver.getType(uriValue))
                } else {
                    MimeTypeMap.getFileExtensionFromUrl(uriValue.toString())
                }
            }

            // Null clears the label, and "pdf" shows as ".pdf".
            binding.tvFileExtension.text = imageExtension?.let { ".$it" }

            // A PDF gets a fixed icon instead of a Glide load. Anything else is loaded
            // center-cropped with rounded corners.
            if (imageExtension == "pdf") {
                binding.ivFileImage
                    .setImageResource(R.drawable.ic_file_pdf)
            } else {
                Glide.with(requireContext())
                    .load(imageUri)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(resources.getDimensionPixelSize(R.dimen.corners_radius))
                    )
                    .into(binding.ivFileImage)
            }
            binding.clFile.isVisible = true
            binding.abFileAction.text = getString(R.string.resume_file_change)
            binding.ivFileImage.setOnClickListener {
                viewModel.onFileClick(image)
            }
        }
    }

    private fun onNameChanged(nameValue: String?) {
        binding.tvFileName.setText(nameValue)
    }

    private fun onNameErrorStatusChanged(hasError: Boolean) {
        // A single space as the error text turns on the field's error state while showing almost
        // no message.
        binding.tilName.error = if (hasError) " " else null
    }

    private fun onCanRemoveChanged(canRemove: Boolean) {
        // Hides or shows this fragment's menu items, which here means the delete item.
        setMenuVisibility(canRemove)
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        binding.run {
            pbContent.isVisible = isLoading
            svContent.isVisible = isLoading.not()
            btnAction.isClickable = isLoading.not()

            // findItem may return null before the menu is inflated, hence the safe call.
            toolbar.menu.findItem(R.id.delete)?.isEnabled = isLoading.not()
        }
    }

}
