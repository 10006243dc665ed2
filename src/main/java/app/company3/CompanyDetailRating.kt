/*
 * Pairs a required rating block with an optional list of company ratings.
 */
package app.company3

import ru.melrivel.app2.components.models.company.CompanyRating

import ru.melrivel.app2.features.company.domain.entity.blocks.RatingBlock

data class CompanyDetailRating(
    val ratingBlock: RatingBlock,
    val ratings: ArrayList<CompanyRating>?
)
