/*
 * File-private Filter mutator that replaces the filter's phrasesExcluded with the list of strings
 * given at construction.
 */
package ru.melrivel.app2.shared.usecase.filter.queryparams

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter

private class PhrasesExcludedFilterUpdate(
    private val phrasesExcluded: List<String>
) : (Filter) -> Unit {

    override fun invoke(filter: Filter) {
        filter.phrasesExcluded = phrasesExcluded
    }

}
