/*
 * Stores popular professions in the shared content and clears the popular work areas, so after it
 * runs only the professions list can hold data.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import io.reactivex.functions.Consumer
import ru.melrivel.app2.components.models.DataPopularProfession
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.features.search.domain.models.SearchContent

internal class PopularProfessionsConsumer(
    private val content: SearchContent<DataFilter>
) : Consumer<List<DataPopularProfession>> {
    override fun accept(t: List<DataPopularProfession>) {
        content.popularProfessions = t
        // This clearing mirrors PopularWorkAreasConsumer, so whichever of the two consumers runs
        // last decides which list is filled.
        content.popularWorkAreas = emptyList()
    }

}
