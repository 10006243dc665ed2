package emitters

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.domain.models.SearchContent
import ru.melrivel.app2.features.search.presentation.main.SearchFragmentViewModelImpl

/**
 * Emits the applied filter whenever the light vacancies must be loaded again: on every new search
 * history (which is stored into the content first) and on every main-screen update signal.
 */
class SearchContentEmitter(
    private val viewModel: SearchFragmentViewModelImpl,
    private val content: SearchContent<SearchFilter>
) : ObservableOnSubscribe<SearchFilter> {

    override fun subscribe(emitter: ObservableEmitter<SearchFilter>) {
        val disposables = CompositeDisposable()
        disposables += viewModel.subscribeOnNewSearchHistoryUseCase()
            .subscribe({ history ->
                content.searchHistory = history
                emitter.onNext(viewModel.getAppliedFilterUseCase())
            }, { emitter.tryOnError(it) })
        disposables += viewModel.applyFiltersSubject
            .subscribe({ emitter.onNext(viewModel.getAppliedFilterUseCase()) }, { emitter.tryOnError(it) })
        // Disposing the content stream stops both sources.
        emitter.setDisposable(disposables)
    }
}
