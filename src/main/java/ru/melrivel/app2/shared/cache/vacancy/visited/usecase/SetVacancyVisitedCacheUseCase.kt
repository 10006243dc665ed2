/*
 * Invoking it records a visit by storing a VacancyVisit built from the id and a timestamp.
 */
package ru.melrivel.app2.shared.cache.vacancy.visited.usecase

import ru.melrivel.app2.shared.cache.vacancy.visited.repository.VacancyVisitedCacheRepository
import ru.melrivel.app2.shared.database.entitiy.VacancyVisit

class SetVacancyVisitedCacheUseCase(private val repository: VacancyVisitedCacheRepository) {

    /**
     * When no timestamp is passed, lastVisitAt defaults to the current time in epoch milliseconds.
     */
    operator fun invoke(id: Int, lastVisitAt: Long = System.currentTimeMillis()) {
        repository.set(id, VacancyVisit(id, lastVisitAt))
    }

}
