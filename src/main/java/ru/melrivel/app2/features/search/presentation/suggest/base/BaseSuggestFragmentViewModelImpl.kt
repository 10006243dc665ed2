/*
 * Turns typed text into debounced suggestion lists. Edits go into one BehaviorSubject that both
 * suggestText and suggestResult read. After a pause, suggestResult runs the subclass's
 * suggestRequest on the latest text and tags each item with its query. The resultEmpty flag is
 * then derived from those results.
 */
package ru.melrivel.app2.features.search.presentation.suggest.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.toLiveData

import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

abstract class BaseSuggestFragmentViewModelImpl<R : Any>(
) : BaseViewModelImpl(), BaseSuggestFragmentViewModel<R> {

    /**
     * Return list of suggest result.
     * */
    abstract fun suggestRequest(query: String): Single<List<R>>

    // -- BaseSuggestFragmentViewModel --

    override val resultEmpty: MediatorLiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            // True only for an empty result while the text is non-blank: an empty list for "xyz"
            // gives true, but an empty list for "" gives false.
            addSource(suggestResult) { result ->
                value = result.isNullOrEmpty() && !suggestSubject.value.isNullOrBlank()
            }
        }
    }

    override val suggestText: MediatorLiveData<String> by lazy {
        MediatorLiveData<String>().apply {
            this.value = initialSuggestText

            val input = suggestSubject.toFlowable(BackpressureStrategy.LATEST)
            addSource(input.toLiveData()) {
                this.value = it
            }
        }
    }

    /**
     * With the 500 ms default, typing "a" then "ab" within 500 ms requests only "ab", and
     * switchMapSingle drops an older request that has not finished. The inner onErrorReturn turns
     * one failed request into an empty list, so the stream keeps running instead of ending.
     */
    override val suggestResult: LiveData<List<SuggestResult<R>>> by lazy {
        suggestSubject.toFlowable(BackpressureStrategy.LATEST)
            .debounce(suggestTimeoutMillis, TimeUnit.MILLISECONDS)
            .switchMapSingle { query ->
                return@switchMapSingle suggestRequest(query)
                    .flatMap { data ->
                        createSuggesterResult(query, data)
                    }
                    .doOnError { it.printStackTrace() }
                    .onErrorReturn { emptyList() }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { it.printStackTrace() }
            .onErrorReturn { emptyList() }
            .toLiveData()
    }

    override fun onSuggestTextChanged(text: String?) {
        val newText: String = text ?: SUGGEST_INPUT_TEXT_DEFAULT
        // Null becomes the empty string. Repeating the current text is ignored, so no duplicate
        // request starts.
        if (suggestSubject.value != newText) {
            suggestSubject.onNext(newText)
        }
    }

    override fun onSuggestInputClick() = Unit

    // -- Private --

    private fun createSuggesterResult(query: String, result: List<R>): Single<List<SuggestResult<R>>> {
        // Pairs every item with the query that produced it, so the results stay tied to their text
        // even after newer input arrives.
        return Single.fromCallable {
            result.map {
                SuggestResult(
                    query = query,
                    data = it
                )
            }
        }
    }

    // Observables

    protected val suggestSubject: BehaviorSubject<String> by lazy {
        // This is lazy, so the subclass's initialSuggestText override is read at first use rather
        // than during base construction. The starting value is also emitted at once, so a first
        // request runs for it.
        BehaviorSubject.createDefault(initialSuggestText)
    }

    protected open val initialSuggestText: String = SUGGEST_INPUT_TEXT_DEFAULT

    protected open val suggestTimeoutMillis: Long = SUGGEST_INPUT_TIMEOUT_DEFAULT

    companion object {
        private const val SUGGEST_INPUT_TEXT_DEFAULT = ""
        private const val SUGGEST_INPUT_TIMEOUT_DEFAULT = 500L

        const val DEFAULT_RESULT_LIMIT = 20
    }
}
