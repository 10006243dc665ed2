/*
 * Backs a resume attachment form, keeping the chosen document, its name and the name error in
 * SavedStateHandle so they outlive the process and reach the screen as LiveData. A file comes
 * either from the camera, through an Rx single run on the io scheduler and observed on the main
 * thread, or from a picked URI. Both paths end in onTakeDocument, which runs the upload check and
 * then either stores the document or sends an error message. A second group of members maps the
 * file screen's contract onto the same state, adding a link, its error and a small-file flag under
 * their own keys.
 */
package ru.melrivel.app2.features.resume.create.presentation.file

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.LiveData
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.features.resume.create.domain.scenario.ShowResumeFileScenario
import ru.melrivel.app2.features.resume.create.domain.usecase.file.CheckResumeUploadFileUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.file.ResumeUploadFileStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.resume.DocumentImages
import ru.melrivel.app2.shared.repository.message.MessageType
import ru.melrivel.app2.shared.usecase.message.SendResMessageUseCase
import ru.melrivel.app2.shared.usecase.takefile.TakeCameraImageUseCase

abstract class BaseResumeFileViewModelImpl(
    protected val savedStateHandle: SavedStateHandle,
    protected val showFile: ShowResumeFileScenario,
    protected val takeCameraImage: TakeCameraImageUseCase,
    protected val checkResumeUploadFile: CheckResumeUploadFileUseCase,
    protected val sendResMessage: SendResMessageUseCase
) : BaseViewModelImpl(), BaseResumeFileViewModel {

    /**
     * getLiveData binds these fields to the handle, so writing savedStateHandle under the same
     * key, as the setters below do, updates the LiveData the screen observes.
     */
    private val documentState = savedStateHandle.getLiveData<DocumentImages?>(DOCUMENT_KEY, null)
    private val name = savedStateHandle.getLiveData<String?>(NAME_KEY, null)
    private val nameError = savedStateHandle.getLiveData<Boolean>(NAME_ERROR_KEY, false)

    /**
     * Key of the form's state when the screen opened (taken from [getStateHash]); an edit screen
     * compares it with the current key to tell whether anything was changed.
     */
    protected var initialState: String? = null

    /**
     * Key of the editable fields: their hash codes in order, 0 for a missing value, so equal
     * content gives an equal key.
     */
    open fun getStateHash(): String =
        listOf(documentState.value, name.value).map { it?.hashCode() ?: 0 }.toString()

    override fun getDocument(): LiveData<DocumentImages?> = documentState
    override fun getName(): LiveData<String?> = name
    override fun getNameError(): LiveData<Boolean> = nameError

    override fun onGetCameraImageClick() {
        // Kept in compositeDisposable so the camera request is disposed with the view model. A
        // failed Result delivered through onSuccess and an error from the stream itself both end
        // up in errorData.
        compositeDisposable += takeCameraImage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { source: Result<Uri> ->
                    source.onSuccess { onTakeDocument(it.toString()) }
                    source.exceptionOrNull()?.let { errorData.value = it }
                },
                onError = {
                    it.printStackTrace()
                    errorData.value = it
                }
            )
    }

    override fun onFilePreviewClick(file: DocumentImages) {
        showFile(file)
    }

    override fun onTakeDocument(fileUri: String) {
        // Files up to 5 MB with a jpg, jpeg, png or pdf extension are accepted
        val checkResult: ResumeUploadFileStatus = checkResumeUploadFile(fileUri)
        // Each branch handles one status; only Valid changes the form state, and the other two
        // only send a message.
        when (checkResult) {
            is ResumeUploadFileStatus.Valid -> {
                // Stores a new DocumentImages with only the URI set, replacing any earlier
                // document.
                savedStateHandle[DOCUMENT_KEY] = DocumentImages(fileUri, null, null)
            }
            is ResumeUploadFileStatus.UnsupportedExtension -> {
                val ext = checkResult.extension
                // When no extension could be read, the message is sent without an extension
                // argument.
                if (ext == null) {
                    sendResMessage(
                        R.string.file_extension_error_nullable,
                        MessageType.ERROR
                    )
                } else {
                    sendResMessage(
                        R.string.file_extension_error,
                        MessageType.ERROR,
                        ext
                    )
                }
            }
            is ResumeUploadFileStatus.Oversize -> {
                // The 5 is the format argument for the size message.
                sendResMessage(R.string.file_size_error, MessageType.ERROR, 5)
            }
        }
    }

    override fun onRemoveDocumentClick() {
        // Writing null through the handle empties documentState, so the preview observing
        // getDocument clears.
        savedStateHandle.set<DocumentImages?>(DOCUMENT_KEY, null)
    }

    override fun onNameChanged(name: String?) {
        savedStateHandle[NAME_KEY] = name
        // Any edit resets the name error to false, so the error stays hidden while the user types.
        savedStateHandle[NAME_ERROR_KEY] = false
    }

    // The file screen's terms (resumefile.ResumeFileViewState) over the members above; the link
    // and its error live under the keys the portfolio's save reads.
    private val closeEventState = SingleLiveEvent<Unit>()
    /**
     * SingleLiveEvent delivers each close once, so a screen that is recreated does not close
     * again.
     */
    override val closeEvent: LiveData<Unit> get() = closeEventState
    override fun onBackClick() { closeEventState.value = Unit }
    /**
     * getImages and getNameErrorStatus return the same LiveData as getDocument and getNameError.
     */
    override fun getImages(): LiveData<DocumentImages?> = documentState
    override fun getNameErrorStatus(): LiveData<Boolean> = nameError
    /**
     * The link and its error are read under the plain keys "link" and "linkError", and changedLink
     * writes them under the same keys.
     */
    override fun getLink(): LiveData<String?> = savedStateHandle.getLiveData<String?>("link", null)
    override fun getLinkError(): LiveData<Boolean> = savedStateHandle.getLiveData("linkError", false)
    /**
     * A null URI is ignored, and no message is sent.
     */
    override fun onFileSelected(uri: Uri?) { if (uri != null) onTakeDocument(uri.toString()) }
    override fun changedName(name: String) = onNameChanged(name)
    override fun changedLink(link: String) {
        savedStateHandle["link"] = link
        // As with the name, editing the link clears its error.
        savedStateHandle["linkError"] = false
    }
    /** A file too large to upload is given as a link instead: the flag says which the user sends. */
    override fun switchIsSmallFile() { savedStateHandle["isSmallFile"] = savedStateHandle.get<Boolean>("isSmallFile") == false }
    override fun deleteFile() = onRemoveClick()

    /**
     * The key names are public, so other code can read the same handle entries.
     */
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
