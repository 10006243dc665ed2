/*
 * A Filter mutator that, when applied, overwrites the filter's isEmployersOnly with the Boolean
 * given at construction.
 */
package ru.melrivel.app2.shared.usecase.filter.queryparams

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter

class EmployersOnlyFilterUpdate(
    private val employersOnly: Boolean
) : (Filter) -> Unit {
    override fun invoke(filter: Filter) {
        filter.isEmployersOnly = employersOnly
    }
}
