/*
 * Function object that sets a Filter's hasPhone flag to the value supplied at construction.
 */
package ru.melrivel.app2.shared.usecase.filter.queryparams

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter

class HasPhoneFilterUpdate(
    private val hasPhone: Boolean
) : (Filter) -> Unit {
    override fun invoke(filter: Filter) {
        filter.hasPhone = hasPhone
    }
}
