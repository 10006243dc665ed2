/*
 * Passes through the repository's portfolio list Observable untouched. Each item is a whole
 * List<ResumePortfolio>, and the caller owns the subscription and its disposal.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import io.reactivex.Observable
import ru.melrivel.app2.components.models.resume.ResumePortfolio
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class SubscribeOnPortfoliosUseCase(
    private val resumeDataRepository: ResumeDataRepository
) {
    operator fun invoke(): Observable<List<ResumePortfolio>> = resumeDataRepository.getPortfoliosObservable()
}
