/*
 * Function object that writes the stored hideNotForHandicapped flag into whichever Filter it is
 * invoked on.
 */
package ru.melrivel.app2.shared.usecase.filter.queryparams

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter

class HideNotForHandicappedFilterUpdate(
    private val hideNotForHandicapped: Boolean
) : (Filter) -> Unit {

    override fun invoke(filter: Filter) {
        filter.hideNotForHandicapped = hideNotForHandicapped
    }
}
