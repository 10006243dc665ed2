/*
 * Loads company rating categories from the repository in a suspending call and always returns a
 * list.
 */
package ru.melrivel.app2.features.company.feedback.domain.usecase

import ru.melrivel.app2.components.models.company.CompanyRatingCategory
import ru.melrivel.app2.features.company.feedback.domain.repository.CompanyRatingCategoriesRepository

class GetCompanyRatingCategoriesUseCase(
    private val companyRatingCategoriesRepository: CompanyRatingCategoriesRepository
) {
    suspend operator fun invoke(): List<CompanyRatingCategory> {
        // orEmpty turns a null repository result into an empty list, so callers never have to
        // handle null.
        return companyRatingCategoriesRepository.getCompanyRatingCategories().orEmpty()
    }
}
