package searchcontent

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Single
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.domain.models.SearchContent

/**
 * Emits the shared content each time one of its parts has been loaded (light vacancies, region
 * content, recommendation count); the three streams start once the gate has succeeded.
 */
class SearchContentCombiner(
    private val filterLoads: Observable<Int>,
    private val regionLoads: Flowable<Int>,
    private val recommendationLoads: Observable<Int>,
    private val gate: Single<Int>,
    private val content: SearchContent<SearchFilter>
) : ObservableOnSubscribe<SearchContent<SearchFilter>> {

    override fun subscribe(emitter: ObservableEmitter<SearchContent<SearchFilter>>) {
        val disposable = gate
            .flatMapObservable { Observable.merge(filterLoads, regionLoads.toObservable(), recommendationLoads) }
            .subscribe({ emitter.onNext(content) }, { emitter.tryOnError(it) })
        // Disposing the content stream disposes the three loaders together.
        emitter.setDisposable(disposable)
    }
}
