/*
 * Sends portfolio updates for a resume, then re-reads its portfolios and stores them locally as
 * ResumePortfolio items. Each step starts only after the previous one succeeds, so the local list
 * changes only when both the update and the read succeed. The caller sees just completion or the
 * first error.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario

import io.reactivex.Completable
import java.io.FileNotFoundException
import ru.melrivel.app2.components.models.resume.ResumePortfolio
import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumePortfolioUpdate
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetPortfoliosUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumePortfoliosUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumePortfolioUseCase

class UpdateAndSaveResumePortfoliosScenario(
    private val updateResumePortfolios: UpdateResumePortfolioUseCase,
    private val getResumePortfolios: GetResumePortfoliosUseCase,
    private val setPortfolios: SetPortfoliosUseCase
) {

    @Throws(FileNotFoundException::class)
    operator fun invoke(
        resumeId: Int,
        portfolios: List<ResumePortfolioUpdate>
    ): Completable {
        return updateResumePortfolios(resumeId, portfolios)
            .andThen(getResumePortfolios(resumeId))
            .map { resume -> resume.portfolios.orEmpty().mapIndexed { index, portfolio -> ResumePortfolio(index, portfolio) } }
            .doOnSuccess(setPortfolios::invoke)
            .ignoreElement()
    }
}
