/*
 * Combines a required RatingBlock summary with a list of individual CompanyRating entries that may
 * be null.
 */
package ru.melrivel.app2.features.company.domain.entity.company

import ru.melrivel.app2.components.models.company.CompanyRating
import ru.melrivel.app2.features.company.domain.entity.blocks.RatingBlock

data class CompanyDetailRating(
    val ratingBlock: RatingBlock,
    val ratings: List<CompanyRating>?,
)
