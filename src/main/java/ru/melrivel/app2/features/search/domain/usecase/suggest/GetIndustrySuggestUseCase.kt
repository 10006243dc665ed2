/*
 * Delegates industry suggestion lookup to the industry repository and returns its Single list of
 * industry items.
 */
package ru.melrivel.app2.features.search.domain.usecase.suggest

import io.reactivex.Single
import ru.melrivel.app2.components.models.industry.IndustryItem
import ru.melrivel.app2.features.search.domain.repository.IndustryRepository

class GetIndustrySuggestUseCase(
    private val industryRepository: IndustryRepository
) {
    /**
     * Both arguments pass straight through, and query may be null.
     */
    operator fun invoke(queryLength: Int, query: String?): Single<List<IndustryItem>> {
        return industryRepository.loadData(queryLength, query)
    }
}
