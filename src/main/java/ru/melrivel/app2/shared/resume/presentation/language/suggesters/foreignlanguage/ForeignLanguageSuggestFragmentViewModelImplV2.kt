/*
 * Backs a foreign-language picker: search query, suggestions, selected languages, loading flag and
 * error all live in one state flow. At construction a collector watches query changes, marks
 * loading, reloads the whole language list, drops the current language and non-matching names, and
 * writes the result back as suggestions. toggleLanguage removes an already selected language
 * straight from that state; for an unselected one it loads the language levels and hands the pair
 * to the UI through levelSelectionEvent rather than adding it itself.
 */
package ru.melrivel.app2.shared.resume.presentation.language.suggesters.foreignlanguage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import app.network3.ApiErrorParser
import ru.melrivel.app2.features.resume.create.domain.usecase.language.GetLanguageUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.language.GetLanguageLevelsUseCase
import app.soltara.ResumeWizardView
import ru.melrivel.app2.components.models.language.LanguageLevel
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import suggest.SuggestUiState

class ForeignLanguageSuggestFragmentViewModelImplV2(
    private val selectedLanguages: Array<ForeignLanguage>,
    private val currentLanguageId: Int,
    private val languageRepository: GetLanguageUseCase,
    private val languageLevelRepository: GetLanguageLevelsUseCase,
    private val router: ResumeWizardView
) : BaseViewModelImpl() {

    // Выбор уровня языка
    val levelSelectionEvent = SingleLiveEvent<Pair<ForeignLanguage, List<LanguageLevel>>>()

    // Данные об языках
    val suggestionsEvent = SingleLiveEvent<List<ForeignLanguage>>()

    // uiState. Текущий поисковый запрос + подсказки, выбранные языки, признак загрузки
    val uiState: MutableStateFlow<SuggestUiState> by lazy {
        // Selected languages are keyed by id, so if the array holds two entries with one id the
        // later one wins. The empty starting query is the first distinct value, so a full list
        // request runs as soon as init touches this.
        MutableStateFlow(
            SuggestUiState(
                "",
                listOf(),
                selectedLanguages.associateBy { it.id }.toMutableMap(),
                false,
                null
            )
        )
    }

    init {
        // The pipeline reads and writes the same flow; distinctUntilChanged on the query keeps the
        // copies that set isLoading or suggestions from starting another request.
        ioJob {
            uiState
                .map { it.query }
                .distinctUntilChanged()
                // Просто для лоадера
                .onEach { uiState.value = uiState.value.copy(isLoading = true, error = null) }
                // Для актуальности запроса; a failed request gives an empty list and its error, and
                // the flow goes on with the next query
                .transformLatest { query ->
                    emitAll(flow { emit(suggestRequest(query)) }.catch { uiState.value = uiState.value.copy(error = it); emit(listOf()) })
                }
                .collectLatest { uiState.value = uiState.value.copy(suggestions = it, isLoading = false) }
        }
    }

    /**
     * A null or empty query keeps every language; matching is a case-insensitive substring test,
     * so query "eng" keeps a language named "English".
     */
    private suspend fun suggestRequest(query: String?): List<ForeignLanguage> {
        return languageRepository()
            .await()
            // Убираем текущий язык
            .filter { it.id != currentLanguageId }
            // Фильтруем по запросу, если он задан
            .filter { query?.lowercase()?.let { q -> it.name.lowercase().contains(q) } ?: true }
            // Маппим
            .map { ForeignLanguage(it.id, it.name, it.languageLevel) }
    }

    fun toggleLanguage(language: ForeignLanguage) {
        when {
            // Язык добавлен, удаляем
            uiState.value.selected.containsKey(language.id) -> {
                // A fresh map is built instead of mutating the current one, so the previous state
                // object stays unchanged and the new state compares unequal and gets emitted.
                uiState.value = uiState.value.copy(
                    selected = uiState.value.selected
                        .toMutableMap()
                        .also { it.remove(language.id) }
                        .let {
                            // Every branch ends in toMutableMap below, so the stored map holds the
                            // same entries whatever the size.
                            when (it.size) {
                                0 -> emptyMap()
                                1 -> it.toMap()
                                else -> it
                            }
                        }
                        .toMutableMap()
                )
            }
            // Язык не добавлен, запрашиваем уровни для выбора
            else -> ioJobWithErrorHandler({ error ->
                uiJob {
                    // On failure no level selection is sent; the error is printed and, if it
                    // parses, published through apiV4Error.
                    error.printStackTrace()
                    ApiErrorParser.parse(error)?.let { apiV4Error.value = it }
                }
            }) {
                // Таскаем уровни языков,
                val levels = languageLevelRepository().await()
                // Кидаем в UI
                withContext(Dispatchers.Main) {
                    // The event value is set on the main thread, after the levels have loaded off
                    // it.
                    levelSelectionEvent.value = language to levels
                }
            }
        }
    }

}
