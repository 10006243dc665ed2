/*
 * Asks SubwayRepository for subway stations matching a query, one page at a time.
 */
package ru.melrivel.app2.shared.usecase.subway

import io.reactivex.Single
import ru.melrivel.app2.components.models.subway.SubwayStation
import ru.melrivel.app2.shared.repository.subway.SubwayRepository

class GetSubwaySuggestUseCase(
    private val subwayRepository: SubwayRepository
) {
    /**
     * The offset and limit go through unchecked, so the paging rules are those of the repository.
     */
    fun invoke(query: String, offset: Int, limit: Int): Single<List<SubwayStation>> {
        return subwayRepository.subwaySuggest(
            query, offset, limit
        )
    }
}
