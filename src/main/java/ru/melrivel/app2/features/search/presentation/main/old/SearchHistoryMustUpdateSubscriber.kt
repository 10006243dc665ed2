/*
 * Merges two view-model sources into one observable of filter lists. On subscription it subscribes
 * to the search history for the given content, and to the light-vacancies update subject mapped
 * through a mapper built from this subscriber. Both subscriptions send their values to the same
 * emitter through a next handler and share one error handler, so a downstream observer sees a
 * single stream.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.features.search.domain.models.SearchContent

internal class SearchHistoryMustUpdateSubscriber(
    private val viewModel: OldSearchFragmentViewModelImpl,
    private val content: SearchContent<DataFilter>
) : ObservableOnSubscribe<List<DataFilter>> {

    override fun subscribe(emitter: ObservableEmitter<List<DataFilter>>) {
        val obsSearchHistory =
            viewModel.subscribeSearchHistory(content).subscribeBy(onError = SearchHistoryErrorHandler, onNext = SearchHistoryNextHandler(emitter))
        // Re-emits the content's search history whenever light vacancies must be updated
        val flowableLvFlowable =
            viewModel.lightVacanciesUpdateSubject.map(LightVacanciesUpdateMapper(this))
                .subscribeBy(onError = SearchHistoryErrorHandler, onNext = SearchHistoryNextHandler(emitter))
        // Setting both subscriptions as the emitter's disposable means disposing the downstream
        // observer cancels both together; without it they would keep running after unsubscription.
        emitter.setDisposable(CompositeDisposable().apply {
            add(obsSearchHistory)
            add(flowableLvFlowable)
        })
    }
}
