/*
 * Immutable value pairing a Float overall rating with an Int feedback count.
 */
package ru.melrivel.app2.features.company.domain.entity.blocks

data class RatingBlock(
    val commonRating: Float,
    val feedbacksCount: Int,
)
