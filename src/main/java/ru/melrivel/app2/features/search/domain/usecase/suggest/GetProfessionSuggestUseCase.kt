/*
 * Delegates profession suggestion lookup to the professions repository and returns its Single list
 * of items.
 */
package ru.melrivel.app2.features.search.domain.usecase.suggest

import io.reactivex.Single
import ru.melrivel.app2.components.models.profession.ProfessionsItem
import ru.melrivel.app2.features.search.domain.repository.ProfessionsRepository

class GetProfessionSuggestUseCase(
    private val professionsRepository: ProfessionsRepository
) {
    /**
     * query defaults to null, so callers may pass only queryLength; both values go unchanged to
     * loadData.
     */
    operator fun invoke(
        queryLength: Int,
        query: String? = null
    ): Single<List<ProfessionsItem>> {
        return professionsRepository.loadData(queryLength, query)
    }
}
