/*
 * Passes the list of portfolio entries to the data repository's updatePortfolios.
 * GetPortfoliosUseCase reads them back from the same repository.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import ru.melrivel.app2.components.models.resume.ResumePortfolio
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class SetPortfoliosUseCase(private val resumeDataRepository: ResumeDataRepository) {
    operator fun invoke(data: List<ResumePortfolio>) {
        resumeDataRepository.updatePortfolios(data)
    }
}
