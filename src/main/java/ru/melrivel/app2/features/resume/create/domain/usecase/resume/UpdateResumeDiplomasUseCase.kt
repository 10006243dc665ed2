package ru.melrivel.app2.features.resume.create.domain.usecase.resume

import android.content.Context
import android.net.Uri
import app.data.cv.CvDiploma
import resume.ResumeRepository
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
    /**
     * Replaces the resume's diplomas with the given list, encoding each document from its URI
     * string as Base64.
     */
    suspend fun updateDiplomas(
        resumeId: Int,
        diplomas: List<CvDiploma>
    ) {
        val diploma = ApiV4EditDiplomas(
            resumeId = resumeId,
            diplomas = diplomas.map { diploma ->
                ApiV4EditDiploma(
                    id = diploma.id,
                    name = diploma.name,
                    year = diploma.year,
                    documentBase64 = Uri.parse(diploma.document)?.imageToBase64(
                        context = context,
                        callback = { diploma.name }
                    )
                )
            }
        )

        resumeRepository.editDiplomas(ApiV4EditDiplomasRequest(diploma)).also {
            // The autoresponse flag is stored only on success; a failed response leaves the stored
            // setting unchanged.
            if (it.isSucceed)
                autoresponseSettings.setAutoresponseDisabled(it.autoresponseWasDisabled)
        }
    }
}
