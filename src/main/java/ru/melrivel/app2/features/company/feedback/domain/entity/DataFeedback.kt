/*
 * A plain class, not a data class, so it has no generated equals or copy.
 */
package ru.melrivel.app2.features.company.feedback.domain.entity

class DataFeedback(
    val company: Int,
    val position: Int,
    val ratings: List<DataFeedbackRating>,
    val interaction: CompanyInteraction?,
    val advantages: String?,
    val disadvantages: String?,
    val comment: String?
)
