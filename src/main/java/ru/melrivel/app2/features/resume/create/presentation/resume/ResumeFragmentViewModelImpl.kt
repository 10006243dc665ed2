/*
 * Drives the resume screen from the SoltaRa data it is opened with: init subscribes to the resume
 * id, the published flag and saves to the resume storage, then loads the resume. The fragment
 * reads the screen state through the LiveData getters and reports clicks back. Clicks either
 * navigate through the coordinator or run an Rx chain through runForResume, which resolves or
 * creates the resume id, shows loading and routes failures to errorData. hasResumeId and published
 * mirror the streams, and the menu, publishIfNeeded and respond read them. initDataEvent carries
 * the resume to render, both after the load and after each later save.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import autoresponse.AutoresponseInteractor
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import messages.AutoresponseMessageSource
import repository.ResumeListRepository
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.components.models.image.Image
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.shared.repository.message.MessageType as ResMessageType
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.WishWorkData
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.components.utils.imageToBase64
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeAction
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeMenuAction
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeMenuState
import ru.melrivel.app2.features.resume.create.domain.scenario.GetAndSaveResumeScenario
import ru.melrivel.app2.features.resume.create.domain.scenario.GetOrCreateResumeIdScenario
import ru.melrivel.app2.features.resume.create.domain.scenario.EmptyPositionException
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateAndSaveResumePositionScenario
import ru.melrivel.app2.features.resume.create.domain.usecase.GetInitialResumeDataUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.file.CheckResumeUploadFileUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.file.ResumeUploadFileStatus
import ru.melrivel.app2.features.resume.create.domain.usecase.main.GetResumeIdUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetPublishedUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetResumeIdUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetResumeImageUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetResumeUserPositionUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetWishWorkUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnEducationUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnExperienceUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnResumeIdUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnResumePublishedUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnResumeUserImageUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnResumeUserUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnWishWorkUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.DeleteResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.DuplicateResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumePhotoUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.PublishResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.RepublishResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeBlocksUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeImageUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeUseCase
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.resume.domain.models.SoltaRaData
import ru.melrivel.app2.shared.resume.domain.scenario.CheckResumeCreateLimitUseCase
import ru.melrivel.app2.shared.scenarios.IncreaseUserResponseCountScenario
import ru.melrivel.app2.shared.usecase.browser.LaunchCustomTabsUseCase
import ru.melrivel.app2.shared.usecase.message.SendResMessageUseCase
import ru.melrivel.app2.shared.usecase.profile.ReloadProfileEventUseCase
import ru.melrivel.app2.shared.usecase.response.CreateResponseUseCase
import ru.melrivel.app2.shared.usecase.responsecount.IncreaseResponseCountUseCase
import ru.melrivel.app2.shared.usecase.site.GetSiteUrlUseCase
import ru.melrivel.app2.shared.usecase.takefile.TakeCameraImageUseCase
import ru.melrivel.app2.shared.usecase.takefile.TakeGalleryImageUseCase
import java.util.Optional
import storage.ResumeStorage

/**
 * The resume screen: loads the resume into the shared resume data (or, for a new resume, the
 * user's profile data), shows its blocks and menu, opens the block editors and runs the screen's
 * action (publish, update, response or autoresponse) for the flow it was opened with.
 */
