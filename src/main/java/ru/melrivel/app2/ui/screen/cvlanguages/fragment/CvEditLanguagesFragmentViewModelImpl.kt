/*
 * Backs a screen that edits a CV's native and foreign languages. It mirrors the CV and language
 * LiveData held by the two handlers into its own LiveData, and it forwards native and foreign
 * language edits to the languages handler. When saving, it sends two requests in a row: one built
 * from the handler's languages marked for removal, then one built from its current languages. The
 * cached cv, the handler's cvLanguages and its cvLanguagesForRemove are the state shared between
 * loading, checking and saving.
 */
package ru.melrivel.app2.ui.screen.cvlanguages.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.components.models.dictionary.DataDictionaryLanguage
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.domain.enums.ErrorType
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.handlers.cv.edit.languages.EditCvLanguagesHandler
import ru.melrivel.app2.shared.mapper.cv.toFullCvRequestLanguages
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase

class CvEditLanguagesFragmentViewModelImpl(
    private val cvUseCase: CvUseCase,
    private val dictionaryUseCase: DictionaryUseCase,
    private val editCvHandler: EditCvHandler,
    private val editCvLanguagesHandler: EditCvLanguagesHandler
) : BaseViewModelImpl(), CvEditLanguagesFragmentViewModel {

    /**
     * Holds the last non-null CV pushed by editCvHandler. saveLanguages dereferences it with !!,
     * so a save before any CV arrives throws.
     */
    private var cv: DataFullCv? = null
    override val nativeLanguage: MutableLiveData<DataLanguage> by lazy { MutableLiveData() }
    override val foreignLanguages: MutableLiveData<List<DataLanguage>?> by lazy { MutableLiveData() }
    override val languagesDictionary: MutableLiveData<List<DataDictionaryLanguage>?> by lazy { MutableLiveData() }
    override val isSaved: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    override val error: SingleLiveEvent<ErrorType> by lazy { SingleLiveEvent() }

    /**
     * Each non-null CV replaces the cached one and seeds the languages handler with its
     * languageList. A null value is ignored, so the previous CV stays cached.
     */
    private val cvDataHandlerObserver = Observer<DataFullCv?> {
        if (it != null) {
            cv = it
            editCvLanguagesHandler.updateCvLanguages(it.languageList)
        }
    }

    /**
     * These three observers copy handler values straight into this ViewModel's LiveData, nulls
     * included.
     */
    private val nativeLanguageObserver = Observer<DataLanguage?> {
        nativeLanguage.value = it
    }

    private val foreignLanguagesObserver = Observer<List<DataLanguage>?> {
        foreignLanguages.value = it
    }

    private val languagesDictionaryObserver = Observer<List<DataDictionaryLanguage>?> {
        languagesDictionary.value = it
    }

    /**
     * The cvData observer is registered before loadLanguages. observeForever delivers an
     * already-set value synchronously, so cv is filled in time. If cvData holds no value yet,
     * loadLanguages returns without loading the dictionaries.
     */
    init {
        editCvHandler.cvData.observeForever(cvDataHandlerObserver)
        editCvLanguagesHandler.nativeLanguageData.observeForever(nativeLanguageObserver)
        editCvLanguagesHandler.foreignLanguagesData.observeForever(foreignLanguagesObserver)
        editCvLanguagesHandler.nativeDictionaryData.observeForever(languagesDictionaryObserver)
        loadLanguages()
    }

    /**
     * Each observeForever registration is removed here. Otherwise the handler LiveData would keep
     * referencing this ViewModel after it is cleared.
     */
    override fun onCleared() {
        editCvHandler.cvData.removeObserver(cvDataHandlerObserver)
        editCvLanguagesHandler.nativeLanguageData.removeObserver(nativeLanguageObserver)
        editCvLanguagesHandler.foreignLanguagesData.removeObserver(foreignLanguagesObserver)
        editCvLanguagesHandler.nativeDictionaryData.removeObserver(languagesDictionaryObserver)
        editCvLanguagesHandler.onCleared()
        super.onCleared()
    }

    /**
     * Matches the typed name against the dictionary case-insensitively, so "english" matches
     * "English". An empty or unknown name removes the native language. A match that is already the
     * CV's native language changes nothing. Any other match becomes the new native language.
     */
    override fun checkNativeLanguage(nativeLanguage: String) {
        if (!nativeLanguage.isEmpty()) {
            val language = languagesDictionary
                .value
                ?.find { it.name.equals(nativeLanguage, ignoreCase = true) }

            if (language != null) {
                val curNativeLang = editCvLanguagesHandler.cvLanguages.find {
                    it.isNative == 1 && it.offerLanguageId == language.id
                }

                if (curNativeLang == null) {
                    editCvLanguagesHandler.updateNativeLanguage(language)
                }
            } else {
                editCvLanguagesHandler.removeNativeLanguage()
            }
        } else {
            editCvLanguagesHandler.removeNativeLanguage()
        }
    }

    override fun updateNativeLanguage(language: DataDictionaryLanguage) =
        editCvLanguagesHandler.updateNativeLanguage(language)

    override fun deleteForeignLanguage(id: Int) =
        editCvLanguagesHandler.removeForeignLanguage(id)

    /**
     * Validates the native language first. An empty name reports EMPTY_NATIVE_LANGUAGE, and a name
     * not found in the dictionary reports WRONG_NATIVE_LANGUAGE. Both cases reset isLoading before
     * returning.
     */
    override fun saveLanguages(nativeLanguage: String) {
        isLoading.value = true
        if (nativeLanguage.isEmpty()) {
            isLoading.value = false
            error.value = ErrorType.EMPTY_NATIVE_LANGUAGE
            return
        }

        val language = languagesDictionary
            .value
            ?.find { it.name.equals(nativeLanguage, ignoreCase = true) }
        if (language == null) {
            isLoading.value = false
            error.value = ErrorType.WRONG_NATIVE_LANGUAGE
            return
        }

        // Only calls updateNativeLanguage when this language is not already marked native, so an
        // unchanged native language is not re-added.
        val curNativeLang = editCvLanguagesHandler.cvLanguages.find {
            it.isNative == 1 && it.offerLanguageId == language.id
        }
        if (curNativeLang == null) {
            editCvLanguagesHandler.updateNativeLanguage(language)
        }

        cv!!.run {
            // Both requests are mapped from the cached CV. The first carries the languages queued
            // for removal and the second the current list, and they are sent in that order.
            val addCvRequest = toFullCvRequestLanguages(editCvLanguagesHandler.cvLanguagesForRemove)
            val editCvRequest = toFullCvRequestLanguages(editCvLanguagesHandler.cvLanguages)

            // For an existing CV, the two edit requests run in sequence. For a CV without an id,
            // the first request creates it, and the new id from the create response's meta is used
            // for the second edit.
            val single = if (id != null) {
                cvUseCase
                    .editCv(id!!, addCvRequest)
                    .flatMap { cvUseCase.editCv(cv!!.id!!, editCvRequest) }
            } else {
                cvUseCase
                    .createCv(addCvRequest)
                    .flatMap {
                        // If the create response lacks an id, this !! throws inside flatMap, and
                        // the failure reaches onError below.
                        cvUseCase.editCv(it.response?.meta?.id?.toLong()!!, editCvRequest)
                    }
            }
            // Network work runs on the io scheduler, and results are delivered on the main thread,
            // where the LiveData values are set.
            compositeDisposable += single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = {
                        isLoading.value = false
                        val responseError = it.response?.error
                        // A non-empty error map whose first value is "false" means no error
                        if (responseError == null ||
                            (responseError.isNotEmpty() && responseError.entries.first().value.toString() == "false")
                        ) {
                            // The CV is reloaded by the id returned in the final edit response
                            // before isSaved is signalled.
                            editCvHandler.updateCvById(it.response?.meta?.id)
                            isSaved.value = true
                        } else {
                            // Any other error map is treated as a failed save and turned into an
                            // apiV3Error.
                            apiV3Error.value = ApiErrorProcessor.extractV3CvError(it.response!!)
                        }
                    },
                    onError = { e ->
                        isLoading.value = false
                        apiV3Error.value = ApiErrorProcessor.extractV3CvError(e)
                    }
                )
        }
    }

    /**
     * Does nothing until a CV has been cached. The dictionaries feed the languages handler, which
     * then publishes the language and dictionary data mirrored above.
     */
    private fun loadLanguages() {
        if (cv == null) return
        isLoading.value = true

        // Both dictionaries are zipped, so initLanguages runs only after both succeed. A failure
        // in either stops the loading state and reports the error.
        compositeDisposable += dictionaryUseCase
            .getLanguagesDictionary()
            .zipWith(dictionaryUseCase.getLanguageLevelsDictionary())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    editCvLanguagesHandler.initLanguages(it.first, it.second)
                    isLoading.value = false
                },
                onError = {
                    it.printStackTrace()
                    isLoading.value = false
                    ApiErrorProcessor.extractV3CvError(it)?.let { error -> apiV3Error.value = error }
                })
    }
}
