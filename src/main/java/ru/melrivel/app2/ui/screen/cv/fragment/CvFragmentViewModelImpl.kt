/*
 * Drives the CV editing screen: it gets the user's profile, then either builds a default CV from
 * that profile or fetches the stored CV together with the language dictionaries. Every non-null CV
 * that editCvHandler emits replaces cvData and triggers a five-way dictionary load for the
 * screen's pickers. Saving chooses between create and edit by whether cvData has an id. Publishing
 * validates the CV on the device, checks the server's fill errors, then publishes, and can also
 * respond to a vacancy. All requests share one error handler, which feeds errorData or apiV3Error,
 * and the observers that init registers forever are removed in onCleared.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.R
import ru.melrivel.app2.components.exception.UnauthorizedException
import ru.melrivel.app2.components.managers.resource.ResourcesManager
import ru.melrivel.app2.components.models.cv.DataEducationType
import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.components.models.profile.DataProfile
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.components.models.search.DataSearchResponse
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiCountryDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiScheduleDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.components.storage.data.datasource.Optional
import ru.melrivel.app2.components.storage.extensions.asOptional
import ru.melrivel.app2.components.utils.function.Quintuple
import ru.melrivel.app2.features.dranetra.domain.scenario.GetUserResponseMotivationScenario
import ru.melrivel.app2.shared.cache.vacancy.response.usecase.SetVacancyResponseCacheUseCase
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.firebase.service.tracemanager.TraceManager
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.handlers.profile.UserProfileHandler
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.mapper.cv.toDataModel
import ru.melrivel.app2.shared.mapper.cv.toFullCvRequestChangeImage
import ru.melrivel.app2.shared.mapper.cv.toFullCvRequestCreateWithImage
import ru.melrivel.app2.shared.mapper.cv.views.toDataLanguage
import ru.melrivel.app2.shared.mapper.dictionary.toDataModel
import ru.melrivel.app2.shared.mapper.profile.toDataModel
import ru.melrivel.app2.shared.mapper.vacancy.toDataModel
import ru.melrivel.app2.shared.scenarios.IncreaseUserResponseCountScenario
import ru.melrivel.app2.shared.scenarios.TakePhotoScenario
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCase
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase
import ru.melrivel.app2.ui.screen.cv.navigation.CvCoordinator
import ru.melrivel.app2.ui.screen.cveducation.fragment.CvEditEducationFragment
import ru.melrivel.app2.ui.screen.cvexperience.fragment.CvEditExperienceFragment
import ru.melrivel.app2.ui.screen.cvjobwishes.fragment.CvEditJobWishesFragment
import ru.melrivel.app2.ui.screen.cvpersonaldata.fragment.CvEditPersonalDataFragment

/**
 * The cvViewModelData object carries the screen arguments, and cvId on it is also rewritten by the
 * update listener. The cvData LiveData is the copy of the CV that the validation, save, publish,
 * delete and link flows read.
 */
