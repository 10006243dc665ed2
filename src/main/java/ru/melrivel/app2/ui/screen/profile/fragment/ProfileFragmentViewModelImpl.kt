/*
 * Backs the profile screen: it loads the user's profile and a short list of their CVs, keeps
 * per-CV counters current from a feedback bus, changes the avatar and sends navigation to the
 * profile, resume and wizard coordinators. Screen state lives in LiveData fields and in the
 * inherited isLoading, errorData and apiV3Error, and each Rx subscription is added to
 * compositeDisposable. A profile load runs a background chain that ends on the main thread.
 * loadData adds a one-time wizard launch on top of it. An avatar change runs photo upload, then
 * avatar update, then a full reload.
 */
package ru.melrivel.app2.ui.screen.profile.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import profilefunctions.InitScheduleFilterScenarioFactory
import profilefunctions.ProfileLoadFlatMapFunction
import profilefunctions.PublishCvErrorConsumer

import profileobservers.ApiErrorObserver

import npscallables.NpsEnabledCallable

import avatarcallables.AvatarUpdateCallable

import cvconsumers.EditCvSuccessConsumer

import profilemappers.ProfileMapper

import cvfunctions.CvsLoadFunction

import loadingactions.ProfileLoadingFinallyAction

import lookupfunctions.SubscriptionsLookupFunction

import java.util.Date

import ru.melrivel.app2.R
import ru.melrivel.app2.components.dateformatter.ageInYears
import ru.melrivel.app2.components.managers.resource.ResourcesManager
import ru.melrivel.app2.components.models.cv.DataCvStatistics
import ru.melrivel.app2.components.models.cv.info.DataShortCvInfo
import ru.melrivel.app2.components.models.profile.DataProfile
import ru.melrivel.app2.components.models.wizard.WizardNavScreen
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3EditAvatarProfileRequest
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CvInfo
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.features.resume.wizard.domain.entity.WizardResultData
import ru.melrivel.app2.features.resume.wizard.domain.usecase.SubscribeToShowProfileCompleteResumeDialogUseCase
import ru.melrivel.app2.features.resume.wizard.navigation.WizardResumeCoordinator
import ru.melrivel.app2.shared.bus.feedback.ResumeFeedbackInfo
import ru.melrivel.app2.shared.bus.feedback.ResumeFeedbackInfoBus
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.firebase.service.tracemanager.TraceManager
import ru.melrivel.app2.shared.handlers.profile.UserProfileHandler
import ru.melrivel.app2.shared.mapper.cv.info.toDataModel
import ru.melrivel.app2.shared.mapper.profile.toDataModel
import ru.melrivel.app2.shared.scenarios.TakePhotoScenario
import ru.melrivel.app2.shared.usecase.auth.GetAuthDataUseCase
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.message.SendResMessageUseCase
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCase
import ru.melrivel.app2.shared.usecase.resume.ConvertEvleRenUseCase
import ru.melrivel.app2.shared.usecase.wizard.GetWizardResumeTestUseCase
import ru.melrivel.app2.shared.usecase.wizard.WizardOpenByUserUseCase
import ru.melrivel.app2.ui.screen.profile.navigation.ProfileCoordinator

/**
 * The showProfileCompleteResumeDialogUseCase parameter is not stored as a property; it is only
 * subscribed to once, in init.
 */
