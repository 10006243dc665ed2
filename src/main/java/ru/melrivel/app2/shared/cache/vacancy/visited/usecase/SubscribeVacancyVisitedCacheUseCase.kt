/*
 * Turns the repository's visit stream for one id into a Boolean stream: is the stored visit newer
 * than a given time?
 */
package ru.melrivel.app2.shared.cache.vacancy.visited.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import ru.melrivel.app2.shared.cache.vacancy.visited.repository.VacancyVisitedCacheRepository

class SubscribeVacancyVisitedCacheUseCase(private val repository: VacancyVisitedCacheRepository) {

    operator fun invoke(id: Int, lastVisitAt: Long): LiveData<Boolean> {
        return repository.observe(id)
            .map { visit -> visit?.lastVisitAt?.let { it > lastVisitAt } ?: false }
    }

}
