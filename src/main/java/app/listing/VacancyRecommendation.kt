/*
 * A vacancy list item adding a recommendation id; vacancy, position and highlight flag go to
 * VacancyListItem.
 */
package app.listing

import ru.melrivel.app2.components.models.vacancy.DataVacancy

class VacancyRecommendation(
    vacancy: DataVacancy?,
    val recommendationId: String,
    position: Int,
    highlighted: Boolean
) : VacancyListItem<DataVacancy>(position, vacancy, highlighted)
