/*
 * Maps a v4 company rating response to its domain rating entity.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import ru.melrivel.app2.features.company.domain.entity.blocks.RatingBlock
import ru.melrivel.app2.features.company.domain.entity.company.CompanyDetailRating

internal fun ApiV4CompanyRatingResponse.toEntity(): CompanyDetailRating {
    // A null ratings list stays null rather than becoming empty, and each present entry goes
    // through its own toEntity mapping.
    return CompanyDetailRating(
        ratingBlock = RatingBlock(commonRating, feedbacksCount),
        ratings = ratings?.map { it.toEntity() },
    )
}
