/*
 * Builds a Filter mutator that, when invoked, writes the stored disallowRelocation flag into the
 * given filter.
 */
package ru.melrivel.app2.shared.usecase.filter.queryparams

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter

class DisallowRelocationFilterUpdate(
    private val disallowRelocation: Boolean
) : (Filter) -> Unit {
    override fun invoke(filter: Filter) {
        filter.disallowRelocation = disallowRelocation
    }
}
