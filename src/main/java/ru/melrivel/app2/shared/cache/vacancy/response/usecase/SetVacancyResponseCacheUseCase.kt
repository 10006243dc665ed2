/*
 * Invoking it stores a search response in the repository under the given Int id, passing both
 * through unchanged.
 */
package ru.melrivel.app2.shared.cache.vacancy.response.usecase

import ru.melrivel.app2.components.models.search.DataSearchResponse
import ru.melrivel.app2.shared.cache.vacancy.response.repository.VacancyResponseCacheRepository

class SetVacancyResponseCacheUseCase(private val repository: VacancyResponseCacheRepository) {

    operator fun invoke(id: Int, response: DataSearchResponse) {
        repository.set(id, response)
    }

}
