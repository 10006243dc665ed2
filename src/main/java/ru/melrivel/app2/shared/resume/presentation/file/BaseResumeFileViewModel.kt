/*
 * Keeps a resume file form (the document, its name, its link and error flags for name and link) in
 * the SavedStateHandle and exposes each value as LiveData, so the form survives process
 * recreation. A file arrives either as a link or as a camera capture whose URI is handed to
 * processLink. processLink reads the file's size and extension through the content resolver,
 * stores a DocumentImages only when the file passes the checks, and otherwise sends an error
 * message. openDocument chooses between the in-app image viewer and an external opener by MIME
 * type, and editing the name or the link clears its error flag.
 */
package ru.melrivel.app2.shared.resume.presentation.file

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import appinfo.ContextProvider
import com.google.android.gms.internal.measurement.X_2
import disposables.addDisposable
import editing.BaseEditViewModel
import filecheck.FileCheckResult
import filecheck.ResumeSettingsUseCase
import fileform.ResumeFileViewState
import fileviewer.ResumeFileHelper
import io.reactivex.rxkotlin.subscribeBy
import messages.AutoresponseMessageSource
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.models.resume.DocumentImages
import ru.melrivel.app2.shared.resume.R
import rx.RxSchedulers
import schedulers.AppSchedulers
import app.takefile.TakeFileUseCase

abstract class BaseResumeFileViewModel(
    protected val savedStateHandle: SavedStateHandle,
    private val fileHelper: ResumeFileHelper,
    private val cameraImageSource: TakeFileUseCase,
    private val fileInfoReader: ResumeSettingsUseCase,
    private val messageDispatcher: AutoresponseMessageSource
) : BaseEditViewModel(),
    ResumeFileViewState {

    /**
     * Each property reads the same key that the methods below write, so every write through
     * savedStateHandle reaches observers of these LiveData.
     */
    final override val document = savedStateHandle.getLiveData<DocumentImages?>("document", null)
    final override val name =
        savedStateHandle.getLiveData<String?>("name", null)
    final override val nameError =
        savedStateHandle.getLiveData("nameError", false)
    final override val link =
        savedStateHandle.getLiveData<String?>("link", null)
    final override val linkError =
        savedStateHandle.getLiveData("linkError", false)

    final override fun clearDocument() {
        savedStateHandle.set<DocumentImages>("document", null)
    }

    final override fun openDocument(file: DocumentImages) {
        // Without an original URL there is nothing to open, so the call does nothing.
        val url = file.urlOriginal ?: return

        val uri = url.toUri()
        // Content URIs are asked for their type through the content resolver; other URIs take it
        // from the extension in the URL string, so ".../cv.pdf" gives "application/pdf".
        val mime = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            fileHelper.context.contentResolver.getType(uri)
        } else {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toString()
            )
        }

        // A null MIME type fails this test and goes to the external opener.
        if (mime?.startsWith("image/") == true) {
            fileHelper.wizardView.showNamePair(url, file.urlSmall)
        } else {
            ContextProvider().openUri(fileHelper.activityHolder.activity, url.toUri())
        }
    }

    final override fun onLinkChanged(link: String?) {
        val value = this.link.value
        // An unchanged link returns early, so it does not reset linkError.
        if (value == link)
            return

        savedStateHandle["link"] = link
        savedStateHandle["linkError"] = false
    }

    final override fun onNameChanged(name: String?) {
        savedStateHandle["name"] = name
        savedStateHandle["nameError"] = false
    }

    final override fun processLink(link: String?) {
        val uri = Uri.parse(link)
        val context = fileInfoReader.context
        val contentResolver = context.contentResolver

        // File size in bytes, 0 when it can't be read
        var cursor: Cursor? = null
        val size = try {
            cursor = contentResolver.query(uri, arrayOf("_size"), null, null, null)
            // Only the first row is read, and a missing or null _size value gives 0.
            if (cursor!!.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else 0L
        } catch (e: Exception) {
            X_2.f0("DocumentFile", "Failed query: $e")
            0L
        } finally {
            try {
                cursor?.close()
            } catch (rethrown: RuntimeException) {
                throw rethrown
            } catch (ignored: Exception) {
            }
        }

        // At most 5 MiB
        val code = if (size in 0L..5_242_880L) {
            val extension = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                // A null or unknown MIME type yields a null extension, which leads to the
                // file_weird message below.
                MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
            } else {
                // A URL without an extension gives an empty string, which is reported through
                // file_not_supported.
                MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toString()
            }
            // The comparison is exact, so only these four lowercase strings pass.
            if (extension == "jpg" || extension == "jpeg" || extension == "png" || extension == "pdf") {
                FileCheckResult.Valid
            } else {
                FileCheckResult.UnsupportedType(extension)
            }
        } else {
            // Sizes above 5,242,880 bytes land here; an unreadable size counts as 0 and passes the
            // size check.
            FileCheckResult.TooLarge
        }

        when {
            code == FileCheckResult.Valid -> {
                // Only a valid file is stored, holding just the link; a failed check leaves the
                // previous document in place.
                savedStateHandle["document"] = DocumentImages(link, null, null)
                savedStateHandle["linkError"] = false
            }
            code is FileCheckResult.TooLarge -> {
                messageDispatcher.showMessage(R.string.file_is_large, MessageType.ERROR, 5)
            }
            code is FileCheckResult.UnsupportedType -> {
                val extension = code.extension
                if (extension == null) {
                    messageDispatcher.showMessage(R.string.file_weird, MessageType.ERROR)
                } else {
                    messageDispatcher.showMessage(
                        R.string.file_not_supported,
                        MessageType.ERROR,
                        extension
                    )
                }
            }
        }
    }

    final override fun onGetCameraImageClick() {
        // The capture runs on the background scheduler and its result is observed on the main
        // scheduler, so processLink writes state and sends messages from the main thread.
        addDisposable(compositeDisposable, cameraImageSource.repository
            .takeCameraImage()
            .subscribeOn(RxSchedulers.background)
            .observeOn(AppSchedulers.main())
            .subscribeBy(
                onSuccess = {
                    it.onSuccess {
                        // The captured image URI goes through the same size and type checks as a
                        // link.
                        processLink(it.toString())
                    }
                    it.exceptionOrNull()?.run {
                        // A failed Result inside a successful emission is logged and handled the
                        // same way as a stream error.
                        settingsStore.logError(this, null)
                        errorHandler.handle(this)
                    }
                },
                onError = {
                    it.printStackTrace()
                    settingsStore.logError(it, null)
                    errorHandler.handle(it)
                })
        )
    }
}
