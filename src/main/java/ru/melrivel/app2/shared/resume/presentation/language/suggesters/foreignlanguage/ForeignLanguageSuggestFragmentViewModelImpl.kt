/*
 * Backs a multi-choose suggester for foreign languages. Previously chosen languages come in
 * through the constructor and are shown as checked items ahead of other suggestions. Checking an
 * item records it in the inherited selectedItems, emits it through selectionEvent and, the first
 * time, loads language levels into levelsData. setSelectedItems turns the final choice into
 * ForeignLanguage values on resultEvent.
 */
package ru.melrivel.app2.shared.resume.presentation.language.suggesters.foreignlanguage

import androidx.lifecycle.MutableLiveData
import ioschedulers.BackgroundSchedulers
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable
import ru.melrivel.app2.components.models.language.Language
import app.network3.ApiErrorParser
import ru.melrivel.app2.components.models.language.LanguageLevel
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.suggester.presentation.multichoose.MultiChooseSuggestFragmentViewModelImpl
import schedulers.AppSchedulers
import ru.melrivel.app2.features.resume.create.domain.usecase.language.GetLanguageUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.language.GetLanguageLevelsUseCase

class ForeignLanguageSuggestFragmentViewModelImpl (
    private val selectedLanguages: Array<ForeignLanguage>,
    private val selectedLanguageId: Int,
    private val repository: GetLanguageUseCase,
    private val apiClient: GetLanguageLevelsUseCase
) : MultiChooseSuggestFragmentViewModelImpl<Language>() {

    override val debounceMillis: Long
        get() = 0L

    /**
     * Carries the item just checked, for the view to act on.
     */
    val selectionEvent: SingleLiveEvent<Language> = SingleLiveEvent()
    /**
     * Stays null until the first successful levels load; onItemChecked uses that null as its "not
     * loaded yet" test.
     */
    val levelsData: MutableLiveData<List<LanguageLevel>> = MutableLiveData()
    /**
     * Receives only languages that are both selected and have a level.
     */
    val resultEvent: SingleLiveEvent<List<ForeignLanguage>> = SingleLiveEvent()

    override fun getSelectedList(): List<Language> =
        selectedLanguages.map {
            // Each incoming language is marked selected, and its level, if any, is copied into a
            // new LanguageLevel.
            Language(it.id, it.name, true, it.level?.let { level -> LanguageLevel(level.id, level.name) })
        }

    // Skips the excluded language and the already selected ones, puts the selected ones first,
    // then keeps only the names matching the query.
    override fun requestSuggestions(query: String): Single<List<Language>> = repository()
        .flatMapObservable { languages ->
            languages.toObservable()
        }
        .filter { it.id != selectedLanguageId }
        .filter { !selectedItems.contains(it) }
        .toList()
        .map { selectedItems.toList() + it }
        .flatMapObservable { it.toObservable() }
        .filter { it.name.contains(query) }
        .toList()

    override fun setSelectedItems(selected: List<Language>) {
        // For example, given three selected languages where one has no level, only two
        // ForeignLanguage values are emitted; unselected items are dropped too.
        resultEvent.value = selected
            .filter { it.selected && it.languageLevel != null }
            .map { language ->
                ForeignLanguage(
                    id = language.id,
                    name = language.name,
                    level = language.languageLevel?.let { LanguageLevel(it.id, it.name) }
                )
            }
    }

    fun onItemChecked(data: Language) {
        val newItem = data.copy(selected = data.selected, languageLevel = data.languageLevel)
        if (newItem.selected) {
            selectedItems.add(newItem)
        } else {
            // Removal matches by equality with the passed item.
            selectedItems.remove(newItem)
        }

        if (newItem.selected) {
            selectionEvent.value = newItem
            // Language levels are loaded only once
            if (levelsData.value == null) {
                // Levels are fetched on the background scheduler and delivered on the UI
                // scheduler. On error the trace is printed, and apiV4Error is set only when
                // ApiErrorParser returns a non-null result.
                disposables.add(
                    apiClient()
                        .subscribeOn(BackgroundSchedulers.scheduler)
                        .observeOn(AppSchedulers.ui())
                        .subscribeBy(
                            onError = {
                                it.printStackTrace()
                                ApiErrorParser.parse(it)?.let { error -> apiV4Error.value = error }
                            },
                            onSuccess = { levelsData.value = it }
                        )
                )
            }
        }
    }
}