class CvFragmentViewModelImpl(
    private val resourcesManager: ResourcesManager,
    private val authManager: AuthManager,
    private val profileHandler: UserProfileHandler,
    private val editCvHandler: EditCvHandler,
    private val cvUseCase: CvUseCase,
    private val dictionaryUseCase: DictionaryUseCase,
    private val profileUseCase: ProfileUseCase,
    private val vacancyUseCase: VacancyUseCase,
    private val vacancyResponseAddUseCase: SetVacancyResponseCacheUseCase,
    private val takePhotoScenario: TakePhotoScenario,
    private val cvViewModelData: CvViewModelData,
    private val traceManager: TraceManager,
    internal val getUserResponseMotivationScenario: GetUserResponseMotivationScenario,
    private val increaseUserResponseCountScenario: IncreaseUserResponseCountScenario,
    private val cvCoordinator: CvCoordinator
) : BaseViewModelImpl(), CvFragmentViewModel {
    /**
     * The KEY_CV_* values are the field keys that checkReadyToPublish collects for empty fields.
     * checkToModule matches them against each edit module's field list, so a key that no list
     * contains highlights no module.
     */
    companion object {
        private const val TAG = "CvFragmentViewModelImpl"
        const val KEY_CV_USER_NAME = "name"
        const val KEY_CV_USER_SURNAME = "surname"
        const val KEY_CV_USER_PHONE = "phone"
        const val KEY_CV_USER_EMAIL = "email"
        const val KEY_CV_USER_BIRTH_DATE = "birthDate"
        const val KEY_CV_POSITION = "customPosition"
        const val KEY_CV_WORKING_REGION_IDs = "workingRegionIds"
    }

    //Profile Data
    private var profileData: DataProfile?=null
    /**
     * Set to true only by loadProfile, when the auth data has no user id.
     */
    override val unauthorized: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    //UI livedata
    override val cvData: MutableLiveData<DataFullCv> by lazy { MutableLiveData<DataFullCv>() }
    override val cvRegion: MutableLiveData<DataDictionaryRegion> by lazy { MutableLiveData<DataDictionaryRegion>() }
    override val listDataEducationType: MutableLiveData<List<DataEducationType>> by lazy { MutableLiveData<List<DataEducationType>>() }
    override val errCvResponse: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    /**
     * Set to the fetched link on success and to an empty string when the request fails.
     */
    override val linkResume: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }
    override val linkAvatar: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    override val linkFile: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    override val isShowPublishErrorPersonal: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    override val isShowPublishErrorWorkWishes: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    override val isShowPublishErrorWorkExperience: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    override val isShowPublishErrorWorkEducation: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    override val countriesDictionaryData: MutableLiveData<List<DataDictionaryCountry>> by lazy { MutableLiveData<List<DataDictionaryCountry>>() }
    override val regionsDictionaryData: MutableLiveData<List<DataDictionaryRegion>> by lazy { MutableLiveData<List<DataDictionaryRegion>>() }
    override val specializationData: MutableLiveData<List<ApiSpecializationDictionaryEntry>> by lazy { MutableLiveData<List<ApiSpecializationDictionaryEntry>>() }
    /**
     * Holds the experience-levels entry whose key equals the CV's offerExperienceYearCount, as a
     * key/label pair, or ("" to "") when nothing matches.
     */
    override val workiExpierenceData: MutableLiveData<Pair<String, String>> by lazy { MutableLiveData<Pair<String, String>>() }
    override val workingSchedule: MutableLiveData<List<ApiScheduleDictionaryEntry>> by lazy { MutableLiveData<List<ApiScheduleDictionaryEntry>>() }
    override val languages: MutableLiveData<List<DataLanguage>> by lazy { MutableLiveData<List<DataLanguage>>() }
    /**
     * Private trigger for returnToVacancy. It is posted only after a publish that also sent a
     * vacancy response.
     */
    private val responseToVacancy: SingleLiveEvent<Int> by lazy { SingleLiveEvent<Int>() }
    /**
     * switchMap turns each posted vacancy id into the LiveData that the motivation scenario
     * returns, called with 8 as its second argument. A newer id replaces the earlier source.
     */
    override val returnToVacancy: LiveData<DataResponseMotivation> by lazy {
        responseToVacancy.switchMap { vacancyId -> getUserResponseMotivationScenario(vacancyId, 8) }
    }

    /**
     * Read once at construction, so later changes to cvViewModelData do not affect it.
     */
    override val isPublishAndResponse: Boolean = cvViewModelData.isPublishAndResponse


    /**
     * Computed lazily on the first analytics call and then fixed. For example, vacancyId 42 gives
     * {vacancy_id=42}, while 0 or -1 gives an empty map.
     */
    private val vacancyIdParams: Map<String, Any> by lazy {
        cvViewModelData.vacancyId.takeIf { it > 0 }?.let { mapOf("vacancy_id" to it) } ?: emptyMap()
    }
    /**
     * Adds search_id only when the screen was opened with a search id.
     */
    private val searchIdParams: Map<String, String> by lazy { cvViewModelData.searchId?.let { mapOf("search_id" to it) } ?: emptyMap() }
    /**
     * Holds the link of the last avatar uploaded on this screen, and saveResume sends it. It stays
     * empty until a photo is uploaded.
     */
    var uploadAvatarLink: String = ""

    /**
     * Caches the profile and reruns onProfileLoaded on every emission. A null profile reaches
     * neither loadDefaultCv, which returns early, nor loadCv, which is skipped through the
     * null-safe call.
     */
    private val profileHandlerObserver = Observer<DataProfile?> { profile ->
        profileData = profile
        onProfileLoaded()
    }

    /**
     * Null emissions are ignored. Each CV update both refreshes cvData and reloads the
     * dictionaries through initCv.
     */
    private val cvDataHandlerObserver = Observer<DataFullCv?> { cv ->
        if (cv != null) {
            cvData.value = cv
            initCv(cv)
        }
    }

    /**
     * Shared failure path for the requests. It clears the spinner, then reports an error that
     * ApiErrorProcessor can read as a V3 API error through apiV3Error, and any other throwable
     * through errorData.
     */
    private val simpleErrorListener: (Throwable) -> Unit = { error ->
        error.printStackTrace()
        isLoading.value = false
        val apiError = ApiErrorProcessor.extractV3Error(error)
        if (apiError == null) {
            errorData.value = error
        } else {
            apiV3Error.value = apiError
        }
    }

    /**
     * The interaction trace starts before any loading so that loadDefaultCv or loadCv can stop it.
     * The profile is fetched only when the handler has none. observeForever then delivers any
     * profile already present at once, which starts the CV load straight away.
     */
    init {
        traceManager.profileResumeScreenCanInteractTrace.start()
        editCvHandler.cvData.observeForever(cvDataHandlerObserver)
        // The listener receives the id of the updated CV. A null id keeps the current cvId, and
        // the CV is then loaded again.
        editCvHandler.setUpdateCvListener {
            if (it != null) {
                cvViewModelData.cvId = it
            }
            onProfileLoaded()
        }
        if (profileHandler.getProfileData().value == null) {
            loadProfile()
        }
        profileHandler.getProfileData().observeForever(profileHandlerObserver)

        //Получаем данные списка образования
        compositeDisposable += dictionaryUseCase.getEducationTypesDictionary()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Log.e(TAG, it.message, it)
            }) {
                // Failures of the education-types request are only logged, so the list stays
                // unset.
                listDataEducationType.value = it.map { data -> data.toDataModel() }
            }

        sendAnalyticsShowPage()
    }

    /**
     * Clears only the personal and work-wishes highlights. The experience and education flags keep
     * their values.
     */
    override fun resetColorModule() {
        isShowPublishErrorPersonal.value = false
        isShowPublishErrorWorkWishes.value = false
    }

    /**
     * Keeps the click-form analytics event to one per ViewModel instance.
     */
    private var isSencClickForm = false

    /**
     * The observers were added with observeForever, which is not tied to a lifecycle, so they must
     * be removed here or the handlers keep calling into this cleared instance.
     */
    override fun onCleared() {
        super.onCleared()
        editCvHandler.cvData.removeObserver(cvDataHandlerObserver)
        profileHandler.getProfileData().removeObserver(profileHandlerObserver)
        profileHandler.updateProfile()
    }

    override fun deleteResume() {
        createBodyForDeleteResume()
    }

    override fun unPublishResume() {
        createBodyForUnpublishedResume()
    }

    /**
     * Logs the submit click, then saves with the last uploaded avatar link. The true flag closes
     * the screen once the save succeeds.
     */
    override fun saveResume() {
        sendAnalyticsCreateResume()
        saveRequest(uploadAvatarLink, true)
    }

    override fun publishResume() {
        checkReadyToPublish()
    }

    private fun sendPublishResume() {
        createBodyForPublishedResume()
    }

    /**
     * Validates on the device first. For example, an empty name and an empty phone give the keys
     * [name, phone] and a message made of the not-enough-data string followed by the two field
     * errors, joined by newlines. With no stored id (null or -1) it publishes directly. Otherwise
     * it fetches the CV so that the server's fill errors can decide.
     */
    private fun checkReadyToPublish() {
        val validateList = mutableListOf<String>()
        val validateErrList = mutableListOf<String>()
        if (cvData.value?.name.isNullOrEmpty()) {
            validateErrList.add(KEY_CV_USER_NAME)
            validateList.add(resourcesManager.getString(R.string.cv_fragment_name_empty_error))
        }
        if (cvData.value?.surname.isNullOrEmpty()) {
            validateErrList.add(KEY_CV_USER_SURNAME)
            validateList.add(resourcesManager.getString(R.string.cv_fragment_surname_empty_error))
        }
        if (cvData.value?.phone.isNullOrEmpty()) {
            validateErrList.add(KEY_CV_USER_PHONE)
            validateList.add(resourcesManager.getString(R.string.cv_fragment_phone_empty_error))
        }
        if (cvData.value?.email.isNullOrEmpty()) {
            validateErrList.add(KEY_CV_USER_EMAIL)
            validateList.add(resourcesManager.getString(R.string.cv_fragment_email_empty_error))
        }
        if (cvData.value?.birthDate == null) {
            validateErrList.add(KEY_CV_USER_BIRTH_DATE)
            validateList.add(resourcesManager.getString(R.string.cv_fragment_birth_day_empty_error))
        }
        if (cvData.value?.customPosition.isNullOrEmpty()) {
            validateErrList.add(KEY_CV_POSITION)
            validateList.add(resourcesManager.getString(R.string.cv_fragment_position_empty_error))
        }

        // On local errors the matching modules are highlighted and the message goes out through
        // apiV3Error. No request is made.
        if (validateErrList.isNotEmpty()) {
            checkToModule(validateErrList)
            apiV3Error.value =
                ApiV3Error(
                    "",
                    resourcesManager.getString(R.string.cv_fragment_not_enough_data_error) +
                            validateList.joinToString("\n"),
                    listOf()
                )
        } else if (cvViewModelData.cvId == null || cvViewModelData.cvId == -1) {
            // createBodyForPublishedResume itself reports an error when cvData still has no id.
            sendPublishResume()
        } else {
            isLoading.value = true
            // If the fetched response has no meta, nothing further happens and the CV is not
            // published.
            compositeDisposable += cvUseCase.getCv(cvViewModelData.cvId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    simpleErrorListener(it)
                }, onSuccess = {
                    isLoading.value = false
                    it.response!!.meta?.let { fullCvMeta ->
                        if (fullCvMeta.fillErrors.keys.size != 0) {
                            if (!checkToModule(fullCvMeta.fillErrors.keys.toList())) {
                                sendPublishResume()
                            }
                        } else {
                            // No fill errors reported by the server, so publishing goes ahead.
                            sendPublishResume()
                        }
                    }
                })
        }
    }

    /**
     * Checks the given CV's personal fields but reads the position from cvData. Here one contact
     * is enough: an empty phone with an email set leaves the personal flag false, whereas
     * checkReadyToPublish requires both.
     */
    override fun checkReadyToErrForPublish(dataFullCv: DataFullCv) {
        val errorModuleName = (dataFullCv.phone.isNullOrEmpty() && dataFullCv.email.isNullOrEmpty()) ||
                dataFullCv.name.isNullOrEmpty() ||
                dataFullCv.surname.isNullOrEmpty() ||
                dataFullCv.birthDate == null
        val errorModulePosition = cvData.value?.customPosition.isNullOrEmpty()
        isShowPublishErrorPersonal.value = errorModuleName
        isShowPublishErrorWorkWishes.value = errorModulePosition
    }

    /**
     * Sets all four module flags on every call, so a module with no key in the current list is
     * switched off.
     */
    private fun checkToModule(fieldErrorKeys: List<String>): Boolean {
        var errorModuleName = false
        var errorModulePosition = false
        var errorModuleWorkExperience = false
        var errorModuleWorkEducation = false
        fieldErrorKeys.forEach {
            // each key is assigned to the first module that lists it
            if (CvEditPersonalDataFragment.personalModuleFieldList.contains(it)) {
                errorModuleName = true
            } else if (CvEditJobWishesFragment.workWishesModuleFieldList.contains(it)) {
                errorModulePosition = true
            } else if (CvEditExperienceFragment.workExperienceModuleFieldList.contains(it)) {
                errorModuleWorkExperience = true
            } else if (CvEditEducationFragment.workEducationModuleFieldList.contains(it)) {
                errorModuleWorkEducation = true
            }
        }
        isShowPublishErrorPersonal.value = errorModuleName
        isShowPublishErrorWorkWishes.value = errorModulePosition
        isShowPublishErrorWorkExperience.value = errorModuleWorkExperience
        isShowPublishErrorWorkEducation.value = errorModuleWorkEducation

        return errorModuleName && errorModulePosition && errorModuleWorkExperience && errorModuleWorkEducation
    }

    /**
     * Does nothing unless cvData has an id. The response is a map. When it holds an "error" key, a
     * non-null value for that key goes to errCvResponse and no link is emitted. Otherwise the
     * value of the first key is emitted as the link.
     */
    override fun getLinkOnResume() {
        if (cvData.value != null && cvData.value?.id != null) {
            isLoading.value = true
            compositeDisposable += cvUseCase.getLinkOnResume(cvData.value!!.id!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    simpleErrorListener(it)
                    linkResume.value = ""
                }, onSuccess = {
                    it.response!!.run {
                        var containError = false
                        keys.forEach { key ->
                            if (key == "error") {
                                containError = true
                                if (get(key) != null) {
                                    errCvResponse.value = get(key)
                                }
                            }
                        }
                        if (!containError) {
                            linkResume.value = getValue(keys.first())
                        }
                    }
                    isLoading.value = false
                })
        }
    }

    override fun onTakeGalleryPhotoClick() {
        updateAvatar(TakePhotoScenario.FileResource.GALLERY)
    }

    override fun onTakeCameraPhotoClick() {
        updateAvatar(TakePhotoScenario.FileResource.CAMERA)
    }

    /**
     * Uploads the picked or captured photo through the scenario, using the form field "file" and a
     * fixed file name. The link is only shown and remembered here; the CV itself changes only on a
     * later save.
     */
    private fun updateAvatar(source: TakePhotoScenario.FileResource) {
        isLoading.value = true
        compositeDisposable += takePhotoScenario(source, "file", "cv_avatar.png")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                simpleErrorListener(it)
            }, onSuccess = {
                isLoading.value = false
                linkAvatar.value = it
                uploadAvatarLink = it
            })
    }

    /**
     * Saves with an empty avatar link. The false flag keeps the screen open and reloads the CV
     * after success.
     */
    override fun deleteAvatar() {
        saveRequest("", false)
    }

    override fun onClickForm() {
        sendAbAnalyticsClickForm()
    }

    /**
     * A cvId of -1 means a new CV built from the profile. Any other value, including null, goes to
     * loadCv, which skips null itself.
     */
    private fun onProfileLoaded() {
        when (cvViewModelData.cvId) {
            -1 -> loadDefaultCv()
            else -> profileData?.let { loadCv(it.id) }
        }
    }

    /**
     * Seeds the handler's CV from the profile's name, birth date, gender, emails and phones, with
     * no position and no hidden surname. It needs a cached profile.
     */
    private fun loadDefaultCv() {
        val profile = profileData ?: return
        editCvHandler.initDefaultCv(
            hiddenSurname = null,
            name = profile.name,
            secondName = profile.secondName,
            surname = profile.surname,
            birthDate = profile.birthDate,
            male = profile.isMale,
            customPosition = null,
            emails = profile.emailList,
            phones = profile.phoneList
        )
        // Stops the trace that init started, marking the screen as interactive.
        traceManager.profileResumeScreenCanInteractTrace.stop()
    }

    /**
     * The zip emits only when all three requests succeed. A single failure goes to
     * simpleErrorListener and leaves cvData and languages unchanged.
     */
    private fun loadCv(userId: Int) {
        if (cvViewModelData.cvId != null && cvViewModelData.cvId != -1) {
            isLoading.value = true
            compositeDisposable += Singles.zip(
                cvUseCase.getCv(cvViewModelData.cvId!!),
                dictionaryUseCase.getLanguagesDictionary(),
                dictionaryUseCase.getLanguageLevelsDictionary()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally stops the trace on success, on error and on disposal alike.
                    traceManager.profileResumeScreenCanInteractTrace.stop()
                }
                .subscribeBy(
                    onError = { simpleErrorListener(it) },
                    onSuccess = { result ->
                        isLoading.value = false
                        val (cv, languagesDictionary, languageLevelsDictionary) = result
                        val dataModel = cv.response!!.toDataModel()
                        cvData.value = dataModel
                        languages.value = dataModel.languageList?.map {
                            // Each CV language is resolved against the language and level
                            // dictionaries loaded in the same zip.
                            it.toDataLanguage(languagesDictionary, languageLevelsDictionary)
                        }
                        editCvHandler.updateCvByData(dataModel)
                    }
                )
        }
    }

    /**
     * Does nothing unless cvData and its id are both present.
     */
    private fun editCv(avatarLink: String, isSaveAndFinish: Boolean = false) {
        cvData.value?.let { cvData->
            cvData.id?.let { cvId ->
                val request = cvData.toFullCvRequestChangeImage(avatarLink)
                // After a successful edit, isSaveAndFinish chooses between closing the screen and
                // refreshing the CV in place through the handler and onProfileLoaded.
                compositeDisposable += cvUseCase.editCv(cvId, request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = simpleErrorListener,
                        onSuccess = { response ->
                            isLoading.value = false
                            val error = response.response!!.error
                            // an error map counts as success only when its first value is "false"
                            if (error != null &&
                                (error.isEmpty() || error.entries.first().value.toString() != "false")
                            ) {
                                apiV3Error.value = ApiErrorProcessor.extractV3CvError(response.response!!)
                            } else {
                                if (!isSaveAndFinish) {
                                    editCvHandler.updateCvById()
                                    onProfileLoaded()
                                } else {
                                    cvCoordinator.closeCv()
                                }
                                //Успешное сохранение анкеты
                                sendAnalyticsSaveCv(cvId.toInt())
                            }
                        }
                    )
            }
        }
    }

    /**
     * Runs when cvData has no id. The id from the response meta goes to editCvHandler, so later
     * loads and saves target the created CV.
     */
    private fun createCv(avatarLink: String, isSaveAndFinish: Boolean = false) {
        cvData.value?.let { cvData->
            val request = cvData.toFullCvRequestCreateWithImage(avatarLink)
            compositeDisposable += cvUseCase.createCv(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = simpleErrorListener,
                    onSuccess = {
                        isLoading.value = false
                        val error = it.response!!.error
                        // an error map counts as success only when its first value is "false"
                        if (error != null &&
                            (error.isEmpty() || error.entries.first().value.toString() != "false")
                        ) {
                            apiV3Error.value = ApiErrorProcessor.extractV3CvError(it.response!!)
                        } else {
                            if (!isSaveAndFinish) {
                                editCvHandler.updateCvById(it.response!!.meta?.id)
                                onProfileLoaded()
                            } else {
                                cvCoordinator.closeCv()
                            }
                            // Save analytics are sent only when the response meta carries the new
                            // id.
                            it.response!!.meta?.id?.let { cvId-> sendAnalyticsSaveCv(cvId) }
                        }
                    }
                )
        }
    }


    /**
     * fromCallable throws UnauthorizedException when the auth data has no user id. That error both
     * raises the unauthorized flag and runs the shared error handler.
     */
    private fun loadProfile() {
        isLoading.value = true
        compositeDisposable += Single.fromCallable { authManager.authData.value?.userId ?: throw UnauthorizedException() }
            .flatMap {
                profileUseCase.getProfile(it)
            }
            .map {
                it.response!!
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // onSuccess below is empty, so the screen continues only through the profile
                // update handed to profileHandler here and seen by profileHandlerObserver.
                profileHandler.onProfileUpdated(it.toDataModel())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    if (it is UnauthorizedException) {
                        unauthorized.value = true
                    }
                    simpleErrorListener(it)
                },
                onSuccess = {}
            )
    }

    /**
     * With an id, the screen closes only after the server confirms the delete.
     */
    private fun createBodyForDeleteResume() {
        val cvId = cvData.value?.id
        if (cvId != null) {
            isLoading.value = true
            compositeDisposable += cvUseCase.deleteResume(cvId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = simpleErrorListener,
                    onSuccess = {
                        cvCoordinator.closeCv()
                        isLoading.value = false
                    }
                )
        } else {
            //Просто выходим. ничего не удаляем и не публикуем
            cvCoordinator.closeCv()
        }
    }

    /**
     * The screen closes only when the first key of the response map is not "error". Without a CV
     * id this does nothing.
     */
    private fun createBodyForUnpublishedResume() {
        if (cvData.value?.id != null) {
            isLoading.value = true
            compositeDisposable += cvUseCase.unpublishedResume(cvData.value!!.id!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    simpleErrorListener(it)
                }, onSuccess = {
                    if (it.response!!.keys.first() != "error") {
                        cvCoordinator.closeCv()
                    }
                    isLoading.value = false
                })
        }
    }

    /**
     * Choosing by id means a default CV never saved before is created, and any CV with an id is
     * edited. For example, a fresh CV with a null id goes to createCv.
     */
    private fun saveRequest(avatarLink: String, isSaveAndFinish: Boolean) {
        if (cvData.value?.id != null) {
            editCv(avatarLink, isSaveAndFinish)
        } else {
            createCv(avatarLink, isSaveAndFinish)
        }
    }

    /**
     * Loads five dictionaries in parallel and keeps only the entries that the given CV refers to.
     */
    private fun initCv(dataFullCv: DataFullCv) {
        isLoading.value = true
        //Загрузка списка доступных стран, регионов, специализаций, уровней и графиков работы
        val getCountries = dictionaryUseCase.getCountriesDictionary()
        val getSpecialization = dictionaryUseCase.getSpecializationDictionary()
        val getExperience = dictionaryUseCase.getExperienceLevelsDictionary()
        // Regions are mapped to data models and subscribed on the io scheduler on their own,
        // before the zip.
        val getRegions = dictionaryUseCase.getRegionList()
            .map { list -> list.map { it.toDataModel() } }
            .subscribeOn(Schedulers.io())
        val getSchedules = dictionaryUseCase.getWorkScheduleDictionary()
        // The converter picks the citizenship by citizenshipId (as CvFragmentViewModelImplInitCvResultConverter does), the personal region by regionId, the working regions by
        // workingRegionIds, the specializations and schedules by their ids. For example, ids [1, 3] over regions 1, 2, 3 keep regions 1 and 3.
        val resultConverter = { countries: List<ApiCountryDictionaryEntry>,
                                regions: List<DataDictionaryRegion>,
                                specializations: List<ApiSpecializationDictionaryEntry>,
                                experienceLevels: Map<String, String>,
                                schedules: List<ApiScheduleDictionaryEntry> ->
            Quintuple(
                countries.filter { it.id == dataFullCv.citizenshipId },
                RegionProfile(
                    personalRegion = regions.firstOrNull { it.id.toInt() == dataFullCv.regionId },
                    workingRegions = regions.filter { dataFullCv.workingRegionIds?.contains(it.id.toInt()) == true }
                ),
                specializations.filter { dataFullCv.specializationIds?.contains(it.id) == true },
                experienceLevels.entries.firstOrNull { it.key == dataFullCv.offerExperienceYearCount?.toString() }?.toPair() ?: ("" to ""),
                schedules.filter { dataFullCv.operatingScheduleIds?.contains(it.id.toInt()) == true }
            )
        }
        // Single.zip fails as a whole when any of the five sources fails, and then no picker
        // LiveData is updated.
        compositeDisposable += Single.zip(
            getCountries,
            getRegions,
            getSpecialization,
            getExperience,
            getSchedules,
            resultConverter
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                simpleErrorListener(it)
            }, onSuccess = {
                countriesDictionaryData.value = it.first.map { country -> country.toDataModel() }
                regionsDictionaryData.value = it.second.workingRegions
                specializationData.value = it.third
                workiExpierenceData.value = it.fourth
                workingSchedule.value = it.fifth
                cvRegion.value = it.second.personalRegion
                isLoading.value = false
            })
    }


    /**
     * Needs a stored CV id. Without one it reports a fixed message asking for personal data and
     * job wishes.
     */
    private fun createBodyForPublishedResume() {
        if (cvData.value == null || cvData.value?.id == null) {
            isLoading.value = false
            apiV3Error.value = ApiV3Error(
                "",
                "Для публикации резюме нужно указать личные данные и пожелания к работе"
            )
            return
        }
        isLoading.value = true
        // Respond only when publishing together with a response. For example, vacancyId 42 with
        // isPublishAndResponse true gives 42, while vacancyId -1 or isPublishAndResponse false
        // gives null.
        val vacancyId = cvViewModelData.vacancyId.takeIf { it != -1 && isPublishAndResponse }
        // On the respond branch the vacancy response is sent, the response counter is increased,
        // and the vacancy's response is fetched and cached on the main thread. The chain then
        // returns to io and passes the original publish response through.
        compositeDisposable += cvUseCase.publishCv(cvData.value!!.id!!)
            .flatMap { response ->
                val cvId = response.response!!.resumeId.toInt()
                when (vacancyId) {
                    null -> Single.just(response)

                    else -> vacancyUseCase.respondWithCv(vacancyId, cvId, null)
                        .doOnSuccess { increaseUserResponseCountScenario() }
                        .flatMap { loadResponse(vacancyId) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess { result ->
                            result.value?.let {
                                // The cache key is cvViewModelData.vacancyId, which equals
                                // vacancyId on this branch.
                                vacancyResponseAddUseCase(cvViewModelData.vacancyId, it)
                            }
                        }
                        .observeOn(Schedulers.io())
                        .map { response }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    simpleErrorListener(it)
                    val apiV3Error = ApiErrorProcessor.extractV3CvError(it)
                    apiV3Error?.let { sendAnalyticsPublishCvError(it) }
                },
                onSuccess = {
                    if (it.response!!.error != null) {
                        // The server reported an error inside a successful response. Its text is
                        // shown and no analytics are sent.
                        isLoading.value = false
                        apiV3Error.value = ApiV3Error("", it.response!!.error!!)
                    } else {
                        // Success refreshes the handler's CV and clears the personal and wishes
                        // highlights before the analytics run.
                        val resumeId = it.response!!.resumeId.toInt()
                        isLoading.value = false
                        editCvHandler.updateCvById()
                        resetColorModule()
                        //Успешное создание анкеты
                        sendAnalyticsCreateCv(resumeId)
                        //Успешное создание анкеты с откликом
                        if (this.isPublishAndResponse) {
                            sendAnalyticsSuccessRespond(resumeId)
                            //После регистрации
                            if (cvViewModelData.isAfterRegistration) {
                                sendAnalyticsCreateCvAfterRegistration(resumeId)
                                sendAnalyticsSuccessRespondAfterRegistration()
                            }
                            // vacancyId is null here when no response was sent. Only a non-null
                            // id is posted, which triggers switchMap and the motivation scenario.
                            vacancyId?.let { responseToVacancy.value = it }
                        }
                    }
                }
            )
    }

    /**
     * Asks for the vacancy with its "response" expansion and wraps the possibly absent response in
     * Optional, because an RxJava 2 Single cannot emit null.
     */
    private fun loadResponse(vacancyId: Int): Single<Optional<DataSearchResponse>> {
        return vacancyUseCase.getVacancy(vacancyId, listOf("response"))
            .map { it.toDataModel().response.asOptional() }
    }

    /**
     * The analytics senders below build their parameters from vacancyIdParams, optionally
     * resume_id, and searchIdParams.
     */
    private fun sendAnalyticsCreateCv(resumeId: Int) {
        analyticWrapper.logEvent(TAG, "CREATE-RESUME-FORM_SUCCESS_CREATE-RESUME", vacancyIdParams + ("resume_id" to resumeId))
    }
    private fun sendAnalyticsSaveCv(resumeId: Int) {
        analyticWrapper.logEvent(TAG, "FILL-RESUME-FORM_SUCCESS_SAVE-RESUME", vacancyIdParams + ("resume_id" to resumeId))
    }
    private fun sendAnalyticsCreateCvAfterRegistration(resumeId: Int) {
        analyticWrapper.logEvent(TAG, "REGISTRATION-FORM_SUCCESS_CREATE-RESUME", vacancyIdParams + ("resume_id" to resumeId) + searchIdParams)
    }
    private fun sendAnalyticsPublishCvError(apiV3Error: ApiV3Error) {
        analyticWrapper.logEvent(TAG, "FILL-RESUME-FORM_SHOW_ERRORS", getVacancyCvParams() + ("errors" to apiV3Error.toAnalyticsString()))
    }
    private fun sendAnalyticsShowPage() {
        analyticWrapper.logEvent(TAG, "FILL-RESUME-FORM_SHOW_PAGE", getVacancyCvParams())
    }
    private fun sendAnalyticsCreateResume() {
        analyticWrapper.logEvent(TAG, "FILL-RESUME-FORM_CLICK_SUBMIT", getVacancyCvParams())
    }

    private fun sendAnalyticsSuccessRespond(resumeId: Int) {
        analyticWrapper.logEvent(TAG, "FILL-RESUME-FORM_SUCCESS_RESPONSE", vacancyIdParams + ("resume_id" to resumeId))
    }

    private fun sendAnalyticsSuccessRespondAfterRegistration() {
        // The explicit vacancy_id pair is added after vacancyIdParams and so overrides it. Unlike
        // vacancyIdParams, it is sent even when the id is 0 or -1.
        analyticWrapper.logEvent(TAG, "REGISTRATION-FORM_SUCCESS_RESPONSE", vacancyIdParams + ("vacancy_id" to cvViewModelData.vacancyId) + searchIdParams)
    }

    /**
     * Sends the event only on the first form click.
     */
    private fun sendAbAnalyticsClickForm() {
        if (!isSencClickForm) {
            isSencClickForm = true
            analyticWrapper.logEvent(TAG, "FILL-RESUME-FORM_CLICK_FORM", getVacancyCvParams())
        }
    }

    /**
     * Adds resume_id only for a positive cvId. For example, cvId 15 with vacancyId 42 gives
     * {vacancy_id=42, resume_id=15}, while cvId -1 gives just the vacancy parameters.
     */
    private fun getVacancyCvParams(): Map<String, Any> {
        return cvViewModelData.cvId?.takeIf { it > 0 }?.let {
            vacancyIdParams + ("resume_id" to it)
        } ?: vacancyIdParams
    }
}