class ResumeFragmentViewModelImpl(
    val soltaRa: SoltaRaData,
    private val sourceId: String?,
    private val getResumeId: GetResumeIdUseCase,
    private val getAndSaveResume: GetAndSaveResumeScenario,
    private val getInitialResumeData: GetInitialResumeDataUseCase,
    private val updateResumeBlocks: UpdateResumeBlocksUseCase,
    private val setResumeId: SetResumeIdUseCase,
    subscribeOnResumeId: SubscribeOnResumeIdUseCase,
    subscribeOnExperience: SubscribeOnExperienceUseCase,
    subscribeOnEducation: SubscribeOnEducationUseCase,
    subscribeOnResumePublished: SubscribeOnResumePublishedUseCase,
    private val setPublished: SetPublishedUseCase,
    private val subscribeOnResumeUserImage: SubscribeOnResumeUserImageUseCase,
    private val coordinator: CreateResumeCoordinator,
    private val takeCameraImage: TakeCameraImageUseCase,
    private val takeGalleryImage: TakeGalleryImageUseCase,
    private val setResumeImage: SetResumeImageUseCase,
    private val getResumePhoto: GetResumePhotoUseCase,
    private val updateResumeImage: UpdateResumeImageUseCase,
    private val launchCustomTabs: LaunchCustomTabsUseCase,
    private val getSiteUrl: GetSiteUrlUseCase,
    private val getOrCreateResumeId: GetOrCreateResumeIdScenario,
    private val subscribeOnWishWork: SubscribeOnWishWorkUseCase,
    private val duplicateResume: DuplicateResumeUseCase,
    private val updateAndSaveResumePosition: UpdateAndSaveResumePositionScenario,
    private val publishResume: PublishResumeUseCase,
    private val deleteResume: DeleteResumeUseCase,
    private val republishResume: RepublishResumeUseCase,
    private val createResponse: CreateResponseUseCase,
    private val updateResume: UpdateResumeUseCase,
    private val subscribeOnResumeUser: SubscribeOnResumeUserUseCase,
    private val autoresponseInteractor: AutoresponseInteractor,
    private val messageSource: AutoresponseMessageSource,
    private val checkResumeCreateLimit: CheckResumeCreateLimitUseCase,
    private val resumeListRepository: ResumeListRepository,
    private val context: Context,
    private val checkResumeUploadFile: CheckResumeUploadFileUseCase,
    private val sendResMessage: SendResMessageUseCase,
    private val increaseResponseCount: IncreaseResponseCountUseCase,
    private val increaseUserResponseCount: IncreaseUserResponseCountScenario,
    private val setResumeUserPosition: SetResumeUserPositionUseCase,
    private val setWishWork: SetWishWorkUseCase,
    private val reloadProfileEvent: ReloadProfileEventUseCase,
    private val resumeStorage: ResumeStorage,
) : BaseViewModelImpl(), ResumeFragmentViewModel {

    // One-shot event with the resume to render, set after the load and again after each save in
    // the storage.
    private val initDataEvent = SingleLiveEvent<Resume>()

    // Errors end the stream with an empty list, and LATEST keeps only the newest list when the
    // observer lags. Through toLiveData the value is filled only while an observer is active, so
    // before that it is null and the click handlers below ignore clicks.
    private val workExperience: LiveData<List<DataCvExperience>> = subscribeOnExperience()
        .toFlowable(BackpressureStrategy.LATEST)
        .onErrorReturn { emptyList() }
        .toLiveData()

    // Same pattern as the experience list: an error yields an empty list, and the value stays null
    // until the LiveData is observed.
    private val educations: LiveData<List<DataEducation>> = subscribeOnEducation()
        .toFlowable(BackpressureStrategy.LATEST)
        .onErrorReturn { emptyList() }
        .toLiveData()

    // Event carrying whether the menu may open, which is true only once the resume has an id.
    private val resumeMenu = SingleLiveEvent<Boolean>()

    // The menu state follows the published flag; after an error it falls back to the state of an
    // unpublished resume.
    private val resumeOptions: LiveData<ResumeMenuState> = subscribeOnResumePublished()
        .map { ResumeMenuState(it) }
        .toFlowable(BackpressureStrategy.LATEST)
        .onErrorReturn { ResumeMenuState(false) }
        .toLiveData()

    // Asks the fragment to confirm unpublishing or deleting; the work itself runs only in
    // onAcceptUnpublish or onAcceptDelete.
    private val resumeMenuAction = SingleLiveEvent<ResumeMenuAction>()

    /**
     * The action of the screen's main button; ResumeActionStateUpdater writes it.
     */
    val resumeActionState = MutableLiveData<ResumeAction>()

    // Sent before the coordinator closes the screen, so the fragment can react first.
    private val closeResume = SingleLiveEvent<Unit>()
    private val resumeDuplicated = SingleLiveEvent<Unit>()

    // Starts from whether the flow came with an id, then follows the resume id stream subscribed
    // in init.
    private var hasResumeId = soltaRa.resumeId != null
    // Stays false until the published stream emits; publishIfNeeded and publish depend on it.
    private var published = false

    init {
        // The stream emits an Optional id; isPresent becomes hasResumeId on the main thread.
        disposables.add(
            subscribeOnResumeId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = ResumeIdErrorLogger, onNext = { hasResumeId = it.isPresent })
        )
        // Only the common flow looks at the published flag: publish until published, then update.
        disposables.add(
            subscribeOnResumePublished()
                .doOnNext { published = it }
                .map { isPublished ->
                    when (soltaRa) {
                        is SoltaRaData.Response -> ResumeAction.RESPONSE
                        is SoltaRaData.Autoresponse -> ResumeAction.AUTORESPONSE
                        else -> if (isPublished) ResumeAction.UPDATE else ResumeAction.PUBLISH
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = ResumeActionErrorLogger, onNext = ResumeActionStateUpdater(this))
        )
        // In the autoresponse flow, the fields the autoresponse needs are handed to its repository
        // before anything is loaded.
        if (soltaRa is SoltaRaData.Autoresponse) {
            autoresponseInteractor.repository.updateAutoresponseRequiredFields(soltaRa.autoresponseRequiredFieldsInResume)
        }
        // An editor's save lands in the resume data: the screen shows the resume as it then stands
        viewModelScope.launch {
            // drop(1) skips the first value the storage emits, so only later saves replace the
            // event. The copy keeps workRegions and currencySign from the resume shown last, and
            // they are null when nothing has been shown yet.
            resumeStorage.getSoltaRa().drop(1).collect { edited ->
                initDataEvent.value = edited.copy(workRegions = initDataEvent.value?.workRegions, currencySign = initDataEvent.value?.currencySign)
            }
        }
        // Runs last, after all fields and subscriptions above are set up.
        loadResume()
    }

    /**
     * A known resume is fetched and stored in the resume data; a new one starts from the user's
     * profile data.
     */
    private fun loadResume() {
        // With an id, say 42, the id is stored first and the resume 42 is fetched and saved.
        // Without an id, the user's initial data fills the blocks once it arrives.
        val resumeId = soltaRa.resumeId
        val request: Single<Resume> = if (resumeId != null) {
            setResumeId(resumeId)
            getAndSaveResume(resumeId)
        } else {
            getInitialResumeData().doOnSuccess { updateResumeBlocks(it) }
        }
        // Loading is shown on the calling thread before the request is subscribed; both outcomes
        // clear it.
        isLoading.value = true
        disposables.add(
            request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        isLoading.value = false
                        errorData.value = it
                    },
                    onSuccess = {
                        isLoading.value = false
                        initDataEvent.value = it
                        trackEvent(EVENT_SHOW_PAGE, sourceId.orEmpty(), resumeParams())
                    }
                )
        )
    }

    // Analytics params: resume id 42 gives {"resume_id": 42}, and no id gives an empty map.
    private fun resumeParams(): Map<String, Any> =
        getResumeId()?.let { mapOf("resume_id" to it) }.orEmpty()

    /**
     * Runs [action] for the resume id (the resume is created first when it has none yet), with
     * loading shown, and calls [onComplete] on the main thread.
     */
    private fun runForResume(action: (Int) -> Completable, onComplete: () -> Unit) {
        // A failure in creating the id and a failure in the action both reach onError, and loading
        // is cleared on either path.
        isLoading.value = true
        disposables.add(
            getOrCreateResumeId()
                .flatMapCompletable(action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        isLoading.value = false
                        errorData.value = it
                    },
                    onComplete = {
                        isLoading.value = false
                        onComplete()
                    }
                )
        )
    }

    // Exposes the one-shot resume event to the fragment as read-only LiveData.
    override fun getInitDataEvent(): LiveData<Resume> = initDataEvent

    override fun getWorkExperience(): LiveData<List<DataCvExperience>> = workExperience

    override fun getEducations(): LiveData<List<DataEducation>> = educations

    override fun getResumeMenu(): LiveData<Boolean> = resumeMenu

    override fun getResumeOptions(): LiveData<ResumeMenuState> = resumeOptions

    override fun getResumeMenuAction(): LiveData<ResumeMenuAction> = resumeMenuAction

    // Returns the public mutable state as plain LiveData, so the fragment cannot write to it.
    override fun getResumeAction(): LiveData<ResumeAction> = resumeActionState

    override fun getCloseResume(): LiveData<Unit> = closeResume

    override fun getResumeDuplicated(): LiveData<Unit> = resumeDuplicated

    /**
     * Opens the current photo full screen; without a photo nothing opens.
     */
    override fun onAvatarClick() {
        // first(Optional.empty()) takes the current image, or an empty value if the stream
        // completes without one. The URL falls back from original to medium to small size.
        disposables.add(
            subscribeOnResumeUserImage()
                .first(Optional.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { it.printStackTrace() }, onSuccess = { image ->
                    val photo = image.orElse(null)
                    val url = photo?.urlOriginal ?: photo?.urlMedium ?: photo?.urlSmall
                    if (url != null) coordinator.showImage(url, null)
                })
        )
    }

    override fun onClickBack() {
        // The close event is sent before navigation, so the fragment sees it while it is still
        // shown.
        closeResume.value = Unit
        coordinator.closeResume()
    }

    override fun onAdditionalDataClick() {
        coordinator.showAdditional()
    }

    override fun onClickSettings() {
        coordinator.showSetting()
    }

    /**
     * The menu acts on a saved resume, so it opens only once the resume has an id.
     */
    override fun onClickMenu() {
        // The fragment gets false while the resume has no id and decides from that.
        resumeMenu.value = hasResumeId
    }

    override fun onClickUpdate() {
        // Republishes, then reloads the profile and shows a success message.
        runForResume({ republishResume(it) }) {
            reloadProfileEvent()
            messageSource.showMessage(R.string.autoresponse_republish_resume, MessageType.SUCCESS)
        }
    }

    /**
     * Duplicates only while the user is under the resume limit; the copy is then opened.
     */
    override fun onClickDuplicate() {
        // Without a resume id nothing happens.
        val resumeId = getResumeId() ?: return
        uiJob(onError = { errorData.value = it }) {
            // The current number of resumes is passed to the limit check, and the duplication runs
            // inside its block.
            val resumesCount = resumeListRepository.getResumeList().size
            checkResumeCreateLimit(resumesCount) {
                isLoading.value = true
                disposables.add(
                    duplicateResume(resumeId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = {
                                isLoading.value = false
                                errorData.value = it
                            },
                            onSuccess = { duplicatedResumeId ->
                                isLoading.value = false
                                refreshResumeList()
                                trackEvent(EVENT_DUPLICATE, sourceId.orEmpty(), resumeParams())
                                resumeDuplicated.value = Unit
                                coordinator.showDuplicatedResume(duplicatedResumeId)
                            }
                        )
                )
            }
        }
    }

    override fun onClickUnpublish() {
        // Only asks for confirmation; onAcceptUnpublish does the work.
        resumeMenuAction.value = ResumeMenuAction.UNPUBLISH
    }

    override fun onClickDelete() {
        // Only asks for confirmation; onAcceptDelete does the work.
        resumeMenuAction.value = ResumeMenuAction.DELETE
    }

    override fun onMainDataClick() {
        coordinator.showEditGeneralInfo()
    }

    // A position past the end, or a list not loaded yet, is ignored.
    override fun onWorkExperienceClicked(position: Int) {
        // The experience editor looks the entry up by its place in the list, not by its id
        workExperience.value?.getOrNull(position) ?: return
        coordinator.openExperience(position)
    }

    override fun onAddWorkExperienceClicked() {
        // null tells the experience editor to add a new entry.
        coordinator.openExperience(null)
    }

    override fun onEducationClicked(position: Int) {
        // The education editor, too, takes the entry by its place in the list (an added one has no id yet)
        educations.value?.getOrNull(position) ?: return
        coordinator.showEducation(position)
    }

    override fun onAddEducationClicked() {
        // null tells the education editor to add a new entry.
        coordinator.showEducation(null)
    }

    override fun onWorkWishesClick() {
        coordinator.showPosition()
    }

    override fun onSkillsClick() {
        coordinator.showProfessionalSkills()
    }

    override fun onClickAction(action: ResumeAction) {
        // The action comes from the fragment, which shows the value in resumeActionState.
        when (action) {
            // Publishing refreshes the resume list, reloads the profile and closes the screen; a
            // resume with no position fails with EmptyPositionException into errorData.
            ResumeAction.PUBLISH -> runForResume({ publish(it) }) {
                refreshResumeList()
                // the profile lists the published resume
                reloadProfileEvent()
                coordinator.closeResume()
            }
            // Update is the same republish as the menu's update.
            ResumeAction.UPDATE -> onClickUpdate()
            ResumeAction.RESPONSE -> respond()
            // The autoresponse is set up on a published resume by the screen that opened this one.
            ResumeAction.AUTORESPONSE -> runForResume({ publishIfNeeded(it) }) {
                refreshResumeList()
                coordinator.closeResume()
            }
        }
    }

    // For example, when the flag is already true, this completes at once without a request.
    private fun publishIfNeeded(resumeId: Int): Completable =
        if (published) Completable.complete() else publish(resumeId)

    /**
     * A resume without a position is not published; the local flag changes after the server
     * accepts the publication.
     */
    private fun publish(resumeId: Int): Completable =
        subscribeOnWishWork()
            .first(WishWorkData())
            .flatMapCompletable { data ->
                if (data.position == null) Completable.error(EmptyPositionException()) else publishResume(resumeId)
            }
            .doOnComplete { setPublished(true) }

    /**
     * Responds to the vacancy of the response flow with this resume, publishing it first when it
     * is not published yet.
     */
    private fun respond() {
        // Outside the response flow this does nothing.
        val response = soltaRa as? SoltaRaData.Response ?: return
        // Set inside the action to the id runForResume resolved, and read only after completion,
        // so the analytics name the resume actually used.
        var respondedResumeId: Int? = null
        // Steps run in order: publish if needed, create the response, then raise the counts; a
        // failure at any step stops the later ones.
        runForResume({ resumeId ->
            respondedResumeId = resumeId
            // the counts (Room) go up off the main thread, with the rest of the response's work
            publishIfNeeded(resumeId).andThen(createResponse(response.vacancyId, resumeId))
                .doOnComplete { increaseResponseCount(response.vacancyId); increaseUserResponseCount() }
        }) {
            // For example, source params {"a":1}, vacancy 7 and resume 42 give {"a":1,
            // "vacancy_id":7, "resume_id":42}. Recommendation and additional params are added only
            // when present, and these keys overwrite source keys of the same name.
            val params = response.sourceParams?.params.orEmpty().toMutableMap().also {
                it["vacancy_id"] = response.vacancyId
                respondedResumeId?.let { id -> it["resume_id"] = id }
                response.recommendationId?.let { id -> it["recommendation_id"] = id }
                response.additionalParams?.let { additional -> it["additionally"] = additional.params }
            }
            // A flow that already had a resume counts as filling one, otherwise as creating one.
            trackEvent(if (response.resumeId != null) EVENT_FILL_RESPONSE else EVENT_CREATE_RESPONSE, sourceId.orEmpty(), params)
            // Sent on every successful response, next to the fill or create event.
            trackEvent(EVENT_RESPONSE, sourceId.orEmpty(), params)
            refreshResumeList()
            messageSource.showMessage(R.string.response_success, MessageType.SUCCESS)
            // The response flow is closed rather than just this screen.
            coordinator.closeResponse(null)
        }
    }

    override fun onClickShowOnSite() {
        // Resume 42 opens getSiteUrl() + "my-resume/edit/42"; failures in getting the URL or
        // launching the tab go to errorData.
        val resumeId = getResumeId() ?: return
        uiJob(onError = { errorData.value = it }) {
            launchCustomTabs(getSiteUrl() + SITE_EDIT_PATH + resumeId, R.color.head_primary)
        }
    }

    override fun onAcceptDelete() {
        val resumeId = getResumeId() ?: return
        // The action deletes the id read above and does not use the id that runForResume resolves.
        runForResume({ deleteResume(resumeId) }) {
            // The stored id is cleared before the list refresh and the close.
            setResumeId(null)
            refreshResumeList()
            closeResume.value = Unit
            coordinator.closeResume()
        }
    }

    /**
     * Sends only the cleared published flag; the local flag changes after the server accepts it.
     */
    override fun onAcceptUnpublish() {
        // Sends only the cleared flag.
        runForResume({ resumeId ->
            updateResume(Resume(published = false), resumeId).doOnComplete { setPublished(false) }
        }) {
            refreshResumeList()
        }
    }

    override fun onGetCameraImageClick(image: Image?) {
        // image is the current photo, put back if the upload fails.
        takeImage(takeCameraImage(), image)
    }

    override fun onGetGalleryImageClick(image: Image?) {
        takeImage(takeGalleryImage(), image)
    }

    override fun onDeleteImageClick(image: Image?) {
        // Sends a null image, and the local photo is cleared only after the server accepts it.
        runForResume({ resumeId ->
            updateResumeImage(resumeId, null).doOnComplete { setResumeImage(null) }
        }) {}
    }

    override fun onPositionClick(positionId: String?) {
        // A known position id opens the suggester with it directly.
        if (positionId != null) {
            coordinator.showWantedPositionSuggestr(positionId)
            return
        }
        // Otherwise the user's current position is used; an empty stream or an error opens the
        // suggester with null.
        disposables.add(
            subscribeOnResumeUser()
                .firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { coordinator.showWantedPositionSuggestr(null) },
                    onComplete = { coordinator.showWantedPositionSuggestr(null) },
                    onSuccess = { coordinator.showWantedPositionSuggestr(it.position) }
                )
        )
    }

    /**
     * The chosen position is shown at once and saved with the rest of the wanted work; a failed
     * save puts the previous wanted work back.
     */
    override fun onPositionSpecified(positionId: String?) {
        // A null choice is ignored and nothing is saved.
        if (positionId == null) return
        isLoading.value = true
        disposables.add(
            subscribeOnWishWork()
                .first(WishWorkData())
                .flatMapCompletable { previous ->
                    val data = previous.copy(position = positionId)
                    setWishWork(data)
                    setResumeUserPosition(positionId)
                    // Like runForResume, this may create the resume first so the position has a
                    // resume to be saved to.
                    getOrCreateResumeId()
                        .flatMapCompletable { resumeId -> updateAndSaveResumePosition(resumeId, data) }
                        .doOnError {
                            setWishWork(previous)
                            setResumeUserPosition(previous.position)
                        }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        isLoading.value = false
                        errorData.value = it
                    },
                    onComplete = { isLoading.value = false }
                )
        )
    }

    // The source signals failure either as a Single error or as a failed Result, and both reach
    // errorData; only a successful Result goes on to onImageTaken.
    private fun takeImage(source: Single<Result<Uri>>, previous: Image?) {
        disposables.add(
            source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        it.printStackTrace()
                        errorData.value = it
                    },
                    onSuccess = { result ->
                        result.onSuccess { onImageTaken(it, previous) }
                        result.exceptionOrNull()?.let { errorData.value = it }
                    }
                )
        )
    }

    /**
     * Only a valid file is uploaded; the photo the server then reports is stored, and a failed
     * upload puts the previous photo back.
     */
    private fun onImageTaken(uri: Uri, previous: Image?) {
        // A valid file is encoded to Base64 inside a coroutine-backed Single, uploaded, and then
        // the photo is fetched back from the server, so what is stored is the server's version.
        when (val status = checkResumeUploadFile(uri.toString())) {
            is ResumeUploadFileStatus.Valid -> runForResume({ resumeId ->
                rxSingle { uri.imageToBase64(context) { uri.toString() } }
                    .flatMapCompletable { updateResumeImage(resumeId, it) }
                    .andThen(getResumePhoto(resumeId))
                    .doOnSuccess { setResumeImage(it.orElse(null)) }
                    .doOnError { setResumeImage(previous) }
                    .ignoreElement()
            }) {}
            is ResumeUploadFileStatus.UnsupportedExtension -> {
                val extension = status.extension
                // Without a known extension, the message that has no extension argument is sent.
                if (extension == null) {
                    sendResMessage(R.string.file_extension_error_nullable, ResMessageType.ERROR)
                } else {
                    sendResMessage(R.string.file_extension_error, ResMessageType.ERROR, extension)
                }
            }
            is ResumeUploadFileStatus.Oversize -> sendResMessage(R.string.file_size_error, ResMessageType.ERROR, 5)
        }
    }

    /**
     * The user's resume list changed (published, deleted, copied, responded with); it is fetched
     * again.
     */
    private fun refreshResumeList() {
        // Refresh failures are only printed and do not reach the screen.
        uiJob(onError = { it.printStackTrace() }) {
            resumeListRepository.refresh()
        }
    }

    // The site edit path and the analytics event names passed to trackEvent.
    private companion object {
        const val SITE_EDIT_PATH = "my-resume/edit/"
        const val EVENT_SHOW_PAGE = "EDIT-RESUME-FORM_SHOW_PAGE"
        const val EVENT_DUPLICATE = "DUPLICATE-FORM_SUCCESS_CREATE-RESUME"
        const val EVENT_FILL_RESPONSE = "FILL-RESUME-FORM_SUCCESS_RESPONSE"
        const val EVENT_CREATE_RESPONSE = "CREATE-RESUME-FORM_SUCCESS_RESPONSE"
        const val EVENT_RESPONSE = "APP_SUCCESS_RESPONSE"
    }
}
