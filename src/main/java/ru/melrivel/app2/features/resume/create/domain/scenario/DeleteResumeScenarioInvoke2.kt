/*
 * Updates the rating, calls the rating use case and checks whether a survey should show. It then
 * maps each list element through removeAutoResponseFromVacancyByResumeId and hands the results to
 * j_2.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario

import Wb.j_2
import io.reactivex.Completable
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

internal class DeleteResumeScenarioInvoke2(
    private val scenario: DeleteResumeScenario,
) : Function1<List<Int>, Completable> {
    override fun invoke(vacancies: List<Int>): Completable {
        // runBlocking holds the calling thread until every suspend step and the mapping have
        // finished.
        return runBlocking(EmptyCoroutineContext) {
            scenario.ratingScenarios.ratingScenario.update()
            scenario.ratingUseCase()
            scenario.scenarios.checkSurveyShow()
            j_2(vacancies.map(scenario.resumeMapper::removeAutoResponseFromVacancyByResumeId))
        }
    }
}
