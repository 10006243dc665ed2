/*
 * A base screen for attaching one file to a resume, where the user can pick any file, edit its
 * name and link, and preview, open or delete it. User actions go into viewModel calls, and the
 * LiveData observers registered in onViewCreated write the resulting state back into the binding.
 * Both pick buttons share one launcher, which is assigned in onViewCreated and so must not be
 * launched before then. The confirmation dialog is held in presenter so that repeated taps show
 * only one dialog and onDetach can dismiss it. Subclasses supply the toolbar title and the default
 * button text.
 */
package ru.melrivel.app2.features.resume.create.ui.diploma

import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.view.helpers.applyInsets
import app.view.helpers.setupInputFields
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.appbar.MaterialToolbar
import contract.PickFileContract
import dialog.ConfirmBottomSheetDialog
import resumefile.ResumeFileViewState
import ru.melrivel.app2.components.models.resume.DocumentImages
import ru.melrivel.app2.shared.core.ui.input.BaseClosableInputFragment
import ru.melrivel.app2.shared.resume.R
import binding2.FragmentFileV2Binding

abstract class BaseResumeFileFragmentV2 : BaseClosableInputFragment<ResumeFileViewState, FragmentFileV2Binding>() {

    final override val hasBackNavigation: Boolean
        get() = false

    /**
     * Holds the dialog built by onClickImage. It is null when none has been built and is cleared
     * again in onDetach.
     */
    var presenter :ConfirmBottomSheetDialog ?=null

    /**
     * Launching this before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var filePickerLauncher: ActivityResultLauncher<String>

    final override val binding: FragmentFileV2Binding by viewBinding(FragmentFileV2Binding::bind)

    abstract val subtitle: String
    abstract val titleText: String
    abstract val buttonText: String

    /**
     * Forwards the picked Uri, which is null when the picker returns nothing, straight to the view
     * model.
     */
    private val resultCallback = ActivityResultCallback<Uri?> { uri ->
        viewModel.onFileSelected(uri)
    }

