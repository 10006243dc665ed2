/*
 * Invoking it returns the repository's LiveData for one id. The value type is nullable, so
 * observers must handle null.
 */
package ru.melrivel.app2.shared.cache.vacancy.response.usecase

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.search.DataSearchResponse
import ru.melrivel.app2.shared.cache.vacancy.response.repository.VacancyResponseCacheRepository

class SubscribeVacancyResponseCacheUseCase(private val repository: VacancyResponseCacheRepository) {
    operator fun invoke(id: Int): LiveData<DataSearchResponse?> {
        return repository.observe(id)
    }
}