class ProfileFragmentViewModelImpl(
    private val stateHandle: SavedStateHandle,
    internal val profileUseCase: ProfileUseCase,
    internal val cvUseCase: CvUseCase,
    internal val authData: GetAuthDataUseCase,
    internal val profileHandler: UserProfileHandler,
    private val resumeInfoBus: ResumeFeedbackInfoBus,
    private val takePhotoScenario: TakePhotoScenario,
    internal val traceManager: TraceManager,
    private val profileCoordinator: ProfileCoordinator,
    private val cvCoordinator: CreateResumeCoordinator,
    private val getWizardResumeTestUseCase: GetWizardResumeTestUseCase,
    private val wizardOpenByUserUseCase: WizardOpenByUserUseCase,
    private val wizardResumeCoordinator: WizardResumeCoordinator,
    showProfileCompleteResumeDialogUseCase: SubscribeToShowProfileCompleteResumeDialogUseCase,
    private val sendResMessageUseCase: SendResMessageUseCase,
    private val convertEvleRenUseCase: ConvertEvleRenUseCase,
    private val resourcesManager: ResourcesManager,
) : BaseViewModelImpl(), ProfileFragmentViewModel {

    /**
     * updateAvatar reads the name from here, so it sends a null name if no profile has been
     * delivered yet.
     */
    override val profileData: MutableLiveData<DataProfile>
            by lazy { MutableLiveData<DataProfile>() }

    /**
     * onNewFeedbackInfo writes this list, and loadData reads it to decide whether the wizard may
     * offer responding.
     */
    override val cvsData: MutableLiveData<List<DataShortCvInfo>>
            by lazy { MutableLiveData<List<DataShortCvInfo>>() }

    /**
     * Emits once per event pushed by showProfileCompleteResumeDialogUseCase, so a screen rotation
     * does not show the dialog again.
     */
    override val showCompleteResumeDialog: SingleLiveEvent<WizardResultData>
            by lazy { SingleLiveEvent<WizardResultData>() }

    override val showErrorConvertEvleRenDialog: SingleLiveEvent<String>
            by lazy { SingleLiveEvent<String>() }

    /**
     * This observer is registered with observeForever, which is not tied to a lifecycle, so
     * onCleared must remove it or it keeps this ViewModel reachable.
     */
    private val profileObserver: ApiErrorObserver
            by lazy { ApiErrorObserver(this) }

    init {
        traceManager.profileScreenCanInteractTrace.start()
        profileHandler.getProfileData().observeForever(profileObserver)
        // Refreshes started by profileHandler pass no success callback, so unlike loadData they
        // never run the wizard check.
        profileHandler.setRefreshListener { loadProfile(it, null) }

        val observeNewFeedbackInfoDisposable = resumeInfoBus
            .observeMessages()
            .subscribeBy(onNext = ::onNewFeedbackInfo)
        compositeDisposable += observeNewFeedbackInfoDisposable

        val observeBusDisposable = showProfileCompleteResumeDialogUseCase()
            .subscribeBy(onError = { it.printStackTrace() }, onNext = showCompleteResumeDialog::setValue)
        compositeDisposable += observeBusDisposable
    }

    /**
     * If no CV list has been loaded yet, the event is dropped. Otherwise a new list is built and
     * assigned so observers get a fresh value. Example: for ids [5, 7] and a Views event for id 7,
     * only item 7 gets newViews = 0.
     */
    private fun onNewFeedbackInfo(info: ResumeFeedbackInfo) {
        cvsData.value?.let { cvsDataList ->

            // Reset the new views / new responses counter of the matching CV
            val newCvsData = cvsDataList.toMutableList()
            val index = newCvsData.indexOfFirst { it.id == info.id }
            // An id that is not in the list leaves every item unchanged, but the copied list is
            // still emitted.
            if (index != -1) {
                newCvsData[index] = when (info) {
                    is ResumeFeedbackInfo.Views -> newCvsData[index].copy(newViews = 0)
                    is ResumeFeedbackInfo.Feedback -> newCvsData[index].copy(newResponses = 0)
                }
            }

            cvsData.value = newCvsData
        }
    }

    /**
     * isLoading is set to the refresh flag, so a non-refresh load does not show the loading state.
     * subscribeOn(io) runs the callable, the first flatMap and the mapper in the background. From
     * the first observeOn onward, EditCvSuccessConsumer and the CV-loading flatMap are invoked on
     * the main thread, and the chain must still yield a DataProfile for onSuccess. On error,
     * apiV3Error is set only when a v3 API error can be extracted.
     */
    private fun loadProfile(refresh: Boolean, onProcessSuccess: ((DataProfile) -> Unit)?) {
        isLoading.value = refresh

        val observeProfileCompositeSingle = Single
            .fromCallable(NpsEnabledCallable(this))
            .flatMap(ProfileLoadFlatMapFunction(this, 0))
            .map(ProfileMapper.mapper)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(EditCvSuccessConsumer(this))
            .flatMap(CvsLoadFunction(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(ProfileLoadingFinallyAction(this))
            .subscribeBy(
                onError = { error ->
                    isLoading.value = false
                    errorData.value = error
                    val apiErrorData = ApiErrorProcessor.extractV3Error(error)
                    apiErrorData?.let { apiV3Error.value = it }
                },
                onSuccess = { dataProfile ->
                    onProcessSuccess?.invoke(dataProfile)
                    isLoading.value = false
                },
            )
        compositeDisposable += observeProfileCompositeSingle
    }

    /**
     * Goes through the same update request as an uploaded photo, with an empty avatar value.
     */
    override fun deleteAvatar() {
        updateAvatar("")
    }

    /**
     * The request pairs the current profile name with the new avatar value. On success, the
     * returned profile is pushed to profileHandler and then loadData reloads everything, which can
     * also trigger the wizard check.
     */
    private fun updateAvatar(avatar: String) {
        isLoading.value = true
        val requestModel = ApiV3EditAvatarProfileRequest(
            profileData.value?.name,
            avatar,
        )
        val loadProfileDisposable = Single
            .fromCallable(AvatarUpdateCallable(this))
            .flatMap(SubscriptionsLookupFunction(this, requestModel))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading.value = false
                    val apiErrorData = ApiErrorProcessor.extractV3Error(it)
                    apiErrorData?.let { apiV3Error.value = it }
                },
                onSuccess = {
                    isLoading.value = false
                    profileHandler.onProfileUpdated(it.response!!.toDataModel())
                    loadData()
                },
            )
        compositeDisposable += loadProfileDisposable
    }

    /**
     * The picked image is uploaded as form part "file" named "user_avatar.png". The hash the
     * scenario emits becomes the avatar value for updateAvatar, which sets isLoading again right
     * after it is cleared here.
     */
    private fun takePhotoAndUpload(resource: TakePhotoScenario.FileResource) {
        isLoading.value = true

        val takePhotoAndUploadDisposable = takePhotoScenario(
            fileResource = resource,
            uploadPathName = "file",
            uploadFileName = "user_avatar.png"
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading.value = false
                    errorData.value = it
                },
                onSuccess = { fileHash ->
                    isLoading.value = false
                    updateAvatar(fileHash)
                },
            )
        compositeDisposable += takePhotoAndUploadDisposable
    }

    override fun loadData(refresh: Boolean) {
        loadProfile(refresh) { dataProfile ->
            val needShowWizard = stateHandle.get<Boolean?>(SHOW_WIZARD_KEY)
                ?: getWizardResumeTestUseCase()
            if (needShowWizard) {
                val phoneNumber = dataProfile.phoneList?.firstOrNull()
                val dataWizard = wizardOpenByUserUseCase(
                    middleName = dataProfile.secondName,
                    firstName = dataProfile.name,
                    lastName = dataProfile.surname,
                    respondAllowed = !cvsData.value.isNullOrEmpty(),
                    age = dataProfile.birthDate?.ageInYears(Date()),
                )
                // Example: with no saved flag, the use case returns true and the screen is WIZARD,
                // so the flag is stored as false and later loads skip the wizard. If the screen is
                // anything else, nothing is stored and the check repeats on the next load.
                if (dataWizard.screen == WizardNavScreen.WIZARD) {
                    stateHandle[SHOW_WIZARD_KEY] = false
                    wizardResumeCoordinator.startWizardResume(dataWizard.data)
                }
            }
        }
    }

    /**
     * Without statistics, newResponses, newViews and vacancies become 0, while response and views
     * stay null.
     */
    internal fun ApiV3CvInfo.toShortCvInfo(statistics: DataCvStatistics?): DataShortCvInfo {
        return DataShortCvInfo(
            id = id,
            response = statistics?.responses,
            newResponses = statistics?.responsesNew ?: 0,
            views = statistics?.views,
            newViews = statistics?.viewsNew ?: 0,
            vacancies = statistics?.vacancies ?: 0,
            cvShort = cvShort.toDataModel(),
            isDraft = isDraft,
        )
    }

    override fun onCleared() {
        profileHandler.getProfileData().removeObserver(profileObserver)
        super.onCleared()
    }

    override fun onCompleteResumeClick(result: WizardResultData) {
        val vacancyId = result.vacancyId
        cvCoordinator.openResume(result.resumeId, vacancyId)
    }

    /**
     * A null id does nothing. The Int id is widened to Long for the request, and both outcomes are
     * handled by helper objects that receive this ViewModel.
     */
    override fun updateCvById(cvId: Int?) {
        cvId?.let {
            val disposable = cvUseCase.publishCv(cvId.toLong())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = PublishCvErrorConsumer(this),
                    onSuccess = InitScheduleFilterScenarioFactory(this)
                )
            compositeDisposable += disposable
        }
    }

    override fun onCvClicked(dataShortCvInfo: DataShortCvInfo) {
        // A missing id becomes -1 and is passed on as-is in both branches.
        val id = dataShortCvInfo.id ?: -1
        // A null isDraft counts as not a draft, so the CV opens directly without conversion.
        if (dataShortCvInfo.isDraft == true) {
            isLoading.value = true
            val disposable = convertEvleRenUseCase(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { error ->
                        val errorData = ApiErrorProcessor.extractV4Error(error)
                        val errorMessage = errorData?.globalError
                            ?: resourcesManager.getString(R.string.error_occurred)
                        showErrorConvertEvleRenDialog.postValue(errorMessage)
                        isLoading.value = false
                    },
                    onSuccess = {
                        cvCoordinator.openResume(resumeId = it)
                        isLoading.value = false
                    },
                )
            compositeDisposable += disposable
        } else {
            cvCoordinator.openResume(resumeId = id)
        }
    }

    override fun onTakeCameraPhotoClick() {
        takePhotoAndUpload(TakePhotoScenario.FileResource.CAMERA)
    }

    override fun onTakeGalleryPhotoClick() {
        takePhotoAndUpload(TakePhotoScenario.FileResource.GALLERY)
    }

    override fun onSettingClick() {
        profileCoordinator.openSettings()
    }

    /**
     * Calls openResume with no arguments, unlike the other two openResume calls, which pass a
     * resume id.
     */
    override fun openCvGraph() {
        cvCoordinator.openResume()
    }

    companion object {
        /**
         * Key in the SavedStateHandle that, once set to false, stops loadData from starting the
         * wizard again.
         */
        private const val SHOW_WIZARD_KEY = "SHOW_WIZARD"
    }

}
