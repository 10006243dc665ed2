/*
 * Runs the personal-info step of resume creation and editing, keeping the whole form as one
 * CreateResumeUserInfoState in SavedStateHandle under KEY_STATE and exposing it as LiveData. On
 * start it either keeps a restored form, loads the stored resume in an Edit flow, or prefills from
 * the profile while asking the server whether the email and first phone must be confirmed. Every
 * field handler rewrites that single state through updateState. Confirm clicks request a code and
 * route to code entry, and the verified callbacks clear the requirement. onSaveClicked blocks on
 * pending confirmations or missing fields, otherwise syncs the resume and moves to the next step.
 */
package ru.melrivel.app2.features.resume.createbysteps.presentation.userinfo

import analytics.trackEvent
import android.content.Intent
import app.network.api.ApiV4Service
import app.network3.ApiErrorParser
import messages.AutoresponseMessageSource
import app.resources.ResourceProvider
import io.reactivex.rxkotlin.plusAssign
import app.resume.sync.ResumeSyncUseCase
import locale.LocaleProvider
import resume.flow.ResumeDetailsHolder
import resume.flow.ResumeEducationHolder
import resume.flow.SoltaRaResultHandler
import resume.flow.ResumeLanguagesHolder
import resume.flow.ResumeSkillsHolder
import router.CreateResumeFlowRouterInput
import app.resume3.EditResumeGeneralData
import app.holders.VacancyHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxCompletable
import resume.userinfo.CreateResumeUserInfoViewModel
import ru.melrivel.app2.components.models.confirmation.ConfirmationResponseData
import ru.melrivel.app2.components.models.country.DataCountry
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.confirmation.ApiV4ContactConfirmationRequest
import ru.melrivel.app2.features.auth.domain.entity.login.SentLoginEntity
import ru.melrivel.app2.features.auth.domain.entity.login.TypeLogin as SentLoginType
import ru.melrivel.app2.components.models.login.TypeLogin
import ru.melrivel.app2.components.models.profile.DataCitizenShip
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.resume.Contacts
import ru.melrivel.app2.components.models.resume.ContactsData
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.resume.createbysteps.R
import ru.melrivel.app2.features.resume.createbysteps.domain.entity.CreateResumeRequiredStep
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.scenarios.confirmation.PhoneConfirmationScenario
import ru.melrivel.app2.captcha.CaptchaVerifyException

/**
 * Each handler changes the form only by copying the saved state object, so the UI observes one
 * value, and the form survives process recreation through the SavedStateHandle.
 */
