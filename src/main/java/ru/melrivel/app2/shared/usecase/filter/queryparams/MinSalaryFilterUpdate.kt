/*
 * File-private Filter mutator that sets the filter's minSalary to the Int given at construction.
 */
package ru.melrivel.app2.shared.usecase.filter.queryparams

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter

private class MinSalaryFilterUpdate(
    private val minSalary: Int,
) : (Filter) -> Unit {
    override fun invoke(filter: Filter) {
        filter.minSalary = minSalary
    }
}
