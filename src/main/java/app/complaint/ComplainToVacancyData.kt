/*
 * Wraps a single comment string as an immutable data value.
 */
package app.complaint

data class ComplainToVacancyData(
    val comment: String,
)
