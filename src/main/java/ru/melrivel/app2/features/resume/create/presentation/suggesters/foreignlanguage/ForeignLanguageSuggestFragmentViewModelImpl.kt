/*
 * Multi-choice language picker for a resume, where each language is paired with a level. The
 * foreign languages passed in form the starting selection and are pinned at the top of every
 * search result. Selecting a language opens the level sheet and, if needed, loads the level list
 * into languageLevel. When the base class hands back the selection, only selected languages that
 * have a level become ForeignLanguage items, which are sent out through save.
 */
package ru.melrivel.app2.features.resume.create.presentation.suggesters.foreignlanguage

import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.language.Language
import ru.melrivel.app2.components.models.language.LanguageLevel
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.features.resume.create.domain.usecase.language.GetLanguageLevelsUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.language.GetLanguageUseCase
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.suggester.presentation.multichoose.MultiChooseSuggestFragmentViewModelImpl
import timber.log.Timber

class ForeignLanguageSuggestFragmentViewModelImpl(
    val selectedLanguages: Array<ForeignLanguage>,
    val selectionLimit: Int,
    val getLanguageUseCase: GetLanguageUseCase,
    val getLanguageLevelsUseCase: GetLanguageLevelsUseCase
) : MultiChooseSuggestFragmentViewModelImpl<Language>(),
    ForeignLanguageSuggestFragmentViewModel {

    /**
     * Holds the cached level list; it stays null until a load succeeds, and onSuggestItemClick
     * uses that null to decide whether to load.
     */
    override val languageLevel: MutableLiveData<List<LanguageLevel>> = MutableLiveData()
    override val save: SingleLiveEvent<List<ForeignLanguage>> = SingleLiveEvent()
    override val showBottomSheetLanguageLevel: SingleLiveEvent<Language> = SingleLiveEvent()

    override fun onSuggestItemClick(data: Language) {
        super.onSuggestItemClick(data)

        /**
         * Если выбрали язык, то показываем шторку выбора уровня и загружаем список уровней языков, если он ещё не загружен
         * */
        if (data.selected) {
            showBottomSheetLanguageLevel.value = data
            // Nothing is cached after a failed or null result, so the next language selection
            // starts the load again.
            if (languageLevel.value == null) {
                // The subscription is added to compositeDisposable. The load runs on the io
                // scheduler and results come back on the main thread, where the LiveData value is
                // set directly.
                compositeDisposable += getLanguageLevelsUseCase
                    .invoke()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onSuccess = ::onLanguageLevelsSuccess,
                        onError = ::onLanguageLevelsError
                    )
            }
        }
    }

    /**
     * Берём языки из GetLanguageUseCase, отбрасываем некорректные и уже выбранные, добавляем выбранные языки в начало списка и фильтруем по запросу
     * */
    override fun suggestMultiRequest(
        query: String,
        page: Int
    ): Single<List<Language>> {
        // Example: the stored selection holds id 5, and the loaded languages are ids 3, 5 and 7,
        // all correct. The first filter keeps 3 and 7, id 5 is put back at the front to give 5, 3,
        // 7, and then names are matched against the query ignoring case. Pinned languages whose
        // names don't match the query drop out too.
        return getLanguageUseCase.invoke()
            .flatMapObservable { languages -> languages.toObservable() }
            .filter { language -> language.isCorrect }
            .filter(::updateSelectedLanguages)
            .toList()
            .map(::updateLanguagesWithSelected)
            .flatMapObservable { languages -> languages.toObservable() }
            .filter { language -> language.name.contains(query, ignoreCase = true) }
            .toList()
    }

    /**
     * Rebuilds the starting selection from the languages passed in, keeping each one's level and
     * marking every one as selected.
     */
    override fun getSelectedItems(): List<Language> {
        return selectedLanguages.map { selectedLanguage ->
            Language(
                selectedLanguage.id,
                selectedLanguage.name,
                languageLevel = selectedLanguage.level?.run {
                    LanguageLevel(
                        this.id,
                        this.name
                    )
                },
                selected = true
            )
        }
    }

    /**
     * A selected language that has no level yet is left out of the saved list.
     */
    override fun updateSelectedItems(selected: List<Language>) {
        save.value = selected
            .filter { language -> language.selected && language.languageLevel != null }
            .map { item ->
                ForeignLanguage(
                    item.id,
                    item.name,
                    item.languageLevel?.run {
                        LanguageLevel(
                            this.id,
                            this.name
                        )
                    }
                )
            }
    }

    /**
     * The base class gets a copy rather than the instance from the loaded list.
     */
    override fun createMultiChooseSuggestData(data: Language): Language {
        return data.copy()
    }

    private fun updateSelectedLanguages(language: Language): Boolean {
        // Returns true only for ids that are not in the stored selection. The id list is rebuilt
        // for every language checked.
        return !selectedLanguages.map { selectedLanguage -> selectedLanguage.id }.contains(language.id)
    }

    private fun updateLanguagesWithSelected(languages: MutableList<Language>) = languages.apply {
        // Each stored language is inserted at index 0, so they end up in reverse array order: a
        // selection of A, B sits at the head as B, A.
        for (i in selectedLanguages.indices) {
            add(
                0,
                Language(
                    selectedLanguages[i].id,
                    selectedLanguages[i].name,
                    true,
                    selectedLanguages[i].level?.run {
                        LanguageLevel(
                            this.id,
                            this.name
                        )
                    })
            )
        }
    }

    private fun onLanguageLevelsError(throwable: Throwable) {
        // On failure the error is only logged, and languageLevel keeps its current value.
        Timber.e(throwable)
    }

    private fun onLanguageLevelsSuccess(languageLevels: List<LanguageLevel>?) {
        Timber.d("$languageLevels")
        languageLevel.value = languageLevels
    }
}
