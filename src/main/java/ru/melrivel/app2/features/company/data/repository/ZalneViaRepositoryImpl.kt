/*
 * Implements the company feedback repository on top of CompanyApi. Feedback lists come through a
 * new paging source on each call. The create-feedback permission is read with a suspend call. The
 * company rating is fetched as a Single and mapped to the domain model by the private extension at
 * the end.
 */
package ru.melrivel.app2.features.company.data.repository

import company.api.CompanyApi
import ru.melrivel.app2.features.company.domain.repository.ZalneViaRepository
import api.v4.request.CompanyRatingRequest
import api.v4.request.UserCompanyFeedbacksRequest
import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.features.company.data.datasource.ZalneViaPagingSource
import ru.melrivel.app2.components.models.company.CompanyRating
import ru.melrivel.app2.features.company.domain.entity.blocks.RatingBlock
import ru.melrivel.app2.features.company.domain.entity.company.CompanyDetailRating
import ru.melrivel.app2.shared.mapper.company.rating.toDataModel
import api.v4.dto.ApiV4CompanyRatingResponse

internal class ZalneViaRepositoryImpl(
    private val api: CompanyApi
) : ZalneViaRepository {

    /**
     * Each call returns a fresh source, and no request is made here; requests go out only when the
     * source's loadPage runs.
     */
    override fun getCompanyFeedbacks(companyId: Int): ZalneViaPagingSource {
        return ZalneViaPagingSource(api, companyId)
    }

    /**
     * Only the can_create_feedback field is requested. A null value defaults to true, so creation
     * is allowed unless the response says false.
     */
    override suspend fun getCanCreateZalneVia(companyId: Int): Boolean {
        return api.getMyFeedbacks(
            ApiV4BaseRequest(
                UserCompanyFeedbacksRequest(
                    companyId = companyId,
                    fields = listOf("can_create_feedback")
                )
            )
        ).response.canCreateFeedback ?: true
    }

    override fun getCompanyRating(companyId: Int): Single<CompanyDetailRating> {
        return api.getFeedbacksRating(ApiV4BaseRequest(CompanyRatingRequest(companyId = companyId)))
            .map { baseResponse -> baseResponse.response.toDomain() }
    }
}

/**
 * The rating block (common rating, feedback count) and the per-category ratings of the response.
 */
private fun ApiV4CompanyRatingResponse.toDomain(): CompanyDetailRating = CompanyDetailRating(
    ratingBlock = RatingBlock(commonRating, feedbacksCount),
    ratings = ratings?.map { CompanyRating(it.category?.toDataModel(), it.value) },
)
