package uploadresume

/**
 * What the resume file upload dialog asks of its view model; the upload itself starts with the
 * view model.
 */
interface UploadFileActions {

    /** Leaves the upload dialog. */
    fun onBackClick()
}
