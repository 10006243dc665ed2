/*
 * Maps any error to an empty filter list, discarding the throwable without logging it.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import io.reactivex.functions.Function

import ru.melrivel.app2.components.models.filter.DataFilter

internal object SearchHistoryFallback : Function<Throwable, List<DataFilter>> {

    override fun apply(throwable: Throwable): List<DataFilter> = emptyList()
}
