/*
 * Deletes a response by id. Only after a successful deletion with a known vacancy id does it
 * remove that vacancy from the visited store and notify that responses changed.
 */
package ru.melrivel.app2.shared.scenarios

import source.holders.AutoresponseNotifier
import responses.ResponseDeleteUseCase
import visited.VisitedVacancyCheckUseCase

class DeleteResponseScenario(
    private val responseRepository: ResponseDeleteUseCase,
    private val cacheStorage: VisitedVacancyCheckUseCase,
    private val responseDeleteUseCase: AutoresponseNotifier
) {

    suspend operator fun invoke(resultId: Int, vacancyId: Int?): Boolean {
        val isDeleted = responseRepository.repository.deleteResponse(resultId)
        // A null vacancy id skips the cleanup, but the deletion result is still returned.
        if (isDeleted && vacancyId != null) {
            cacheStorage.repository.removeVacancy(vacancyId)
            responseDeleteUseCase.notifyResponsesChanged()
        }
        return isDeleted
    }
}
