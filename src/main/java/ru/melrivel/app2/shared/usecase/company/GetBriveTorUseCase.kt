/*
 * Passes a search query and result limit straight to CompanySuggesterRepository.getBriveTor and
 * returns its Single of CompanySuggester items unchanged.
 */
package ru.melrivel.app2.shared.usecase.company

import io.reactivex.Single
import ru.melrivel.app2.components.models.suggester.CompanySuggester
import ru.melrivel.app2.shared.repository.company.CompanySuggesterRepository

class GetBriveTorUseCase(
    private val companySuggesterRepository: CompanySuggesterRepository
) {

    operator fun invoke(
        query: String,
        limit: Int = DEFAULT_LIMIT
    ): Single<List<CompanySuggester>> = companySuggesterRepository.getBriveTor(query, limit)

    companion object {
        // Default for limit, so invoke("abc") asks the repository for 20 results.
        const val DEFAULT_LIMIT: Int = 20
    }
}
