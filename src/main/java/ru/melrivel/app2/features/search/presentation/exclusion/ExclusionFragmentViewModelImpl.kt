/*
 * Keeps the screen's editable set of excluded phrases: it loads the stored set once on creation,
 * lets the view add, remove or clear entries in memory through excludedWords, and writes the set
 * back through the set use case only when the user accepts. Each edit reassigns excludedWords so
 * observers get the changed set, and resetEvent tells the view to empty its input after a clear or
 * an add. onWordChange mirrors the typed text into wordInput, and onAddWordClick reads it back
 * from there.
 */
package ru.melrivel.app2.features.search.presentation.exclusion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.features.search.presentation.exclusion.ExclusionFragmentViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import searchfilter.GetPhrasesExcludedUseCase
import searchfilter.SetPhrasesExcludedUseCase
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

internal class ExclusionFragmentViewModelImpl(
    getPhrasesExcludedUseCase: GetPhrasesExcludedUseCase,
    private val setPhrasesExcludedUseCase: SetPhrasesExcludedUseCase
) : BaseViewModelImpl(), ExclusionFragmentViewModel {

    private val excludedWords = MutableLiveData<MutableSet<String>>()
    private val wordInput = MutableLiveData<String>("")
    private val resetEvent = SingleLiveEvent<Unit>()
    private val submitEvent = SingleLiveEvent<Unit>()
    /**
     * Stays false until the first load succeeds. While it is false, onAcceptClick skips saving, so
     * a failed or unfinished load never replaces the stored exclusions with the in-memory set.
     */
    private var phrasesLoaded = false

    override fun getExcludedWords(): LiveData<MutableSet<String>> = excludedWords
    override fun getInputtingWord(): LiveData<String> = wordInput
    override fun getCleanEditText(): LiveData<Unit> = resetEvent
    override fun getShowFilter(): LiveData<Unit> = submitEvent

    init {
        // Loads the stored exclusions once: the filter's stream does not end, so its first emission is taken
        getPhrasesExcludedUseCase
            .invoke(false)
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onSuccess = {
                    phrasesLoaded = true
                    excludedWords.value = it.toMutableSet()
                }
            )
            .addTo(compositeDisposable)
    }

    override fun onWordChange(wordInput: String) {
        // postValue hands the text to the main thread later, so onAddWordClick reads whatever
        // value was last delivered.
        this.wordInput.postValue(wordInput)
    }

    override fun onInputClick() {
        trackEvent("VACANCY-SEARCH-FORM-IGNORE_CLICK_FORM")
    }

    fun onShowPage() {
        trackEvent("VACANCY-SEARCH-FORM-IGNORE_SHOW_PAGE")
    }

    override fun onClearClick() {
        excludedWords.value = mutableSetOf()
        wordInput.value = ""
        resetEvent.postValue(Unit)
    }

    override fun onAddWordClick() {
        val updatedList = excludedWords.value ?: mutableSetOf()

        // Blank input is ignored and the set drops duplicates. With {"java"}, input "java" or "  "
        // leaves the set unchanged, while "kotlin" gives {"java", "kotlin"}.
        wordInput.value?.takeIf(String::isNotBlank)?.let(updatedList::add)

        // The same set instance is changed in place and then reassigned, so observers are notified
        // even when nothing changed.
        excludedWords.value = updatedList
        wordInput.value = ""
        resetEvent.postValue(Unit)
    }

    override fun onRemoveWord(word: String) {
        val updatedList = excludedWords.value ?: mutableSetOf()
        // Removing a word that is not in the set still reassigns the set and notifies observers.
        updatedList.remove(word)
        excludedWords.value = updatedList
    }

    override fun onAcceptClick() {
        // Saves the current set only if the stored exclusions were loaded, then notifies the
        // screen.
        if (phrasesLoaded) setPhrasesExcludedUseCase(excludedWords.value?.toList() ?: emptyList(), false)
        trackEvent("VACANCY-SEARCH-FORM-IGNORE_CLICK_SUBMIT")
        submitEvent.postValue(Unit)
    }
}
