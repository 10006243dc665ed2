package importresume

import android.net.Uri
import ru.melrivel.app2.features.resume.imported.data.model.ImportResumeAdditionalData

/**
 * Navigation of the resume import screens.
 */
interface ImportResumeCoordinator {

    fun openCreateSoltaRa()

    fun closeImportDialog()

    fun openSoltaRaWithData(resumeId: Int, additionalData: ImportResumeAdditionalData)

    /** Opens the import dialog for [source] ("hh", "file" …). */
    fun openImportFromSource(source: String)

    fun openLoadingDialog(uri: Uri, source: String, additionalData: ImportResumeAdditionalData)
}
