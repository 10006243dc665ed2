package app.company3

import app.company2.RatingBlock

/**
 * The rating block is always present; the list of ratings may be null.
 */
data class CompanyDetailRating(
    val ratingBlock: RatingBlock,
    val ratings: ArrayList<RatingItem>?
)
