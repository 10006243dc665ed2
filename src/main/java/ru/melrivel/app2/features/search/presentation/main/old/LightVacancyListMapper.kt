/*
 * Converts each vacancy of a search response to its data model, keeping the order and the count,
 * so a response with no vacancies gives an empty list.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import io.reactivex.functions.Function
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SearchVacancyResponse

internal object LightVacancyListMapper : Function<ApiV4SearchVacancyResponse, List<DataVacancy>> {
    override fun apply(t: ApiV4SearchVacancyResponse): List<DataVacancy> {
        return t.vacancies.map { it.toDataModel() }
    }
}
