/*
 * When applied to a Filter, sets isEmployersOnly to the constructor's value and overwrites
 * whatever the filter held before.
 */
package ru.melrivel.app2.shared.usecase.filter.queryparams

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter

class EmployersOnlyFilterUpdateCopy(
    private val employersOnly: Boolean
) : (Filter) -> Unit {
    override fun invoke(filter: Filter) {
        filter.isEmployersOnly = employersOnly
    }
}
