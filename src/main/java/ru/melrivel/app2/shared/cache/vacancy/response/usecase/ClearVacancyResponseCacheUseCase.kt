/*
 * Invoking it with an Int id asks the repository to drop the cached search response stored under
 * that id.
 */
package ru.melrivel.app2.shared.cache.vacancy.response.usecase

import ru.melrivel.app2.shared.cache.vacancy.response.repository.VacancyResponseCacheRepository

class ClearVacancyResponseCacheUseCase(private val repository: VacancyResponseCacheRepository) {

    operator fun invoke(id: Int) {
        repository.clear(id)
    }

}
