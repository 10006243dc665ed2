/*
 * Records the vacancy count of a search response in the shared SearchContent.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import io.reactivex.functions.Consumer
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SearchVacancyResponse
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.features.search.domain.models.SearchContent

internal class LightVacanciesCountConsumer(private val content: SearchContent<DataFilter>) :
    Consumer<ApiV4SearchVacancyResponse> {
    override fun accept(t: ApiV4SearchVacancyResponse) {
        // Uses the server total when it is present and otherwise falls back to the vacancies in
        // this response, so 20 vacancies with a null total give a count of 20.
        content.lightVacanciesCount = t.total ?: t.vacancies.size
    }

}
