/*
 * Deletes the resume with the stored id through the repository API. When the delete completes, it
 * emits the received list unchanged so a later step in the chain can use it.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario

import actions.RepositoryAction
import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4DeleteRequest

internal class DeleteResumeScenarioInvoke1(
    private val scenario: DeleteResumeScenario,
    private val resumeId: Int,
) : Function1<List<Int>, Single<List<Int>>> {
    override fun invoke(vacancies: List<Int>): Single<List<Int>> {
        val resumeRepository = scenario.resumeRepository
        val request = ApiV4DeleteRequest(resumeId)
        return resumeRepository.api.delete(request)
            .e(RepositoryAction(resumeRepository, 1))
            .toSingleDefault(vacancies)
    }
}
