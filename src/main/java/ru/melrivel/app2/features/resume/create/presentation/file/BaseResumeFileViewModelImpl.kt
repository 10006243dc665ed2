package ru.melrivel.app2.features.resume.create.presentation.file

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.SavedStateHandle
import ru.melrivel.app2.shared.core.vm.BaseViewModel
import camera.CameraSource
import fileinfo.FileCheckResult
import fileinfo.FileInfoReader
import filesource.FileSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import launcher.IntentLauncher
import messages.MessageDisplayer
import resumefile.ResumeFileViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.resume.DocumentImages
import ru.melrivel.app2.shared.repository.message.MessageType
import ru.melrivel.app2.shared.takefile.source.UriSource

abstract class BaseResumeFileViewModelImpl(
    protected val savedStateHandle: SavedStateHandle,
    protected val fileSource: FileSource,
    protected val cameraSource: CameraSource,
    protected val fileInfoReader: FileInfoReader,
    protected val messageDisplayer: MessageDisplayer
) : BaseViewModel(), ResumeFileViewModel {

    /**
     * All three LiveData read and write the saved state handle, so they survive process
     * recreation.
     */
    override val documentState = savedStateHandle.getLiveData<DocumentImages?>(DOCUMENT_KEY, null)
    override val name = savedStateHandle.getLiveData<String?>(NAME_KEY, null)
    override val nameError = savedStateHandle.getLiveData<Boolean>(NAME_ERROR_KEY, false)

    override fun onGetCameraImageClick() {
        compositeDisposable += cameraSource.takeFileSource.takeCameraImage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { source: UriSource ->
                    handleFileUri(source.source.toString())
                },
                onError = {
                    it.printStackTrace()
                    errorHandler.handle(it, null)
                }
            )
    }

    override fun onFileSelected(file: DocumentImages) {
        file.uri?.let { fileUri ->
            val uri = Uri.parse(fileUri)
            // Content URIs are resolved through the ContentResolver; other URIs fall back to
            // guessing from the extension.
            val mimeType = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                fileSource.context.contentResolver.getType(uri)
            } else {
                val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(extension.toString())
            }
            // Images are saved locally; anything else, or an unknown type, is handed to an
            // external viewer.
            if (mimeType?.startsWith("image/") == true) {
                fileSource.imageStorage.save(fileUri, file.name)
            } else {
                IntentLauncher(0).launch(fileSource.uriPermissionGranter.context, Uri.parse(fileUri))
            }
        }
    }

    override fun handleFileUri(fileUri: String) {
        val uri = Uri.parse(fileUri)
        val context = fileInfoReader.context
        // A missing document or unknown length yields 0, which passes the size check; the
        // extension check then decides.
        val fileSize = DocumentFile.fromSingleUri(context, uri)?.length() ?: 0L
        // Files up to 5 MB are accepted
        val checkResult: FileCheckResult = when {
            // Limit is 5 * 1024 * 1024 = 5,242,880 bytes inclusive; the 5 in the size error
            // message must match it.
            fileSize !in 0L..(5L * 1024 * 1024) -> FileCheckResult.FileSizeTooLarge
            else -> {
                // Content URIs carry no reliable file name, so the extension is derived from the
                // resolver's MIME type; other schemes read it from the URL text.
                val extension = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                    MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(context.contentResolver.getType(uri))
                } else {
                    // toString() on a null result gives the text "null", which falls through as an
                    // unsupported extension rather than the nullable case.
                    MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toString()
                }
                if (extension == JPG_EXTENSION || extension == JPEG_EXTENSION ||
                    extension == PNG_EXTENSION || extension == PDF_EXTENSION
                ) {
                    FileCheckResult.FileAccepted
                } else {
                    FileCheckResult.UnsupportedFileExtension(extension)
                }
            }
        }
        // Only an accepted file is stored; rejected files leave the previously held document in
        // place.
        when (checkResult) {
            is FileCheckResult.FileAccepted -> {
                // Stored through the saved state handle so documentState observers update and the
                // choice survives process death.
                savedStateHandle[DOCUMENT_KEY] = DocumentImages(fileUri, null, null)
            }
            is FileCheckResult.UnsupportedFileExtension -> {
                val ext = checkResult.extension
                if (ext == null) {
                    messageDisplayer.show(
                        R.string.file_extension_error_nullable,
                        MessageType.ERROR
                    )
                } else {
                    messageDisplayer.show(
                        R.string.file_extension_error,
                        MessageType.ERROR,
                        ext
                    )
                }
            }
            is FileCheckResult.FileSizeTooLarge -> {
                messageDisplayer.show(R.string.file_size_error, MessageType.ERROR, 5)
            }
        }
    }

    override fun clearDocument() {
        savedStateHandle.set<DocumentImages?>(DOCUMENT_KEY, null)
    }

    /**
     * Setting a name always clears the name error, so validation must run again to show it.
     */
    override fun setName(name: String?) {
        savedStateHandle[NAME_KEY] = name
        savedStateHandle[NAME_ERROR_KEY] = false
    }

    companion object {
        const val DOCUMENT_KEY = "document"
        const val NAME_KEY = "name"
        const val NAME_ERROR_KEY = "nameError"

        const val JPG_EXTENSION = "jpg"
        const val JPEG_EXTENSION = "jpeg"
        const val PNG_EXTENSION = "png"
        const val PDF_EXTENSION = "pdf"
    }
}
