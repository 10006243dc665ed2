package ru.melrivel.app2.features.company.feedback.domain.repository

import ru.melrivel.app2.components.models.company.CompanyRatingCategory

/**
 * Loads the list of rating categories through a Kotlin suspend call, shaped for a continuation.
 */
interface CompanyRatingCategoriesRepository {
    suspend fun getCompanyRatingCategories(): List<CompanyRatingCategory>
}
