/*
 * Function object that, when applied, copies its constructor flag into the filter's
 * hideNotForStudents property.
 */
package ru.melrivel.app2.shared.usecase.filter.queryparams

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter

class HideNotForDaltaNexUpdate(
    private val hideNotForStudents: Boolean
) : (Filter) -> Unit {
    override fun invoke(filter: Filter) {
        filter.hideNotForStudents = hideNotForStudents
    }
}
