/*
 * Invoking it asks the vacancy response repository to clear all its entries, taking no arguments
 * and returning nothing.
 */
package ru.melrivel.app2.shared.cache.vacancy.response.usecase

import ru.melrivel.app2.shared.cache.vacancy.response.repository.VacancyResponseCacheRepository

class ClearAllVacancyResponseCacheUseCase(private val repository: VacancyResponseCacheRepository) {

    operator fun invoke() {
        repository.clearAll()
    }

}
