/*
 * Maps any Boolean signal to the outer object's current content search history, read at call time,
 * ignoring whether the flag is true or false.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import io.reactivex.functions.Function

import ru.melrivel.app2.components.models.filter.DataFilter

internal class SubscribeLightVacanciesUpdateDisposable(
    private val outer: SubscribeSearchHistoryAndLightVacanciesMustUpdate
) : Function<Boolean, List<DataFilter>> {

    override fun apply(needUpdate: Boolean): List<DataFilter> {
        return outer.content.searchHistory
    }
}
