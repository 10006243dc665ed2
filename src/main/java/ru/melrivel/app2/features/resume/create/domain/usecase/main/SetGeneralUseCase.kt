/*
 * Passes the resume's general data block to the data repository's updateGeneral, with no
 * validation or transformation here, and returns nothing.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import ru.melrivel.app2.features.resume.create.domain.entity.block.GeneralData
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class SetGeneralUseCase(private val resumeDataRepository: ResumeDataRepository) {
    operator fun invoke(generalData: GeneralData) {
        resumeDataRepository.updateGeneral(generalData)
    }
}
