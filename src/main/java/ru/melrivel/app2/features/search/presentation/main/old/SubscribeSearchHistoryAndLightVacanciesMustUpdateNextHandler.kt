/*
 * Forwards each received filter list to the emitter, dropping it once the downstream has been
 * disposed.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import io.reactivex.ObservableEmitter

import ru.melrivel.app2.components.models.filter.DataFilter

internal class SubscribeSearchHistoryAndLightVacanciesMustUpdateNextHandler(
    private val emitter: ObservableEmitter<List<DataFilter>>
) : (List<DataFilter>) -> Unit by {
    if (!emitter.isDisposed) {
        emitter.onNext(it)
    }
}
