/*
 * Backs the screen for editing a CV's native and foreign languages. On construction it observes
 * the CV held by editCvHandler and the language state of editCvLanguagesHandler, copies that state
 * into its own LiveData for the view, and loads the language and level dictionaries.
 * checkNativeLanguage and saveLanguages match typed text against the loaded dictionary. Saving
 * sends the removed languages and then the remaining ones as two chained CV edit requests,
 * creating the CV first if it has no id. onCleared must detach every forever-observer added in
 * init.
 */
package ru.melrivel.app2.ui.screen.cv_languages.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.DataDictionaryLanguage
import ru.melrivel.app2.components.models.cv.DataCvLanguage
import ru.melrivel.app2.components.models.cv.DataFullCv
import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.components.models.cv.toFullCvRequestLanguages
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3EditCreateCvResponse
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.domain.enums.ErrorType
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.handlers.cv.edit.languages.EditCvLanguagesHandler
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase

class CvEditLanguagesFragmentViewModelImpl(
    private val cvUseCase: CvUseCase,
    private val dictionaryUseCase: DictionaryUseCase,
    private val editCvHandler: EditCvHandler,
    private val editCvLanguagesHandler: EditCvLanguagesHandler
): BaseViewModelImpl(),CvEditLanguagesFragmentViewModel {

    /**
     * Last non-null CV received from editCvHandler; saveLanguages dereferences it with !!, so
     * saving throws if no CV has arrived yet.
     */
    private var cv: DataFullCv? = null

    private val cvDataHandlerObserver= object : Observer<DataFullCv?> {
        // Caches the CV and hands its language list to the languages handler; null values are
        // ignored, so the previously cached CV stays in place.
        override fun onChanged(cv: DataFullCv?) {
            cv?.let {
                this@CvEditLanguagesFragmentViewModelImpl.cv = cv
                editCvLanguagesHandler.updateCvLanguages(cv.languageList)
            }
        }
    }

    /**
     * This and the next two observers copy handler values into this class's own LiveData, so the
     * view observes only the ViewModel and never the handlers.
     */
    private val nativeLanguageObserver = object : Observer<DataLanguage?> {
        override fun onChanged(language: DataLanguage?) {
            nativeLanguage.value = language
        }
    }

    private val foreignLanguagesObserver = object : Observer<List<DataLanguage>?> {
        override fun onChanged(list: List<DataLanguage>?) {
            foreignLanguages.value = list
        }
    }

    private val languagesDictionaryObserver = object : Observer<List<DataDictionaryLanguage>?> {
        override fun onChanged(list: List<DataDictionaryLanguage>?) {
            languagesDictionary.value = list
        }
    }

    override val foreignLanguages: MutableLiveData<List<DataLanguage>> by lazy {
        MutableLiveData<List<DataLanguage>>()
    }

    override val nativeLanguage: MutableLiveData<DataLanguage> by lazy {
        MutableLiveData<DataLanguage>()
    }

    override val languagesDictionary: MutableLiveData<List<DataDictionaryLanguage>> by lazy {
        MutableLiveData<List<DataDictionaryLanguage>>()
    }


    override val isSaved: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent<Boolean>()
    }

    override val error: SingleLiveEvent<ErrorType> by lazy {
        SingleLiveEvent<ErrorType>()
    }

    /**
     * observeForever delivers an already-set value at once, so cv can be filled before
     * loadLanguages runs. If cvData has no value yet, loadLanguages returns without loading the
     * dictionaries.
     */
    init {
        editCvHandler.cvData.observeForever(cvDataHandlerObserver)
        editCvLanguagesHandler.apply {
            nativeLanguageData.observeForever(nativeLanguageObserver)
            foreignLanguagesData.observeForever(foreignLanguagesObserver)
            nativeDictionaryData.observeForever(languagesDictionaryObserver)
        }
        loadLanguages()
    }

    /**
     * Forever-observers are not tied to a lifecycle, so each one is removed here; otherwise the
     * handlers would keep calling into this cleared ViewModel. The handler's own onCleared runs
     * before the base class clears.
     */
    override fun onCleared() {
        editCvHandler.cvData.removeObserver(cvDataHandlerObserver)
        editCvLanguagesHandler.apply {
            nativeLanguageData.removeObserver(nativeLanguageObserver)
            foreignLanguagesData.removeObserver(foreignLanguagesObserver)
            nativeDictionaryData.removeObserver(languagesDictionaryObserver)
            onCleared()
        }
        super.onCleared()
    }

    /**
     * Empty text clears the native language. Otherwise the text is matched case-insensitively
     * against dictionary names, so "english" matches "English"; text with no match also clears it.
     */
    override fun checkNativeLanguage(nativeLanguage: String) {
        if (nativeLanguage.isEmpty()){
            editCvLanguagesHandler.removeNativeLanguage()
            return
        }

        val languageFromDict = languagesDictionary.value?.find {it.name.compareTo(nativeLanguage,true) == 0}


        if (languageFromDict!=null){
            //Проверить, не указан ли данный язык уже как родной
            var additionalLanguage : DataCvLanguage? = null
            // Any CV entry flagged isNative == 1 with the same dictionary id leaves
            // additionalLanguage non-null, and in that case the native language is left unchanged.
            editCvLanguagesHandler.cvLanguages.forEach {
                if (it.isNative==1&&it.offerLanguageId==(languageFromDict.id)){
                    additionalLanguage = it
                    return@forEach
                }
            }
            if (additionalLanguage==null)
            editCvLanguagesHandler.updateNativeLanguage(languageFromDict)
        }
        else{
            editCvLanguagesHandler.removeNativeLanguage()
        }

    }

    override fun updateNativeLanguage(language: DataDictionaryLanguage) {
        editCvLanguagesHandler.updateNativeLanguage(language)
    }

    override fun deleteForeignLanguage(id: Int) {
        editCvLanguagesHandler.removeForeignLanguage(id)
    }

    /**
     * Validation stops early with an error type and resets the loading flag: empty text gives
     * EMPTY_NATIVE_LANGUAGE, and text with no case-insensitive dictionary match gives
     * WRONG_NATIVE_LANGUAGE.
     */
    override fun saveLanguages(nativeLanguage: String) {
        isLoading().value = true
        if (nativeLanguage.isEmpty()){
            isLoading().value = false
            error.value = ErrorType.EMPTY_NATIVE_LANGUAGE
            return
        }
        val languageFromDict = languagesDictionary.value?.find {it.name.compareTo(nativeLanguage,true) == 0}
        if (languageFromDict==null){
            isLoading().value = false
            error.value = ErrorType.WRONG_NATIVE_LANGUAGE
            return
        }
        //Проверить, не указан ли данный язык уже как родной
        var additionalLanguage : DataCvLanguage? = null
        editCvLanguagesHandler.cvLanguages.forEach {
            if (it.isNative==1&&it.offerLanguageId==(languageFromDict.id)){
                additionalLanguage = it
                return@forEach
            }
        }
        if (additionalLanguage==null)
            editCvLanguagesHandler.updateNativeLanguage(languageFromDict)

        // Both payloads are built from the same CV; the first carries the languages marked for
        // removal, the second the current list.
        val dataToDelete = cv!!.toFullCvRequestLanguages(editCvLanguagesHandler.cvLanguagesForRemove)
        val dataToUpdate = cv!!.toFullCvRequestLanguages(editCvLanguagesHandler.cvLanguages)
        // flatMap starts the update request only after the delete request succeeds, and an error
        // in either request goes to onError. Without a CV id, createCv sends the delete payload
        // and the update uses the id from the response meta; a missing id there throws inside the
        // chain and also ends in onError.
        val requestObservable =
            if (cv!!.id!=null) {
                cvUseCase.editCv(cv!!.id!!.toLong(), dataToDelete).flatMap {
                    cvUseCase.editCv(cv!!.id!!.toLong(), dataToUpdate)
                }
            }
            else
                cvUseCase.createCv(dataToDelete).flatMap {
                    cvUseCase.editCv((it.response as ApiV3EditCreateCvResponse).meta?.id!!.toLong(),dataToUpdate)
                }

        getCompositeDisposable() += requestObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading().value = false
                    val apiError = ApiErrorProcessor.extractV3CvError(it)
                    getApiV3Error().value = apiError
                },
                onSuccess = {
                    isLoading().value = false
                    //Если есть ошибки, появившиеся во время редактирования то показать их на экране
                    if (it.response.error != null) {
                        // Only the first entry of the error map is read, and its value as text
                        // decides the outcome. For example {"name": false} gives "false", so the
                        // CV is reloaded by id and isSaved fires; any other value shows the API
                        // error and returns before isSaved.
                        it.response.error?.let { error ->
                            if (error.entries.isNullOrEmpty()) {
                                // An error object with no entries is treated as a failure, so
                                // isSaved is not set.
                                getApiV3Error().value = ApiErrorProcessor.extractV3CvError(it.response)
                                return@subscribeBy
                            } else {
                                val errorIsTrue =
                                    it.response.error?.entries?.first()?.value.toString()
                                if (errorIsTrue != "false") {
                                    getApiV3Error().value =
                                        ApiErrorProcessor.extractV3CvError(it.response)
                                    return@subscribeBy
                                } else
                                    editCvHandler.updateCvById(it.response.meta?.id?.toInt())
                            }
                        }
                    } else {
                        // With no error object, the CV is reloaded through editCvHandler using the
                        // id from the response meta.
                        editCvHandler.updateCvById(it.response.meta?.id?.toInt())
                    }
                    isSaved.value = true
                }
            )
    }

    /**
     * Runs only from init; a null cv skips loading entirely. The zipped pair gives the languages
     * dictionary first and the levels dictionary second, in the order initLanguages takes them.
     */
    private fun loadLanguages() {
        if (cv==null) return
        isLoading().value = true
        // The two dictionaries are zipped, so initLanguages runs only when both have arrived. A
        // failure in either one stops the loading indicator and shows the error.
        getCompositeDisposable() += dictionaryUseCase.getLanguagesDictionary()
            .zipWith(dictionaryUseCase.getLanguageLevelsDictionary())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    isLoading().value = false
                    getApiV3Error().value = ApiErrorProcessor.extractV3CvError(it)
                },
                onSuccess = {
                    editCvLanguagesHandler.initLanguages(it.first, it.second)
                    isLoading().value = false
                })
    }
}
