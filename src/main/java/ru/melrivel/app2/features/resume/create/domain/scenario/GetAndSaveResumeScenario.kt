/*
 * Loads a resume by id with the RESUME_FIELDS field set and hands it to UpdateResumeBlocksUseCase
 * before the caller receives that same Resume.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario

import io.reactivex.Single
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeBlocksUseCase
import ru.melrivel.app2.features.resume.create.utils.ConstantsKt.RESUME_FIELDS

class GetAndSaveResumeScenario(
    private val getResumeUseCase: GetResumeUseCase,
    private val updateResumeBlocksUseCase: UpdateResumeBlocksUseCase
) {

    operator fun invoke(resumeId: Int): Single<Resume> {
        return getResumeUseCase(resumeId, RESUME_FIELDS)
            .doOnSuccess(::saveCvData)
    }

    private fun saveCvData(resume: Resume) {
        // Runs inside doOnSuccess, so the blocks are saved before downstream subscribers see the
        // resume, and an exception here turns the Single into an error.
        updateResumeBlocksUseCase.invoke(resume)
    }
}
