/*
 * Combines three Int-coded progress streams into one stream of the shared SearchContent object.
 * The three subscriptions share local completion flags, and every handler interprets all three
 * codes, so a code counts no matter which source sends it. Errors from a source are only printed,
 * the combined stream never completes or fails by itself, and disposing it disposes all three
 * inner subscriptions.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.features.search.domain.models.SearchContent

// Emits the content once all three sources have reported loading (codes 500, 501, 502)
internal class SubscribeSearchContentChanges(
    private val content: SearchContent<DataFilter>,
    private val loadHistoryAndVacancies: Observable<Int>,
    private val loadPopularContent: Observable<Int>,
    private val loadHasResume: Observable<Int>
) : ObservableOnSubscribe<SearchContent<DataFilter>> {

    override fun subscribe(emitter: ObservableEmitter<SearchContent<DataFilter>>) {
        // Flags are local to each subscriber and never reset, so once all three are set, every
        // further emission from any source re-emits the content.
        var loadedHistory = false
        var loadedPopularContent = false
        var loadedHasResume = false

        val disposables = CompositeDisposable().apply {
            add(loadHistoryAndVacancies.subscribeBy(
                onError = { it.printStackTrace() },
                onNext = {
                    when (it) {
                        // Other values set no flag but still run the check below; for example 500,
                        // 502, 502, 501 emits only on the final 501.
                        500 -> loadedHistory = true
                        501 -> loadedPopularContent = true
                        502 -> loadedHasResume = true
                    }
                    if (!emitter.isDisposed
                        && loadedHistory
                        && loadedPopularContent
                        && loadedHasResume
                    ) {
                        // The same mutable instance is emitted each time, so subscribers see
                        // whatever fields were last written into it.
                        emitter.onNext(content)
                    }
                }
            ))
            // Handled exactly like the first source; the flags are shared, not tied to a source.
            add(loadPopularContent.subscribeBy(
                onError = { it.printStackTrace() },
                onNext = {
                    when (it) {
                        500 -> loadedHistory = true
                        501 -> loadedPopularContent = true
                        502 -> loadedHasResume = true
                    }
                    if (!emitter.isDisposed
                        && loadedHistory
                        && loadedPopularContent
                        && loadedHasResume
                    ) {
                        emitter.onNext(content)
                    }
                }
            ))
            add(loadHasResume.subscribeBy(
                onError = { it.printStackTrace() },
                onNext = {
                    when (it) {
                        500 -> loadedHistory = true
                        501 -> loadedPopularContent = true
                        502 -> loadedHasResume = true
                    }
                    if (!emitter.isDisposed
                        && loadedHistory
                        && loadedPopularContent
                        && loadedHasResume
                    ) {
                        emitter.onNext(content)
                    }
                }
            ))
        }
        emitter.setDisposable(disposables)
    }
}
