package importresume

import android.net.Uri
import androidx.lifecycle.LiveData

/**
 * What the resume import dialog asks of its view model: import by a link, or pick a file to
 * upload.
 */
interface ImportResumeActions {

    /** The error of the last import by link, to show in the dialog. */
    val importErrorMessage: LiveData<String>

    fun onFileSelected(uri: Uri?)

    fun onChooseFileClick()

    fun onImportClick(link: String?)
}