internal class CreateResumeUserInfoViewModelImpl(
    private val stateHandle: SavedStateHandle,
    private val profileRepository: VacancyHolder,
    private val toaster: AutoresponseMessageSource,
    private val contactsApi: ApiV4Service,
    private val confirmationScenario: PhoneConfirmationScenario,
    private val router: CreateResumeFlowRouterInput,
    private val resumeSaver: ResumeSyncUseCase,
    private val resumeHolder: ResumeSkillsHolder,
    private val resourceManager: ResourceProvider,
    private val progressController: SoltaRaResultHandler,
    resumeLanguagesHolder: ResumeLanguagesHolder,
    private val flowRepository: ResumeDetailsHolder,
    private val resumeLoader: ResumeEducationHolder,
) : BaseViewModelImpl(), CreateResumeUserInfoViewModel {

    /**
     * A form restored after the process was recreated, once its prefill had finished: it is kept as
     * the user left it, not filled again.
     */
    private val isRestored = stateHandle.get<CreateResumeUserInfoState>(KEY_STATE)?.loading == false

    /**
     * A LiveData backed by the same saved-state key. Every write through stateHandle[KEY_STATE],
     * including those in updateState and in init, reaches observers of getState. The default
     * instance is used only when nothing was saved.
     */
    private val stateLiveData = stateHandle.getLiveData(KEY_STATE, CreateResumeUserInfoState())

    private val mailIntent by lazy { MutableLiveData<Intent>() }

    /**
     * One-shot event, so a picker opened by onGenderClicked is not shown again when an observer
     * re-subscribes.
     */
    private val genderPickerEvent = SingleLiveEvent<DataGender>()

    init {
        // isRestored was already read from the saved state during property initialisation, before
        // this write, so setting loading here does not change that check. Every branch below must
        // clear loading again, including its failure path.
        updateState { copy(loading = true) }

        // edit
        val flow = flowRepository.flowState.flowType

        // A restored form is kept. Else an Edit flow loads the stored resume by its id, and any
        // other flow prefills from the user profile.
        if (isRestored) {
            // A restored form already holds the user's values, so only the progress flag is reset
            // and nothing is loaded.
            updateState { copy(loading = false) }
        } else if (flow is CreateSoltaRaType.Edit) {
            // The resume is read off the main thread. runCatching turns any load failure into
            // null, so a failed load and an absent resume take the same path below.
            ioJob {
                val resume = runCatching { resumeLoader.store.loadResume(flow.resumeId) }.getOrNull()

                uiJob {
                    // When no resume comes back, the form stays empty with loading cleared, and
                    // progressController gets handleResult(true).
                    if (resume == null) {
                        updateState { copy(loading = false) }
                        this@CreateResumeUserInfoViewModelImpl.progressController.handleResult(true)
                    } else {
                        // The birthday is held as epoch millis, parsed from "yyyy-MM-dd". onSaveClicked
                        // formats it back with the same pattern.
                        val newState = CreateResumeUserInfoState(
                            name = resume.firstName,
                            surname = resume.surname,
                            birthday = resume.birthday?.let { LocaleProvider.parseDate(it, "yyyy-MM-dd") }?.time,
                            phone = resume.phone,
                            email = resume.email,
                            gender = resume.gender,
                            city = resume.city,
                            citizenship = resume.citizenship,
                        )

                        // Confirmation is required only when the stored contact explicitly says
                        // isConfirmed == false. A resume with no contacts, or no phone entry,
                        // gives false here, so no confirmation error can block saving.
                        val isPhoneNeedConfirmation =
                            resume.contacts?.phone?.isConfirmed == false
                        val isEmailNeedConfirmation =
                            resume.contacts?.email?.isConfirmed == false

                        // The whole state is replaced rather than merged, so any field written
                        // earlier in init is discarded. errorVisible starts false for both
                        // contacts until onSaveClicked turns it on.
                        stateHandle[KEY_STATE] = newState.copy(
                            loading = false,
                            phoneConfirmationState = ConfirmationState(isPhoneNeedConfirmation, false),
                            emailConfirmationState = ConfirmationState(isEmailNeedConfirmation, false),
                            contacts = resume.contacts,
                        )
                    }
                }
            }
        }
        // create
        else {
            // The create flow loads the profile, then checks the email and the first phone in
            // parallel with Single.zip. A failure of the profile load or of either check goes to
            // onError, which clears loading and leaves the form empty.
            val disposable = profileRepository.getVacancyProfile()
                .flatMap { profileData ->
                    Single.zip(
                        when (val email = profileData.email) {
                            // Without an email no request is made. A ready response with
                            // needConfirm = false stands in, so the zip still gets two values. The
                            // phone branch below does the same.
                            null -> Single.just(
                                ConfirmationResponseData(
                                    resumeContactId = null, pauseUntilNextAttempt = null, needConfirm = false
                                )
                            )
                            else -> checkContact(email)
                        },
                        when (val phone = profileData.phones?.firstOrNull()?.phoneNumber) {
                            // Only the first phone of the profile is used, both for the check and
                            // for the form.
                            null -> Single.just(
                                ConfirmationResponseData(
                                    resumeContactId = null, pauseUntilNextAttempt = null, needConfirm = false
                                )
                            )
                            else -> checkContact(phone)
                        },
                        { email, phone -> Triple(profileData, email, phone) }
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    updateState { copy(loading = false) }
                    ApiErrorParser.parse(it)?.let { apiV4ErrorResponse ->
                        apiV4Error.setValue(apiV4ErrorResponse)
                    } ?: errorMessage.setValue(R.string.error_unknown)
                }, onSuccess = {
                    val (profileData, emailConfirmation, phoneConfirmation) = it

                    val newState = CreateResumeUserInfoState(
                        name = profileData.name,
                        surname = profileData.surname,
                        birthday = profileData.birthDate?.time,
                        phone = profileData.phones?.firstOrNull()?.phoneNumber,
                        email = profileData.email,
                        gender = profileData.gender,
                        city = null,
                        citizenship = profileData.citizenship,
                    )

                    stateHandle[KEY_STATE] = newState.copy(
                        loading = false,
                        phoneConfirmationState = ConfirmationState(phoneConfirmation.needConfirm, false),
                        emailConfirmationState = ConfirmationState(emailConfirmation.needConfirm, false),
                        contacts = Contacts(
                            email = emailConfirmation.resumeContactId?.let {
                                // A contact entry is built only when the server returned a resume
                                // contact id. With a null id that contact stays null in Contacts.
                                // isConfirmed is the opposite of needConfirm, so a contact that
                                // still needs a code is stored as unconfirmed.
                                ContactsData(
                                    id = it,
                                    value = profileData.email,
                                    isConfirmed = emailConfirmation.needConfirm != true
                                )
                            },
                            phone = phoneConfirmation.resumeContactId?.let {
                                ContactsData(
                                    id = it,
                                    value = profileData.phones?.firstOrNull()?.phoneNumber,
                                    isConfirmed = phoneConfirmation.needConfirm != true
                                )
                            },
                        )
                    )
                })

            // The subscription is added to the base class's disposables, together with those made
            // by confirmContact and onSaveClicked.
            disposables += disposable
        }
    }

    override fun getToSendMessageToService(): LiveData<Intent> = mailIntent

    override fun getLoading(): LiveData<Boolean> = loadingLiveData

    override fun getGenderPickerEvent(): LiveData<DataGender> = genderPickerEvent

    /**
     * Whether the contact must be confirmed for the resume (v4 me/resume/contacts/confirmation.json
     * without a code and sending none); a confirmed one comes with its resume contact id.
     */
    private fun checkContact(contact: String): Single<ConfirmationResponseData> =
        contactsApi.confirmResumeContacts(ApiV4BaseRequest(ApiV4ContactConfirmationRequest(contact, null, null, false, false)))
            .map { ConfirmationResponseData(it.response.pauseUntilNextAttempt, it.response.resumeContactId, it.response.needConfirm == true) }

    /**
     * Called after phone code entry succeeds. It drops the phone requirement and its error, and
     * replaces the phone contact's id with day. If contacts or its phone entry is null, they stay
     * null and only the confirmation state changes.
     */
    override fun onPhoneVerified(day: Int) {
        // Every event in this class sends resume_id only when a resume exists. For example,
        // resumeId 42 gives mapOf("resume_id" to 42), and resumeId 0 gives an empty map.
        analyticsTracker.trackEvent(
            flowType = flowRepository.flowState.flowType,
            screen = "CreateResumeUserInfo",
            action = "CREATE-RESUME-FORM-PERSONAL_SUCCESS_CONFIRM-PHONE",
            params = resumeId.takeIf { it != 0 }?.let {
                mapOf("resume_id" to it)
            }.orEmpty()
        )
        toaster.show(R.string.entity_change_success_phone_confirmation)

        updateState {
            copy(
                phoneConfirmationState = ConfirmationState(isNeedConfirm = false, errorVisible = false),
                contacts = contacts?.copy(
                    phone = contacts.phone?.copy(id = day)
                )
            )
        }
    }

    override fun onCitizenshipClicked() {
        // The suggester gets the current country name, or null when no citizenship is set yet. The
        // choice comes back through onCitizenshipSelected.
        router.openCitizenshipSuggester(stateLiveData.value?.citizenship?.country?.name)
    }

    override fun onRegionSelected(region: DataRegion?) {
        // A null region clears the city, which save then sends as null.
        updateState { copy(city = region) }
    }

    override fun trackPageShown() {
        analyticsTracker.trackEvent(
            flowType = flowRepository.flowState.flowType,
            screen = "CreateResumeUserInfo",
            action = "CREATE-RESUME-FORM-PERSONAL_SHOW_PAGE",
            params = resumeId.takeIf { it != 0 }?.let {
                mapOf("resume_id" to it)
            }.orEmpty()
        )
    }

    /**
     * The value is epoch millis. onSaveClicked formats it as "yyyy-MM-dd" before syncing.
     */
    override fun onBirthDayChanged(birthday: Long) {
        updateState { copy(birthday = birthday) }
    }

    override fun onRelocationClicked() {
        // The choice comes back through onRegionSelected.
        router.openRegionSuggester(stateLiveData.value?.city?.name)
    }

    /**
     * Email counterpart of onPhoneVerified: it clears the email requirement and sets the email
     * contact's id to day.
     */
    override fun onMailVerified(day: Int) {
        // Same event name as the email branch of confirmContact, so both a server-side skip of the
        // code and a verified code are tracked alike.
        analyticsTracker.trackEvent(
            flowType = flowRepository.flowState.flowType,
            screen = "CreateResumeUserInfo",
            action = "CREATE-RESUME-FORM-PERSONAL_SUCCESS_CONFIRM-EMAIL",
            params = resumeId.takeIf { it != 0 }?.let {
                mapOf("resume_id" to it)
            }.orEmpty()
        )
        toaster.show(R.string.entity_change_success_email_confirmation)

        updateState {
            copy(
                emailConfirmationState = ConfirmationState(isNeedConfirm = false, errorVisible = false),
                contacts = contacts?.copy(
                    email = contacts.email?.copy(id = day)
                )
            )
        }
    }

    /**
     * The click is tracked even when the email is blank. In that case no request is made and the
     * state does not change.
     */
    override fun onConfirmEmailClicked() {
        analyticsTracker.trackEvent(
            flowType = flowRepository.flowState.flowType,
            screen = "CreateResumeUserInfo",
            action = "CREATE-RESUME-FORM-PERSONAL_CLICK_CONFIRM-EMAIL",
            params = resumeId.takeIf { it != 0 }?.let {
                mapOf("resume_id" to it)
            }.orEmpty()
        )
        stateLiveData.value?.email?.takeIf { it.isNotBlank() }?.let { confirmContact(it, TypeLogin.EMAIL) }
    }

    /**
     * email carries the contact value for both types, a phone number when login is PHONE. Email
     * goes straight to the API with both sending flags set. Phone goes through
     * confirmationScenario with isRepeat = true. Both yield a ConfirmationResponseData handled by
     * the shared branches below.
     */
    private fun confirmContact(email: String, login: TypeLogin) {
        updateState { copy(loading = true) }

        // The when is exhaustive over TypeLogin, so a new login type fails to compile until a
        // branch is added here and in the success handlers.
        disposables += when (login) {
            // a code is sent to the address (v4 me/resume/contacts/confirmation.json sending one)
            TypeLogin.EMAIL -> contactsApi.confirmResumeContacts(
                ApiV4BaseRequest(ApiV4ContactConfirmationRequest(email, null, null, true, true))
            ).map { ConfirmationResponseData(it.response.pauseUntilNextAttempt, it.response.resumeContactId, it.response.needConfirm == true) }
            TypeLogin.PHONE -> confirmationScenario
                .confirm(email = email, isRepeat = true)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                updateState { copy(loading = false) }

                ApiErrorParser.parse(it)?.let { apiV4ErrorResponse ->
                    apiV4Error.postValue(apiV4ErrorResponse)
                } ?: kotlin.run {
                    // Errors the API parser cannot read are split again: a captcha failure gets
                    // its own message, and anything else gets the generic one.
                    when (it) {
                        is CaptchaVerifyException -> errorMessage.postValue(R.string.common_captcha_validation_failed)
                        else -> errorMessage.postValue(R.string.error_unknown)
                    }
                }
            }, onSuccess = { data ->
                val isNeedConfirm: Boolean = data.needConfirm
                val contactsData = ContactsData(
                    id = data.resumeContactId ?: 0,
                    value = email,
                    isConfirmed = !isNeedConfirm
                )

                updateState {
                    // The contact entry is replaced only inside an existing Contacts. When the
                    // state has none, contacts stays null and the new id is not kept. A missing
                    // resumeContactId is stored as id 0.
                    copy(
                        loading = false,
                        contacts = contacts?.let {
                            when (login) {
                                TypeLogin.EMAIL -> it.copy(email = contactsData)
                                TypeLogin.PHONE -> it.copy(phone = contactsData)
                            }
                        }
                    )
                }

                if (isNeedConfirm) {
                    // SentLoginType.valueOf maps by constant name, so it needs constants named
                    // EMAIL and PHONE, or it throws IllegalArgumentException. A missing pause is
                    // sent as 0.
                    router.openEnterCode(
                        EnterCodeData(
                            pauseUntilNextAttempt = data.pauseUntilNextAttempt ?: 0,
                            login = email,
                            sentLogins = listOf(
                                SentLoginEntity(login = email, type = SentLoginType.valueOf(login.name))
                            )
                        ),
                        login
                    )
                } else {
                    // Here the server reported no code is needed, so the contact is treated as
                    // confirmed at once. This mirrors what onMailVerified and onPhoneVerified do
                    // after a code, except that contact ids come from the response.
                    toaster.show(
                        when (login) {
                            TypeLogin.EMAIL -> R.string.entity_change_success_email_confirmation
                            TypeLogin.PHONE -> R.string.entity_change_success_phone_confirmation
                        }
                    )

                    val resultState = ConfirmationState(isNeedConfirm = false, errorVisible = false)

                    when (login) {
                        TypeLogin.EMAIL -> {
                            analyticsTracker.trackEvent(
                                flowType = flowRepository.flowState.flowType,
                                screen = "CreateResumeUserInfo",
                                action = "CREATE-RESUME-FORM-PERSONAL_SUCCESS_CONFIRM-EMAIL",
                                params = resumeId.takeIf { it != 0 }?.let {
                                    mapOf("resume_id" to it)
                                }.orEmpty()
                            )
                            updateState { copy(emailConfirmationState = resultState) }
                        }
                        TypeLogin.PHONE -> {
                            analyticsTracker.trackEvent(
                                flowType = flowRepository.flowState.flowType,
                                screen = "CreateResumeUserInfo",
                                action = "CREATE-RESUME-FORM-PERSONAL_SUCCESS_CONFIRM-PHONE",
                                params = resumeId.takeIf { it != 0 }?.let {
                                    mapOf("resume_id" to it)
                                }.orEmpty()
                            )
                            updateState { copy(phoneConfirmationState = resultState) }
                        }
                    }
                }
            })
    }

    /**
     * 0 means no resume is held yet. The analytics params and the creation check in onSaveClicked
     * rely on that.
     */
    private val resumeId: Int
        get() = resumeHolder.resume?.id ?: 0

    /**
     * Reads straight from stateHandle, not from the LiveData, so a change made by an earlier call
     * is seen at once. A fresh default state is used when nothing was saved.
     */
    private fun updateState(block: CreateResumeUserInfoState.() -> CreateResumeUserInfoState) {
        stateHandle[KEY_STATE] = block(stateHandle.get<CreateResumeUserInfoState>(KEY_STATE) ?: CreateResumeUserInfoState())
    }

    /**
     * The check order matters. Pending confirmations block first, then missing required fields,
     * and only then is the resume synced. The click is tracked before any check.
     */
    override fun onSaveClicked() {
        analyticsTracker.trackEvent(
            flowType = flowRepository.flowState.flowType,
            screen = "CreateResumeUserInfo",
            action = "CREATE-RESUME-FORM-PERSONAL_CLICK_NEXT",
            params = resumeId.takeIf { it != 0 }?.let {
                mapOf("resume_id" to it)
            }.orEmpty()
        )
        // With no saved state at all, nothing is validated or saved, though the click was already
        // tracked.
        val state = stateHandle.get<CreateResumeUserInfoState>(KEY_STATE) ?: return

        // Example: email needs confirmation and phone does not. Email gets errorVisible = true and
        // phone gets false, and no save happens until onMailVerified or confirmContact clears the
        // email requirement.
        if (state.emailConfirmationState?.isNeedConfirm == true || state.phoneConfirmationState?.isNeedConfirm == true) {
            updateState {
                copy(
                    phoneConfirmationState = state.phoneConfirmationState?.let {
                        it.copy(errorVisible = it.isNeedConfirm == true)
                    },
                    emailConfirmationState = state.emailConfirmationState?.let {
                        it.copy(errorVisible = it.isNeedConfirm == true)
                    }
                )
            }
        } else {
            // The analytics event calls getMissingFields again for empty_fields. The error name
            // sent is the localized required-field text.
            val missingFields = state.getMissingFields()
            if (missingFields.isNotEmpty()) {
                analyticsTracker.trackEvent(
                    flowType = flowRepository.flowState.flowType,
                    screen = "CreateResumeUserInfo",
                    action = "CREATE-RESUME-FORM-PERSONAL_SHOW_ERROR",
                    params = listOfNotNull(
                        "error_name" to resourceManager.getString(R.string.required_field),
                        "empty_fields" to state.getMissingFields(),
                        resumeId.takeIf { it != 0 }?.let {
                            "resume_id" to it
                        }
                    ).toMap()
                )

                errorMessage.postValue(R.string.required_field)
            } else {
                // Empty email or phone strings become null, and the matching contact entry is
                // dropped. Example: phone "" gives phone = null and contacts.phone = null, while
                // the email entry is kept.
                val finalState = state.copy(
                    email = state.email?.ifEmpty { null },
                    phone = state.phone?.ifEmpty { null },
                    contacts = state.contacts?.let { contacts ->
                        Contacts(
                            email = contacts.email.takeIf { state.email?.isNotEmpty() == true },
                            phone = contacts.phone.takeIf { state.phone?.isNotEmpty() == true },
                        )
                    }
                )

                updateState { copy(loading = true) }

                disposables += rxCompletable {
                    // Captured before syncing, so a resume that did not exist before the sync and
                    // does after it is tracked once as created.
                    val oldResumeId = resumeId

                    val dto = EditResumeGeneralData(
                        firstName = finalState.name,
                        surname = finalState.surname,
                        gender = finalState.gender,
                        citizenship = finalState.citizenship,
                        email = finalState.email,
                        phone = finalState.phone,
                        birthday = finalState.birthday?.let { LocaleProvider.formatDate(it, "yyyy-MM-dd") },
                        city = finalState.city,
                        contacts = finalState.contacts
                    )

                    // Suspends inside rxCompletable. A thrown error reaches onError below, and
                    // onComplete runs only after it returns.
                    resumeSaver.syncResume(dto)

                    // Fires only on the 0 to non-zero change of resumeId. Edits of an existing
                    // resume never send this event.
                    if (oldResumeId == 0 && resumeId != 0) {
                        analyticsTracker.trackEvent(
                            flowType = flowRepository.flowState.flowType,
                            screen = "CreateResumeUserInfo",
                            action = "CREATE-RESUME-FORM_SUCCESS_CREATE-RESUME",
                            params = mapOf("resume_id" to resumeId)
                        )
                    }
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onComplete = {
                            router.proceed(CreateResumeRequiredStep.GENERAL_INFO_STEP, flowRepository.flowState)
                            updateState { copy(loading = false) }
                        },
                        onError = {
                            updateState { copy(loading = false) }
                            ApiErrorParser.parse(it)?.let { apiV4ErrorResponse ->
                                apiV4Error.setValue(apiV4ErrorResponse)
                            } ?: errorMessage.setValue(R.string.error_unknown)
                        }
                    )
            }
        }
    }

    /**
     * Written on every change with no confirmation side effect, unlike the phone and email
     * handlers.
     */
    override fun onNameChanged(name: String) {
        updateState { copy(name = name) }
    }

    /**
     * The equality guard keeps a re-emitted identical value from resetting a confirmed phone. Any
     * new non-blank phone needs confirmation again, while a blank or null one needs none.
     * errorVisible is reset either way.
     */
    override fun onPhoneChanged(phone: String?) {
        if (phone != stateLiveData.value?.phone) {
            updateState {
                copy(
                    phone = phone,
                    phoneConfirmationState = ConfirmationState(isNeedConfirm = !phone.isNullOrBlank(), errorVisible = false)
                )
            }
        }
    }

    override fun onSurnameChanged(surname: String) {
        updateState { copy(surname = surname) }
    }

    override fun getState(): LiveData<CreateResumeUserInfoState> {
        return stateLiveData
    }

    override fun onConfirmPhoneClicked() {
        analyticsTracker.trackEvent(
            flowType = flowRepository.flowState.flowType,
            screen = "CreateResumeUserInfo",
            action = "CREATE-RESUME-FORM-PERSONAL_CLICK_CONFIRM-PHONE",
            params = resumeId.takeIf { it != 0 }?.let {
                mapOf("resume_id" to it)
            }.orEmpty()
        )
        // Same blank guard as onConfirmEmailClicked. The phone number is passed as the email
        // argument with TypeLogin.PHONE.
        stateLiveData.value?.phone?.takeIf { it.isNotBlank() }?.let { confirmContact(it, TypeLogin.PHONE) }
    }

    /**
     * The dictionary id is used both for the citizenship and for its country. A null country
     * clears citizenship.
     */
    override fun onCitizenshipSelected(country: DataDictionaryCountry?) {
        updateState {
            copy(
                citizenship = country?.let { citizenship ->
                    // keeps the work permission flag of the previously selected citizenship
                    DataCitizenShip(citizenship.id, DataCountry(citizenship.id, citizenship.name, citizenship.isPermissionRequired), this.citizenship?.hasPermission == true)
                }
            )
        }
    }

    /**
     * Email counterpart of onPhoneChanged, with the same equality guard and the same rule for
     * blank values.
     */
    override fun onMailChanged(email: String?) {
        if (email != stateLiveData.value?.email) {
            updateState {
                copy(
                    email = email,
                    emailConfirmationState = ConfirmationState(isNeedConfirm = !email.isNullOrBlank(), errorVisible = false)
                )
            }
        }
    }

    override fun onGenderSelected(gender: DataGender) {
        updateState { copy(gender = gender) }
    }

    override fun onHasPermissionChanged(value: Boolean) {
        // Only an existing citizenship gets the flag. With none selected, the call leaves the
        // state unchanged.
        updateState { copy(citizenship = citizenship?.let { DataCitizenShip.withPermission(it, value) }) }
    }

    override fun onGenderClicked() {
        // Emits the current gender, so the picker can preselect it.
        genderPickerEvent.value = stateLiveData.value?.gender
    }

    private companion object {
        /**
         * The one saved-state key for the whole form. isRestored, stateLiveData, updateState and
         * onSaveClicked all read it.
         */
        const val KEY_STATE = "state"
    }
}
