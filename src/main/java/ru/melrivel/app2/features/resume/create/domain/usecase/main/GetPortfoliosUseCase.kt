/*
 * Returns the resume's portfolio entries from the data repository. SetPortfoliosUseCase writes
 * them back through updatePortfolios.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import ru.melrivel.app2.components.models.resume.ResumePortfolio
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class GetPortfoliosUseCase(private val resumeDataRepository: ResumeDataRepository) {
    operator fun invoke() : List<ResumePortfolio> = resumeDataRepository.getPortfolios()
}
