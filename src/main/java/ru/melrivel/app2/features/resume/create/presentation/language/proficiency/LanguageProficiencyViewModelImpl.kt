/*
 * Backs the language proficiency step of resume creation and keeps the chosen native and foreign
 * languages in a SavedStateHandle so they survive recreation. The handle is seeded from the use
 * cases at construction and shown as display strings through LiveData. The setters update it after
 * the suggester screens return, and it is read again when opening a suggester or saving. Saving
 * sends only the language fields through the update-or-create scenario and pops back on success.
 */
package ru.melrivel.app2.features.resume.create.presentation.language.proficiency

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario
import ru.melrivel.app2.features.resume.create.domain.usecase.language.GetForeignLanguageUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.language.GetNativeLanguageUseCase
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class LanguageProficiencyViewModelImpl(
        private val stateHandle: SavedStateHandle,
        private val resumeCoordinator: CreateResumeCoordinator,
        private val getNativeLanguageUseCase: GetNativeLanguageUseCase,
        getForeignLanguageUseCase: GetForeignLanguageUseCase,
        private val updateOrCreateResume: UpdateOrCreateScenario
) : BaseViewModelImpl(), LanguageProficiencyViewModel {
    /**
     * Each stored list becomes one newline-joined string wrapped in a fresh MutableLiveData; a
     * missing list yields null.
     */
    private val foreignLanguage: LiveData<String?> = stateHandle.getLiveData<List<ForeignLanguage>>(
            FOREIGN_LANGUAGE
    )
            .switchMap { languages ->
                MutableLiveData(languages?.let { buildString(it) })
            }

    /**
     * Shows the native language name capitalized, or null when nothing is stored or the name is
     * null.
     */
    private val nativeLanguage: LiveData<String?> = stateHandle.getLiveData<NativeLanguage>(
            NATIVE_LANGUAGE
    )
            .map { it?.name?.capitalize() }

    override fun getForeignLanguage(): LiveData<String?> = foreignLanguage

    override fun getNativeLanguage(): LiveData<String?> = nativeLanguage

    /**
     * Seeds the keys with the use cases' current values only when SavedStateHandle restored
     * nothing under them, so restored edits are kept.
     */
    init {
        if (!stateHandle.contains(NATIVE_LANGUAGE)) stateHandle.set(NATIVE_LANGUAGE, getNativeLanguageUseCase())
        if (!stateHandle.contains(FOREIGN_LANGUAGE)) stateHandle.set(FOREIGN_LANGUAGE, getForeignLanguageUseCase())
    }

    /**
     * A language with a null name becomes an empty line, so [English, null] gives "English\n".
     */
    private fun buildString(list: List<ForeignLanguage>): String =
            list.joinToString(separator = "\n") { it.name.orEmpty() }

    override fun onForeignClick() {
        val foreignLanguages = stateHandle.get<List<ForeignLanguage>>(FOREIGN_LANGUAGE)
        // The native id comes from the state handle, so setNativeLanguage
        // changes what is passed here.
        val nativeLanguage = stateHandle.get<NativeLanguage>(NATIVE_LANGUAGE)

        // With no native language stored, the suggester gets a null id.
        resumeCoordinator.showForeignLanguageSuggester(foreignLanguages, nativeLanguage?.id)
    }

    override fun onNativeClick() {
        // The native suggester receives the ids of the currently chosen foreign languages, or an
        // empty list when none are stored.
        resumeCoordinator.showNativeSuggester(stateHandle.get<List<ForeignLanguage>>(FOREIGN_LANGUAGE)?.map { it.id }.orEmpty())
    }

    override fun onSave() {
        // A missing foreign list is saved as empty, while the native language may be sent as null.
        val foreignLanguages = stateHandle.get<List<ForeignLanguage>>(FOREIGN_LANGUAGE).orEmpty()
        val nativeLanguage = stateHandle.get<NativeLanguage>(NATIVE_LANGUAGE)
        isLoading.value = true
        // The Resume carries only the two language fields. On error, apiV4Error gets whatever the
        // processor extracts, which can be null, and loading is cleared; on success the screen
        // pops before loading is cleared.
        compositeDisposable += updateOrCreateResume(Resume(languages = foreignLanguages, nativeLanguage = nativeLanguage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            isLoading.value = false
                            apiV4Error.value = ApiErrorProcessor.extractV4Error(it)
                        },
                        onComplete = {
                            resumeCoordinator.popBackStack()
                            isLoading.value = false
                        }
                )
    }

    override fun setForeignLanguage(list: List<ForeignLanguage>) {
        // Writing to the handle pushes the new list through foreignLanguage to observers and
        // changes what onSave and both suggesters receive.
        stateHandle.set(FOREIGN_LANGUAGE, list)
    }

    override fun setNativeLanguage(nativeLanguage: NativeLanguage) {
        // Updates nativeLanguage for observers and changes the id onForeignClick passes and the
        // value onSave sends.
        stateHandle.set(NATIVE_LANGUAGE, nativeLanguage)
    }

    /**
     * Keys under which both selections live in the state handle; init checks them to tell restored
     * values from fresh ones.
     */
    companion object {
        const val FOREIGN_LANGUAGE = "foreign"
        const val NATIVE_LANGUAGE = "native"
    }
}
