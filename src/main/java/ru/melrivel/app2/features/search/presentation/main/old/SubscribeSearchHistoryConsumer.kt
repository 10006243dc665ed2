/*
 * Consumer that writes each received filter list into the content's search history, replacing the
 * previous value in place; nothing else in the content is touched.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import io.reactivex.functions.Consumer

import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.features.search.domain.models.SearchContent

internal class SubscribeSearchHistoryConsumer(
    private val content: SearchContent<DataFilter>
) : Consumer<List<DataFilter>> {

    override fun accept(searchHistory: List<DataFilter>) {
        content.searchHistory = searchHistory
    }
}
