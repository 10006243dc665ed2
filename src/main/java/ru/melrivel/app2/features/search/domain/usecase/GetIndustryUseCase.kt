package ru.melrivel.app2.features.search.domain.usecase

import io.reactivex.Single
import ru.melrivel.app2.components.models.industry.IndustryItem
import ru.melrivel.app2.features.search.domain.repository.IndustryRepository

/**
 * use case for getting industry list
 */
class GetIndustryUseCase(private val industryRepository: IndustryRepository) {

    /*
        * get industry list
        * @param userId _ user id
    */
    operator fun invoke(userId: Int): Single<List<IndustryItem>> {
        // Returns the repository Single unchanged, and the list may be empty.
        return industryRepository.loadData(userId)
    }
}
