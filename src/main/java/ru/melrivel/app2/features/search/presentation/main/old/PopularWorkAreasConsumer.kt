/*
 * Stores popular work areas in the shared content and clears the popular professions, the reverse
 * of PopularProfessionsConsumer.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import io.reactivex.functions.Consumer
import ru.melrivel.app2.components.models.DataPopularWorkAreas
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.features.search.domain.models.SearchContent

internal class PopularWorkAreasConsumer(
    private val content: SearchContent<DataFilter>
) : Consumer<List<DataPopularWorkAreas>> {
    override fun accept(t: List<DataPopularWorkAreas>) {
        // Clearing professions first means that after this consumer runs, only the work-areas list
        // can be non-empty.
        content.popularProfessions = emptyList()
        content.popularWorkAreas = t
    }

}
