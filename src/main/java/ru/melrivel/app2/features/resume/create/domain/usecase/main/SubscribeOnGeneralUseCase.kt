/*
 * Provides the repository's GeneralData stream unchanged, so presentation code can subscribe to
 * general resume block data. This class applies no mapping, filtering or threading.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import io.reactivex.Observable
import ru.melrivel.app2.annotations.OpenClass
import ru.melrivel.app2.features.resume.create.domain.entity.block.GeneralData
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

@OpenClass
class SubscribeOnGeneralUseCase(
    private val resumeDataRepository: ResumeDataRepository
) {
    operator fun invoke(): Observable<GeneralData> = resumeDataRepository.getGeneral()
}
