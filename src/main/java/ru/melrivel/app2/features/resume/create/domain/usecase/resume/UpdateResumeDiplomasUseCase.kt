/*
 * Replaces a resume's diplomas on the server, encoding each attached document to base64 first, and
 * stores the autoresponse-disabled flag from a successful reply. The request is built inside
 * rxSingle and passed to the repository, and the result is reduced to a Completable.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.resume

import android.content.Context
import android.net.Uri
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxSingle
import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumeDiplomaUpdate
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository
import storage.ResumeStorage
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditDiploma
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditDiplomas
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditDiplomasRequest
import ru.melrivel.app2.components.utils.imageToBase64

class UpdateResumeDiplomasUseCase(
    private val context: Context,
    private val resumeRepository: ResumeRepository,
    private val autoresponseSettings: ResumeStorage
) {
    operator fun invoke(
        resumeId: Int,
        diplomas: List<ResumeDiplomaUpdate>
    ): Completable = rxSingle {
        // When a document is present, its string is parsed as a URI and encoded, and the fallback
        // lambda supplies the raw document string; a diploma without a document is sent with a
        // null one.
        ApiV4EditDiplomas(
            resumeId = resumeId,
            certificates = diplomas.map { diploma ->
                ApiV4EditDiploma(
                    name = diploma.name,
                    year = diploma.year,
                    document = diploma.document?.let { Uri.parse(it) }?.imageToBase64(
                        context = context,
                        default = { diploma.document.orEmpty() }
                    )
                )
            }
        )
    }.flatMap { diploma -> resumeRepository.updateDiplomas(ApiV4EditDiplomasRequest(diploma)) }
        .doOnSuccess {
            // An unsuccessful reply changes no setting but still completes normally, so callers
            // see no error for it.
            if (it.isSucceed)
                autoresponseSettings.setAutoresponseDisabled(it.autoresponseWasDisabled)
        }
        .ignoreElement()
}
