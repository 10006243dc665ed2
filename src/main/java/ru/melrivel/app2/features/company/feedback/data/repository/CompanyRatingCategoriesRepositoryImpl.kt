/*
 * Fetches company rating categories from the network API and turns each returned row into a
 * CompanyRatingCategory. The request body is a fixed ApiV4CompanyRatingCategoryRequest wrapped in
 * ApiV4BaseRequest, so each call sends the same request.
 */
package ru.melrivel.app2.features.company.feedback.data.repository

import app.network.api.ZalneViaApi
import ru.melrivel.app2.features.company.feedback.domain.repository.CompanyRatingCategoriesRepository
import ru.melrivel.app2.components.models.company.CompanyRatingCategory
import ru.melrivel.app2.components.network.apimodel.v4.company.rating.ApiV4CompanyRatingCategoryRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest

class CompanyRatingCategoriesRepositoryImpl(
    private val api: ZalneViaApi,
) : CompanyRatingCategoriesRepository {

    /**
     * When the response has null rows, the result is an empty list.
     */
    override suspend fun getCompanyRatingCategories(): List<CompanyRatingCategory> =
        api.getCompanyRatingCategories(
            ApiV4BaseRequest(
                ApiV4CompanyRatingCategoryRequest
            )
        ).response.rows?.map {
            // The arguments are passed by position, so their order must match
            // CompanyRatingCategory's parameter order.
            CompanyRatingCategory(
                it.id,
                it.name,
                it.description,
                it.alternativeDescription,
            )
        } ?: emptyList()
}
