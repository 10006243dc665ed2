/*
 * Sends diploma updates for a resume, then re-reads its certificates and stores them locally as
 * ResumeDiploma items. Each step starts only after the previous one succeeds, so the local list
 * changes only when both the update and the read succeed. The caller sees just completion or the
 * first error.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario

import io.reactivex.Completable
import java.io.FileNotFoundException
import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumeDiploma
import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumeDiplomaUpdate
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetDiplomasUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumeDiplomasUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeDiplomasUseCase

class UpdateAndSaveResumeDiplomasScenario(
    private val updateResumeDiplomas: UpdateResumeDiplomasUseCase,
    private val getResumeDiplomas: GetResumeDiplomasUseCase,
    private val setDiplomasUseCase: SetDiplomasUseCase
) {

    @Throws(FileNotFoundException::class)
    operator fun invoke(
        resumeId: Int,
        diplomas: List<ResumeDiplomaUpdate>
    ): Completable {
        return updateResumeDiplomas(resumeId, diplomas)
            .andThen(getResumeDiplomas(resumeId))
            .map { resume -> resume.certificates.orEmpty().mapIndexed { index, certificate -> ResumeDiploma(index, certificate) } }
            .doOnSuccess(setDiplomasUseCase::invoke)
            .ignoreElement()
    }

}
