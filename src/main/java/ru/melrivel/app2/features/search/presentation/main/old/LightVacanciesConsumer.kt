/*
 * Stores a received vacancy list in the shared SearchContent and replaces any earlier list, and an
 * empty list is stored as it is.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import io.reactivex.functions.Consumer
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.features.search.domain.models.SearchContent

internal class LightVacanciesConsumer(private val content: SearchContent<DataFilter>) :
    Consumer<List<DataVacancy>> {
    override fun accept(t: List<DataVacancy>) {
        content.lightVacancies = t
    }

}