    final override fun onDetach() {
        super.onDetach()
        // Dismissing here keeps the dialog from outliving the fragment's attachment. Clearing the
        // field lets the next onClickImage build a fresh dialog.
        presenter?.dismiss()
        presenter = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        filePickerLauncher = registerForActivityResult(PickFileContract(), resultCallback)


        binding.root.applyInsets()

        setupInputFields(binding.etName, binding.etExtra, binding.etLink)

        binding.toolbar.title = titleText

        val button = binding.btnSelectFile
        button.text = buttonText
        button.setOnClickListener {
            filePickerLauncher.launch("*/*")
        }

        val nameView = binding.etName
        // The field is seeded before its listener is attached, so this initial setText does not
        // reach changedName.
        nameView.setText(viewModel.name.value)

        nameView.doAfterTextChanged {
            // A null Editable is reported as an empty name.
            viewModel.changedName(it?.toString().orEmpty())
        }

        val linkView = binding.etLink
        linkView.setText(viewModel.link.value)

        linkView.doAfterTextChanged {
            viewModel.changedLink(it?.toString().orEmpty())
        }

        binding.btnFileOption.setOnClickListener {
            viewModel.switchIsSmallFile()
        }
        binding.btnUploadFile.setOnClickListener {
            filePickerLauncher.launch("*/*")
        }
        binding.btnDelete.setOnClickListener {
            viewModel.deleteFile()
        }

        // The description is formatted with the fixed argument 5.
        binding.tvDescription.text = getString(R.string.resume_file_subtitle_large, 5)

        viewModel.images.observe(viewLifecycleOwner) { images ->
            if (images == null) {
                binding.fileContainer.isVisible = false
                binding.ivPreview.setImageDrawable(null)
                binding.btnSelectFile.text = buttonText
                binding.ivPreview.setOnClickListener(null)
            } else {
                // Takes the first non-empty URL in the order medium, small, original. For example,
                // an empty medium URL with a set small URL uses the small one. If every URL is
                // null or empty, imageUrl and the extension label are both null.
                val imageUrl = images.urlMedium?.takeIf { it.isNotEmpty() }
                    ?: images.urlSmall?.takeIf { it.isNotEmpty() }
                    ?: images.urlOriginal?.takeIf { it.isNotEmpty() }

                // Despite its name, this holds an extension. For content URIs the MIME type from
                // ContentResolver is mapped to an extension, so application/pdf gives "pdf". Other
                // schemes take it from the URL text, so ".../cv.pdf" gives "pdf", and a URL
                // without one gives "", which shows as ".".
                val mimeType = imageUrl?.let { url ->
                    val context = requireContext()
                    val uri = Uri.parse(url)
                    when (uri.scheme) {
                        ContentResolver.SCHEME_CONTENT -> {
                            val resolver = context.contentResolver
                            MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri))
                        }
                        else -> MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toString()
                    }
                }
                val extension = if (mimeType != null)  ".$mimeType" else null
                binding.tvFileExtension.text = extension

                // Only the "pdf" extension gets the fixed icon. Anything else is loaded by Glide,
                // center-cropped and rounded with the global_padding_small radius.
                if (mimeType== "pdf") {
                    binding.ivPreview.setImageResource(R.drawable.ic_pdf_2)
                } else {
                    val radius = resources.getDimensionPixelSize(ru.melrivel.app2.components.resources.R.dimen.global_padding_small)
                    Glide
                        .with(requireContext())
                        .load(imageUrl)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(radius),
                        )
                        .into(binding.ivPreview)
                }
                binding.fileContainer.isVisible = true
                binding.btnSelectFile.text = getString(R.string.action_update_file)
                // The listener captures the current images, so the dialog opens whichever file was
                // shown last.
                binding.ivPreview.setOnClickListener{
                    onClickImage(images)
                }
            }
        }

        viewModel.name.observe(viewLifecycleOwner) {
            binding.tvFileName.text = it
        }

        viewModel.nameErrorStatus.observe(viewLifecycleOwner) {
            binding.tilName.error = if (it) getString(
                R.string.error_title_required,
                getString(R.string.resume_file_name)
            ) else null
        }

        viewModel.canRemove.observe(viewLifecycleOwner) {
            binding.btnDelete.isVisible = it
        }

        // Delete visibility is recomputed from canRemove here, so the button stays hidden while
        // loading even though the canRemove observer shows it.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressLoading.isVisible = isLoading
            binding.scrollContent.isVisible = !isLoading
            binding.btnUploadFile.isVisible = !isLoading
            binding.btnDelete.isVisible = (viewModel.canRemove.value == true) && !isLoading
        }

        // One flag drives both the link field error and the separate file error label.
        viewModel.linkError.observe(viewLifecycleOwner) { hasError ->
            val linkErrorText = if (hasError)
                getString(R.string.error_title_required, getString(R.string.resume_file_link))
            else null

            binding.tilLink.error = linkErrorText
            binding.tvFileError.isVisible = hasError
        }
    }

    private fun onClickImage(images: DocumentImages) {
        // Prevents a second dialog from stacking while one is showing.
        if (presenter?.isShowing == true) return
        // Opens the original URL when present, even though the preview may come from the medium or
        // small one; without an original URL it falls back to the medium, then the small one.
        val uri = Uri.parse(images.urlOriginal ?: images.urlMedium ?: images.urlSmall ?: return)
        // Both callbacks dismiss through presenter. Accept then opens the parsed uri.
        presenter = ConfirmBottomSheetDialog.Builder(
                context = requireContext(),
                message = getString(R.string.resume_file_view_description),
                acceptBtnText = getString(R.string.ok),
                cancelBtnText = getString(R.string.cancel),
                onAcceptClick = { presenter?.dismiss(); open(uri) },
                onCancelClick = { presenter?.dismiss() },
            ).create()
        presenter?.show()
    }

    override fun findToolbar(): MaterialToolbar {
        return binding.toolbar
    }

    final override val layoutId: Int
        get() = R.layout.fragment_file_v2

    private fun open(uri: Uri) {
        // The type comes from ContentResolver, and the flags keep the viewer out of the back stack
        // and grant it read access to content URIs.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, requireContext().contentResolver.getType(uri))
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // The intent starts only if some activity can handle it. Otherwise the tap does nothing,
        // which avoids ActivityNotFoundException.
        if (requireContext().packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            startActivity(intent)
        }
    }
}
