/*
 * Keeps the query state that suggestion view models share: a BehaviorSubject seeded with
 * initialQuery feeds suggestTextLiveData, and onQueryChanged pushes only changed text into it.
 */
package ru.melrivel.app2.shared.suggester.presentation.base

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.toLiveData
import suggester.SuggestFragmentViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.BehaviorSubject
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

abstract class BaseSuggestFragmentViewModelImpl<R> : BaseViewModelImpl(), SuggestFragmentViewModel<R> {
    open val initialQuery: String? = ""
    open val debounceMillis = 500L

    override val suggestTextLiveData: MediatorLiveData<String> by lazy {
        MediatorLiveData<String>().apply {
            // This can be null, while the subject replaces a null initialQuery with "".
            value = initialQuery
            addSource(suggestSubject.toFlowable(BackpressureStrategy.LATEST).toLiveData()) { value = it }
        }
    }

    val suggestSubject: BehaviorSubject<String> by lazy {
        // Because this is lazy, initialQuery is read at first access, so a subclass override is
        // used.
        BehaviorSubject.createDefault(initialQuery ?: "")
    }

    override fun onQueryChanged(query: String?): Boolean {
        val oldValue = suggestSubject.value
        val newValue = query.orEmpty()
        // Returns true only when the text changes; for example, null while "" is held returns
        // false.
        return if (oldValue != newValue) {
            suggestSubject.onNext(newValue)
            true
        } else
            false
    }

    override fun onSuggestionSelected(query: String) {}

    override fun onSearchCleared() {}
}
