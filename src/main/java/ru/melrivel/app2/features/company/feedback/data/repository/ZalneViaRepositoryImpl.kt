/*
 * Turns a domain DataFeedback into the v4 create-feedback request and sends it. Ratings are mapped
 * one to one and the interaction becomes a status string. The request is then wrapped in
 * ApiV4BaseRequest. No error is caught here, so any failure from the api call reaches the caller.
 */
package ru.melrivel.app2.features.company.feedback.data.repository

import ru.melrivel.app2.components.network.apimodel.v4.feedback.ApiV4CreateFeedbackRequest
import ru.melrivel.app2.components.network.apimodel.v4.feedback.ApiV4CreateResumeRating
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.service.ApiV4ZalneVia
import ru.melrivel.app2.features.company.feedback.domain.entity.CompanyInteraction
import ru.melrivel.app2.features.company.feedback.domain.entity.DataFeedback
import ru.melrivel.app2.features.company.feedback.domain.repository.ZalneViaRepository

class ZalneViaRepositoryImpl(val api: ApiV4ZalneVia): ZalneViaRepository {
    override suspend fun createFeedback(feedback: DataFeedback) {
        val feedbackDataApiModel = ApiV4CreateFeedbackRequest(
            companyId = feedback.company,
            professionId = feedback.position,
            ratings = feedback.ratings.map {
                ApiV4CreateResumeRating(
                    categoryId = it.category,
                    value = it.rating
                )
            },
            workStatus = when (feedback.interaction) {
                CompanyInteraction.WORK_BEFORE -> "worked"
                CompanyInteraction.WORK_NOW -> "working"
                CompanyInteraction.INTERVIEWED -> "interviewed"
                null -> null
            },
            commentPositive = feedback.advantages,
            commentNegative = feedback.disadvantages,
            commentMain = feedback.comment,
        )
        // Suspends until the api call returns, and its result is dropped.
        api.createFeedback(ApiV4BaseRequest(feedbackDataApiModel))
    }
}
