/*
 * Holds and edits the general-information block of a resume and saves it as one Resume. That block
 * covers names, email and phone, gender, birthdate, city and metro, citizenship, work permission
 * and family status. Every form value lives in SavedStateHandle-backed LiveData, so writes go
 * through savedStateHandle[key] and the screen observes the matching state; field errors live in a
 * separate fieldErrors map that setters prune and validators fill. On first creation init loads
 * GeneralData once, fills every key and records a baseline through
 * updateInitialHash(defaultSearchText). Email and phone carry a confirmation flag: editing sets
 * it, confirmContact and the on*Confirmed callbacks clear it, and onSaveClick refuses to save
 * while either is set.
 */
package ru.melrivel.app2.features.resume.create.presentation.generalinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.SavedStateHandle
import autoresponse.AutoresponseInteractor
import ru.melrivel.app2.features.resume.create.presentation.generalinfo.ResumeGeneralInfoViewModel
import ru.melrivel.app2.shared.repository.time.TimeRepository
import ru.melrivel.app2.shared.usecase.resume.CheckAgeRestrictionToWorkUseCase
import app.util.date.formatDate
import app.util.date.parseLocalDateMillis
import email.EmailConfirmationInteractor
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor.extractV4Error
import holders.BaseDependencyHolder
import holders.GeneralDataHolder
import io.reactivex.rxkotlin.subscribeBy
import java.util.Calendar
import ru.melrivel.app2.shared.mapper.resume.toApiModel
import messages.AutoresponseMessageSource
import app.profile.general.GeneralData
import app.resources.ResourceProvider
import app.soltara.ResumeWizardView
import ru.melrivel.app2.captcha.CaptchaVerifyException
import ru.melrivel.app2.components.models.country.DataCountry
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.features.auth.domain.entity.login.SentLoginEntity
import ru.melrivel.app2.features.auth.domain.entity.login.TypeLogin
import ru.melrivel.app2.components.models.profile.DataCitizenShip
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.resume.Contacts
import ru.melrivel.app2.components.models.resume.ContactsData
import ru.melrivel.app2.components.models.resume.DataResumeMetroStation
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.domain.entity.block.ResumeBlockType
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario
import ru.melrivel.app2.features.resume.create.ui.generalinfo.ResumeGeneralInfoField
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.scenarios.confirmation.PhoneConfirmationScenario
import schedulers.AppSchedulers
import ioschedulers.BackgroundSchedulers
import ru.melrivel.app2.components.models.resume.AgeRestrictionToWork
import app.viewmodel.BackHandlingViewModel

/**
 * Screen state for the general-info step; resumeId is handed to BackHandlingViewModel together
 * with baseDependencyHolder.dependency.resumeId, and router is used for every navigation this
 * class triggers.
 */
class ResumeGeneralInfoViewModelImpl(
    val savedStateHandle: SavedStateHandle,
    analyticScreenName: String,
    resumeId: String?,
    val dateProvider: CheckAgeRestrictionToWorkUseCase,
    val currentDateProvider: TimeRepository,
    val resourceManager: ResourceProvider,
    generalDataHolder: GeneralDataHolder,
    val saveResumeScenario: UpdateOrCreateScenario,
    router: ResumeWizardView,
    baseDependencyHolder: BaseDependencyHolder,
    val messageManager: AutoresponseMessageSource,
    val emailConfirmationInteractor: EmailConfirmationInteractor,
    val phoneConfirmationScenario: PhoneConfirmationScenario,
    val autoresponseInteractor: AutoresponseInteractor,
) : BackHandlingViewModel(analyticScreenName, baseDependencyHolder.dependency.resumeId, resumeId, router),
    ResumeGeneralInfoViewModel {

    /**
     * Becomes true only after the initial GeneralData load succeeds; because it is stored in
     * savedStateHandle, a recreated view model finds it set and skips the load, so restored edits
     * are not overwritten.
     */
    val dataLoaded: MutableLiveData<Boolean> = savedStateHandle.getLiveData(KEY_DATA_LOADED)
    private val nameState = savedStateHandle.getLiveData<String>(KEY_NAME)
    val secondNameState = savedStateHandle.getLiveData<String>(KEY_SECOND_NAME)
    val surnameState = savedStateHandle.getLiveData<String>(KEY_SURNAME)
    val genderState = savedStateHandle.getLiveData<DataGender>(KEY_GENDER)
    val birthdateState = savedStateHandle.getLiveData<String>(KEY_BIRTHDATE)
    val cityState = savedStateHandle.getLiveData<DataRegion>(KEY_CITY)
    val metroStationState = savedStateHandle.getLiveData<List<DataResumeMetroStation>>(KEY_METRO_STATION)
    val citizenshipState = savedStateHandle.getLiveData<DataDictionaryCountry>(KEY_CITIZENSHIP)
    val hasWorkPermissionState = savedStateHandle.getLiveData<Boolean>(KEY_HAS_WORK_PERMISSION)
    val isMarriedState = savedStateHandle.getLiveData<Boolean>(KEY_IS_MARRIED)
    val hasChildrenState = savedStateHandle.getLiveData<Boolean>(KEY_HAS_CHILDREN)
    /**
     * One-shot events for the birthdate picker and gender dialog, kept out of savedStateHandle so
     * a restored screen does not reopen them.
     */
    val datePickerEvent = SingleLiveEvent<DatePickerView.DatePickerUpdateData>()
    val genderEvent = SingleLiveEvent<DataGender>()
    /**
     * Not saved in savedStateHandle, so errors are lost on recreation; each update assigns a new
     * map rather than mutating the old one, so observers see every change.
     */
    val fieldErrors = MutableLiveData<Map<ResumeGeneralInfoField, String>>()
    /**
     * Email and phone are stored as ResumeContactsState (contact text, isNeedConfirm flag,
     * contacts record) rather than plain strings so the confirmation status survives with the
     * value.
     */
    val emailState: MutableLiveData<ResumeContactsState> = savedStateHandle.getLiveData(KEY_EMAIL)
    val phoneState: MutableLiveData<ResumeContactsState> = savedStateHandle.getLiveData(KEY_PHONE)

    init {
        // Only the first creation loads profile data; later recreations rely on values already
        // restored from savedStateHandle.
        if (savedStateHandle.get<Boolean>(KEY_DATA_LOADED) != true) {
            // first(GeneralData()) takes the first GeneralData emitted, or an empty GeneralData if
            // the stream completes without one, so onSuccess always runs with an object.
            disposables.add(generalDataHolder.dependency.getGeneralState().ofType(GeneralData::class.java)
                .first(GeneralData())
                .observeOn(AppSchedulers.main())
                .subscribeBy(onError = { error ->
                    isLoading.value = false
                    error.printStackTrace()
                }, onSuccess = { data ->
                    setName(data.firstName)
                    setSecondName(data.secondName)
                    setSurname(data.surname)
                    val contacts = data.contacts
                    savedStateHandle[KEY_EMAIL] = data.email?.let {
                        // Needs confirmation only when the stored contact says isConfirmed is
                        // false; if contacts or its email entry is null the flag is false, so an
                        // unverified-but-unknown address does not block saving.
                        ResumeContactsState(
                            it,
                            contacts?.email?.isConfirmed == false,
                            contacts?.email
                        )
                    }
                    savedStateHandle[KEY_PHONE] = data.phone?.let {
                        ResumeContactsState(
                            it,
                            contacts?.phone?.isConfirmed == false,
                            contacts?.phone
                        )
                    }
                    savedStateHandle[KEY_BIRTHDATE] = data.birthday
                    savedStateHandle[KEY_GENDER] = data.gender
                    savedStateHandle[KEY_CITY] = data.city
                    data.citizenship?.country?.let {
                        savedStateHandle[KEY_CITIZENSHIP] =
                            DataDictionaryCountry(it.id, it.name, it.isPermissionRequired)
                    }
                    savedStateHandle[KEY_HAS_WORK_PERMISSION] = data.citizenship?.hasPermission
                    savedStateHandle[KEY_IS_MARRIED] = data.isMarried
                    savedStateHandle[KEY_HAS_CHILDREN] = data.hasChildren
                    savedStateHandle[KEY_METRO_STATION] = data.metroStations
                    savedStateHandle[KEY_DATA_LOADED] = true
                    updateInitialHash(defaultSearchText)
                    checkAutoresponseMissingFields()
                })
            )
        }
    }

    /**
     * Subscribes to the autoresponse required-fields stream and, on any emission that contains at
     * least one field belonging to the USER_INFO block, runs validateRequiredFields so
     * missing-field errors appear without pressing save. Null lists and null entries are dropped
     * first; the Boolean result of validation is ignored here. Each new emission re-runs the
     * check.
     */
    private fun checkAutoresponseMissingFields() {
        disposables.add(
            autoresponseInteractor.repository.getAutoresponseRequiredFieldsState()
                .map { it.orEmpty().filterNotNull() }
                .subscribeBy(
                    onNext = { requiredFields ->
                        requiredFields
                            .filter { requiredField ->
                                ResumeBlockType.fromAutoresponseField(requiredField.field) == ResumeBlockType.USER_INFO
                            }
                            .takeIf { it.isNotEmpty() }
                            ?.run { validateRequiredFields() }
                    }
                )
        )
    }

    /**
     * Returns the MutableLiveData itself, so the caller can write to the name state directly
     * without going through setName and its error clearing.
     */
    override fun getName(): MutableLiveData<String> = nameState

    // ResumeGeneralInfoViewModel: the screen's state and events under the interface's names.

    override fun isInitialDataLoaded(): LiveData<Boolean> = dataLoaded

    override fun getFieldError(): LiveData<Map<ResumeGeneralInfoField, String>> = fieldErrors

    override fun getShowBirthDatePicker(): LiveData<DatePickerView.DatePickerUpdateData> = datePickerEvent

    override fun getShowGenderDialog(): LiveData<DataGender> = genderEvent

    override fun getSecondName(): LiveData<String> = secondNameState

    override fun getSurname(): LiveData<String> = surnameState

    override fun getCity(): LiveData<DataRegion> = cityState

    override fun getCitizenship(): LiveData<DataDictionaryCountry> = citizenshipState

    override fun getGender(): LiveData<DataGender> = genderState

    /**
     * Each call builds a new mapped LiveData that exposes only the contact text; the confirmation
     * flag and contacts record stay internal.
     */
    override fun getEmail(): LiveData<String?> = emailState.map { it?.contact }

    override fun getPhone(): LiveData<String?> = phoneState.map { it?.contact }

    override fun getBirthdate(): LiveData<String> = birthdateState

    override fun isMarried(): LiveData<Boolean> = isMarriedState

    override fun getHasChildren(): LiveData<Boolean> = hasChildrenState

    override fun getHasWorkPermission(): LiveData<Boolean> = hasWorkPermissionState

    override fun getMetroStation(): LiveData<List<DataResumeMetroStation>> = metroStationState

    /**
     * The interface callbacks below only forward to the setters and handlers further down, so
     * behaviour changes belong there.
     */
    override fun onCitizenshipClear() = onCitizenshipChanged(null)

    override fun onCitzenshipChanged(country: DataDictionaryCountry?) = onCitizenshipChanged(country)

    override fun onGenderClick() = onGenderPickerRequested()

    override fun onGenderChanged(gender: DataGender?) = setGender(gender)

    override fun onBirthDateClick() = onBirthdateClick()

    /**
     * Writes null directly, unlike onBirthdateSet; any existing BIRTHDATE error stays in
     * fieldErrors.
     */
    override fun onBirthDateClear() {
        savedStateHandle[KEY_BIRTHDATE] = null
    }

    override fun onBirthDatePicked(year: Int, month: Int, day: Int) = onBirthdateSet(year, month, day)

    override fun onCityClick() = onCityFieldClick()

    override fun onCityClear() = onCityChanged(null)

    /**
     * Replaces the whole station list with at most this one station; null clears it.
     */
    override fun onSubwayStationChanged(stations: DataResumeMetroStation?) = setMetroStation(stations)

    override fun onMetroStationClear() = setMetroStation(null)

    override fun onMarriedStatusChanged(status: Boolean?) = setIsMarried(status)

    override fun onWorkPermissionChanged(value: Boolean?) = setHasWorkPermission(value)

    override fun onHasChildrenStatusChanged(value: Boolean?) = setHasChildren(value)

    override fun onNameChanged(value: String?) = setName(value)

    override fun onPhoneChanged(value: String?) = setPhone(value)

    override fun onSurnameChanged(value: String?) = setSurname(value)

    override fun onSecondNameChanged(value: String?) = setSecondName(value)

    override fun onEmailChanged(value: String?) = setEmail(value)

    override fun save() = onSaveClick()

    /**
     * Analytics event for showing the main form page; the event name string is what the tracker
     * receives.
     */
    fun logMainPageShown() {
        trackEvent("EDIT-RESUME-FORM-MAIN_SHOW_PAGE")
    }

    /**
     * A non-empty name removes the FIRST_NAME error; clearing the name never adds an error, that
     * only happens in validateRequiredFields.
     */
    fun setName(name: String?) {
        savedStateHandle[KEY_NAME] = name
        if (!name.isNullOrEmpty()) {
            clearFieldError(ResumeGeneralInfoField.FIRST_NAME)
        }
    }

    /**
     * Middle name is optional, so there is no error to clear.
     */
    fun setSecondName(secondName: String?) {
        savedStateHandle[KEY_SECOND_NAME] = secondName
    }

    fun setSurname(surname: String?) {
        savedStateHandle[KEY_SURNAME] = surname
        if (!surname.isNullOrEmpty()) {
            clearFieldError(ResumeGeneralInfoField.SURNAME)
        }
    }

    /**
     * Passes the current gender, possibly null, so the dialog can preselect it.
     */
    fun onGenderPickerRequested() {
        genderEvent.value = genderState.value
    }

    fun setGender(gender: DataGender?) {
        savedStateHandle[KEY_GENDER] = gender
        if (gender != null) {
            clearFieldError(ResumeGeneralInfoField.GENDER)
        }
    }

    /**
     * Builds the picker limits: maxDate is the current date from TimeRepository moved back 14
     * years with month and day kept, so in year Y the latest pickable birthdate is the same day in
     * year Y-14.
     */
    fun onBirthdateClick() {
        val maxDate = run {
            val calendar = Calendar.getInstance().apply { time = currentDateProvider.currentDate }
            // the picker does not allow dates younger than 14 years
            calendar.add(Calendar.YEAR, -14)
            calendar.time
        }
        // currentDate is the stored birthdate string parsed to millis, or null when none is set,
        // so the picker opens on the saved value.
        datePickerEvent.value = DatePickerView.DatePickerUpdateData(
            maxDate = maxDate.time,
            currentDate = birthdateState.value?.let { parseLocalDateMillis(it) }
        )
    }

    /**
     * Calendar.set takes the picker's month as a zero-based Calendar month, while the time of day
     * stays the current time; formatDate later writes month index 0 with day 5 as "-01-05". The
     * age check runs through dateProvider, and when it returns TooYoung the message names
     * minimumAgeForEmployment and is merged into the existing errors. The birthdate is stored in
     * both cases, so a too-young date stays in the form next to its error.
     */
    fun onBirthdateSet(year: Int, month: Int, dayOfMonth: Int) {
        val birthdate = Calendar.getInstance().apply { set(year, month, dayOfMonth) }.time
        val validationBirthdate = dateProvider(birthdate)
        if (validationBirthdate is AgeRestrictionToWork.TooYoung) {
            val message = resourceManager.getFormattedString(
                R.string.final_resume_validation_young_min_employment_age_m,
                validationBirthdate.minimumAgeForEmployment
            )
            val newErrors = mapOf(ResumeGeneralInfoField.BIRTHDATE to message)
            val newErrorsMap = fieldErrors.value.orEmpty().toMutableMap()
            newErrorsMap.putAll(newErrors)
            fieldErrors.value = newErrorsMap
        } else {
            clearFieldError(ResumeGeneralInfoField.BIRTHDATE)
        }
        savedStateHandle[KEY_BIRTHDATE] = formatDate(birthdate, "yyyy-MM-dd")
    }

    /**
     * Passes the current city name, or null, to router.showPositionInput.
     */
    fun onCityFieldClick() {
        router.showPositionInput(cityState.value?.name)
    }

    /**
     * Does nothing without a chosen city; otherwise passes the city id and the first stored
     * station name to router.showStepTitle.
     */
    override fun onMetroStationClick() {
        cityState.value?.let { router.showStepTitle(it.id, metroStationState.value?.firstOrNull()?.name) }
    }

    /**
     * Compares with the old city before storing the new one, so the metro list is emptied only
     * when the city really changes; picking the same city again keeps the stations.
     */
    override fun onCityChanged(city: DataRegion?) {
        if (city != cityState.value) {
            setMetroStation(null)
        }
        savedStateHandle[KEY_CITY] = city
        if (city != null) {
            clearFieldError(ResumeGeneralInfoField.CITY)
        }
    }

    /**
     * listOfNotNull turns null into an empty list and a station into a one-element list, so at
     * most one station is ever kept.
     */
    fun setMetroStation(metroStation: DataResumeMetroStation?) {
        savedStateHandle[KEY_METRO_STATION] = listOfNotNull(metroStation)
    }

    /**
     * Passes the current citizenship name, or null, to router.showEmailInput.
     */
    override fun onCitizenshipClick() {
        router.showEmailInput(citizenshipState.value?.name)
    }

    /**
     * A null citizenship clears the value but leaves any existing CITIZENSHIP error in place.
     */
    fun onCitizenshipChanged(citizenship: DataDictionaryCountry?) {
        savedStateHandle[KEY_CITIZENSHIP] = citizenship
        if (citizenship != null) {
            clearFieldError(ResumeGeneralInfoField.CITIZENSHIP)
        }
    }

    fun setHasWorkPermission(hasWorkPermission: Boolean?) {
        savedStateHandle[KEY_HAS_WORK_PERMISSION] = hasWorkPermission
    }

    fun setIsMarried(isMarried: Boolean?) {
        savedStateHandle[KEY_IS_MARRIED] = isMarried
    }

    fun setHasChildren(hasChildren: Boolean?) {
        savedStateHandle[KEY_HAS_CHILDREN] = hasChildren
    }

    /**
     * Only a different value changes state. The new state needs confirmation unless blank, and
     * contacts is reset to null, so an earlier confirmed record or id is dropped when the address
     * is edited. Without a previous state a fresh one is created.
     */
    fun setEmail(email: String?) {
        emailState.run {
            if (value?.contact != email) {
                savedStateHandle[KEY_EMAIL] =
                    value?.copy(contact = email, isNeedConfirm = !email.isNullOrBlank(), contacts = null)
                        ?: ResumeContactsState(email, !email.isNullOrBlank(), null)
                clearFieldError(ResumeGeneralInfoField.EMAIL)
                // Validation flags PHONE and EMAIL together when both are empty; if the phone is
                // still blank, its error came from that shared rule and is now met by the email,
                // so it is removed too.
                if (phoneState.value?.contact.isNullOrBlank()) {
                    clearFieldError(ResumeGeneralInfoField.PHONE)
                }
            }
        }
    }

    /**
     * Blank or missing emails are ignored; otherwise the trimmed-of-nothing current value is sent
     * for confirmation.
     */
    fun onConfirmEmailClick() {
        emailState.value?.contact?.takeIf { it.isNotBlank() }?.also { newEmail ->
            confirmContact(newEmail, TypeLogin.EMAIL)
        }
    }

    /**
     * Marks the email confirmed and stores the returned id in its contacts record; if contacts is
     * null it stays null, and if there is no email state the key becomes null.
     */
    fun onEmailConfirmed(id: Int) {
        messageManager.showMessage(R.string.final_resume_email_confirmed)
        savedStateHandle[KEY_EMAIL] = emailState.value?.copy(
            isNeedConfirm = false,
            contacts = emailState.value?.contacts?.copy(id = id)
        )
        clearFieldError(ResumeGeneralInfoField.EMAIL)
    }

    /**
     * Same rule as setEmail for the phone: editing resets confirmation and contacts, blank needs
     * no confirmation, and the EMAIL error is dropped when the email is blank.
     */
    fun setPhone(phone: String?) {
        phoneState.run {
            if (value?.contact != phone) {
                savedStateHandle[KEY_PHONE] =
                    value?.copy(contact = phone, isNeedConfirm = !phone.isNullOrBlank(), contacts = null)
                        ?: ResumeContactsState(phone, !phone.isNullOrBlank(), null)
                clearFieldError(ResumeGeneralInfoField.PHONE)
                if (emailState.value?.contact.isNullOrBlank()) {
                    clearFieldError(ResumeGeneralInfoField.EMAIL)
                }
            }
        }
    }

    /**
     * Blank or missing phones are ignored, so no request starts for an empty field.
     */
    fun onPhoneConfirmClick() {
        phoneState.value?.contact?.takeIf { it.isNotBlank() }?.also { newPhone ->
            confirmContact(newPhone, TypeLogin.PHONE)
        }
    }

    /**
     * Counterpart of onEmailConfirmed for the phone state and PHONE error.
     */
    fun onPhoneConfirmed(id: Int) {
        messageManager.showMessage(R.string.final_resume_phone_confirmed)
        savedStateHandle[KEY_PHONE] = phoneState.value?.copy(
            isNeedConfirm = false,
            contacts = phoneState.value?.contacts?.copy(id = id)
        )
        clearFieldError(ResumeGeneralInfoField.PHONE)
    }

    /**
     * Sends a confirmation request for email or phone and shows loading until it finishes. On
     * success the contacts record is replaced with the server's contact id (0 when null), the
     * value and !needConfirm as third argument. If the server still needs confirmation the router
     * opens code entry and isNeedConfirm stays true until onEmailConfirmed or onPhoneConfirmed
     * runs; otherwise the flag is cleared here.
     */
    fun confirmContact(value: String, login: TypeLogin) {
        isLoading.value = true
        val request = when (login) {
            TypeLogin.EMAIL -> emailConfirmationInteractor.sendConfirmation(value)
            TypeLogin.PHONE -> phoneConfirmationScenario.sendCode(value, true)
        }
        disposables.add(request
            .subscribeOn(BackgroundSchedulers.io)
            .observeOn(AppSchedulers.main())
            .subscribeBy(
                onError = {
                    isLoading.value = false
                    val error = extractV4Error(it)
                    if (error != null) apiV4Error.postValue(error)
                    else if (it is CaptchaVerifyException) {
                        errorMessage.postValue(R.string.final_resume_captcha_failure)
                    } else {
                        errorMessage.postValue(R.string.error_common)
                    }
                },
                onSuccess = { result ->
                    isLoading.value = false
                    val contactsData = ContactsData(
                        result.resumeContactId ?: 0,
                        value,
                        !result.needConfirm
                    )
                    when (login) {
                        TypeLogin.EMAIL -> savedStateHandle[KEY_EMAIL] = emailState.value?.copy(contacts = contactsData)
                        TypeLogin.PHONE -> savedStateHandle[KEY_PHONE] = phoneState.value?.copy(contacts = contactsData)
                    }
                    if (result.needConfirm) {
                        router.showCodeEntry(
                            EnterCodeData(
                                pauseUntilNextAttempt = result.pauseUntilNextAttempt ?: 0,
                                login = value,
                                sentLogins = listOf(SentLoginEntity(value, login))
                            )
                        )
                    } else {
                        messageManager.showMessage(
                            when (login) {
                                TypeLogin.EMAIL -> R.string.final_resume_email_confirmed
                                TypeLogin.PHONE -> R.string.final_resume_phone_confirmed
                            }
                        )
                        when (login) {
                            TypeLogin.EMAIL -> {
                                savedStateHandle[KEY_EMAIL] = emailState.value?.copy(isNeedConfirm = false)
                                clearFieldError(ResumeGeneralInfoField.EMAIL)
                            }
                            TypeLogin.PHONE -> {
                                savedStateHandle[KEY_PHONE] = phoneState.value?.copy(isNeedConfirm = false)
                                clearFieldError(ResumeGeneralInfoField.PHONE)
                            }
                        }
                    }
                }
            )
        )
    }

    /**
     * Contacts awaiting confirmation block saving first: phone is checked before email, so when
     * both need confirmation only the phone error is added. The error is merged into existing
     * field errors and the method returns without checking other fields.
     */
    fun onSaveClick() {
        val contactState = phoneState.value
        val emailContactState = emailState.value
        if (contactState?.isNeedConfirm == true || emailContactState?.isNeedConfirm == true) {
            if (contactState?.isNeedConfirm == true) {
                val error = ResumeGeneralInfoField.PHONE to resourceManager.getString(R.string.final_resume_phone_confirmation_required)
                fieldErrors.value = fieldErrors.value?.plus(error) ?: mapOf(error)
            } else if (emailContactState?.isNeedConfirm == true) {
                val error = ResumeGeneralInfoField.EMAIL to resourceManager.getString(R.string.final_resume_email_confirmation_required)
                fieldErrors.value = fieldErrors.value?.plus(error) ?: mapOf(error)
            }
            return
        }
        // validateRequiredFields returns true when something is missing and has already published
        // the errors.
        if (validateRequiredFields()) return
        val resume = Resume(
            surname = surnameState.value,
            firstName = nameState.value,
            secondName = secondNameState.value,
            fullName = with(surnameState.value) {
                if (isNullOrBlank()) return@with null

                with(nameState.value) {
                    if (isNullOrBlank()) return@with null

                    listOfNotNull(this, surnameState.value, secondNameState.value).joinToString(separator = " ")
                }
            },
            contacts = Contacts(emailState.value?.contacts, phoneState.value?.contacts),
            email = emailState.value?.contact?.takeIf { it.isNotEmpty() },
            phone = phoneState.value?.contact?.takeIf { it.isNotEmpty() },
            birthday = birthdateState.value,
            city = cityState.value,
            metroStations = metroStationState.value,
            citizenship = citizenshipState.value?.let {
                // The dictionary country is copied into both countryId and a DataCountry, and a
                // missing work-permission answer is saved as false.
                DataCitizenShip(
                    countryId = it.id,
                    country = DataCountry(
                        id = it.id,
                        name = it.name,
                        isPermissionRequired = it.isPermissionRequired,
                    ),
                    hasPermission = hasWorkPermissionState.value ?: false
                )
            },
            gender = genderState.value,
            isMarried = isMarriedState.value,
            hasChildren = hasChildrenState.value,
        )
        isLoading.value = true
        // On completion the submit event carries the saved resume in API form, then the screen
        // navigates back.
        disposables.add(saveResumeScenario(resume)
            .observeOn(AppSchedulers.main())
            .subscribeBy(onComplete = {
                trackEvent(
                    eventName = "EDIT-RESUME-FORM-MAIN_CLICK_SUBMIT",
                    params = mapOf(
                        "additionally" to resume.toApiModel(resumeId),
                    )
                )
                router.goBack()
                isLoading.value = false
            }, onError = { error ->
                isLoading.value = false
                val v4Error = extractV4Error(error)
                v4Error?.errors?.let { errors ->
                    val fieldErrorMap = mutableMapOf<ResumeGeneralInfoField, String>()
                    errors.forEach { apiV4Error ->
                        apiV4Error.field?.let { apiField ->
                            ResumeGeneralInfoField.apiFields.find { apiField.contains(it.apiKey) }?.let { field ->
                                fieldErrorMap[field] = apiV4Error.userMessage.orEmpty()
                            }
                        }
                    }
                    // If no error matched a form field the whole V4 error is published instead;
                    // when one or more matched, they replace all current field errors rather than
                    // merge with them.
                    if (fieldErrorMap.isEmpty()) apiV4Error.value = v4Error
                    else fieldErrors.value = fieldErrorMap
                } ?: run {
                    errorMessage.postValue(R.string.error_common)
                }
            })
        )
    }

    /**
     * Assigns a new map only when the field is present, so observers are not notified for no-op
     * clears.
     */
    fun clearFieldError(field: ResumeGeneralInfoField) {
        if (fieldErrors.value?.containsKey(field) == true) {
            fieldErrors.value = fieldErrors.value?.toMutableMap()?.apply { remove(field) }
        }
    }

    /**
     * Checks blank required fields and returns true when any are missing. Name, surname and
     * birthdate count as missing when null or empty, so a value of spaces passes. Phone and email
     * are required as a pair: both empty flags both. When something is missing the new map
     * replaces all field errors, including a too-young birthdate error; when nothing is missing
     * fieldErrors is left unchanged.
     */
    fun validateRequiredFields(): Boolean {
        var invalidFields: MutableMap<ResumeGeneralInfoField, String>? = mutableMapOf()
        // имя
        nameState.value.run {
            if (this == null || isEmpty()) invalidFields!!.addMissingFieldMessage(ResumeGeneralInfoField.FIRST_NAME)
        }
        surnameState.value.run {
            if (this == null || isEmpty()) invalidFields!!.addMissingFieldMessage(ResumeGeneralInfoField.SURNAME)
        }
        // телефон или email
        if (phoneState.value?.contact.isNullOrEmpty() && emailState.value?.contact.isNullOrEmpty()) {
            invalidFields!!.addMissingFieldMessage(ResumeGeneralInfoField.PHONE)
            invalidFields!!.addMissingFieldMessage(ResumeGeneralInfoField.EMAIL)
        }
        // пол
        if (genderState.value == null) invalidFields!!.addMissingFieldMessage(ResumeGeneralInfoField.GENDER)
        // дата рождения
        birthdateState.value.run {
            if (this == null || isEmpty()) invalidFields!!.addMissingFieldMessage(ResumeGeneralInfoField.BIRTHDATE)
        }
        // город
        if (cityState.value == null) invalidFields!!.addMissingFieldMessage(ResumeGeneralInfoField.CITY)
        // гражданство
        if (citizenshipState.value == null) invalidFields!!.addMissingFieldMessage(ResumeGeneralInfoField.CITIZENSHIP)

        // An empty map is turned into null so the return value and the publish step below both key
        // off the same null check.
        if (invalidFields!!.isEmpty()) invalidFields = null
        invalidFields?.also { newErrors ->
            fieldErrors.value = newErrors
        }
        return invalidFields != null
    }

    /**
     * Adds a "blank field" message built from the template and the field's label; fields outside
     * the eight handled here are left out of the map.
     */
    fun MutableMap<ResumeGeneralInfoField, String>.addMissingFieldMessage(field: ResumeGeneralInfoField) {
        val fieldNameResId = when (field) {
            ResumeGeneralInfoField.FIRST_NAME -> R.string.final_resume_input_first_name
            ResumeGeneralInfoField.SURNAME -> R.string.final_resume_input_last_name
            ResumeGeneralInfoField.GENDER -> R.string.final_resume_input_gender
            ResumeGeneralInfoField.BIRTHDATE -> R.string.final_resume_input_birthdate
            ResumeGeneralInfoField.CITY -> R.string.final_resume_input_city
            ResumeGeneralInfoField.CITIZENSHIP -> R.string.final_resume_input_citizenship
            ResumeGeneralInfoField.PHONE -> R.string.final_resume_input_phone
            ResumeGeneralInfoField.EMAIL -> R.string.final_resume_input_email
            else -> null
        } ?: return
        put(
            field, resourceManager.getFormattedString(
                R.string.final_resume_validation_blank,
                resourceManager.getString(fieldNameResId)
            )
        )
    }

    /**
     * Fingerprint of the whole form: the list of each state's value hashCode rendered as a string,
     * with 0 for a null value, so changing any of these values changes the string. Field errors
     * and the loaded flag are not part of it; email and phone count with their confirmation flag
     * and contacts record.
     */
    override val defaultSearchText: String get() {
        val data = listOf(
            nameState,
            secondNameState,
            surnameState,
            emailState,
            phoneState,
            genderState,
            birthdateState,
            cityState,
            metroStationState,
            citizenshipState,
            hasWorkPermissionState,
            isMarriedState,
            hasChildrenState,
        )
        return data.map { it.value.hashCode() }.toString()
    }

    /**
     * Keys for savedStateHandle; renaming one means values saved under the old key are no longer
     * restored.
     */
    companion object {

        private const val KEY_DATA_LOADED = "data_loaded"
        private const val KEY_NAME = "name"
        private const val KEY_SECOND_NAME = "second_name"
        private const val KEY_SURNAME = "surname"
        private const val KEY_GENDER = "gender"
        private const val KEY_BIRTHDATE = "birthdate"
        private const val KEY_CITY = "city"
        private const val KEY_METRO_STATION = "metro_station"
        private const val KEY_CITIZENSHIP = "citizenship"
        private const val KEY_HAS_WORK_PERMISSION = "has_work_permission"
        private const val KEY_IS_MARRIED = "is_married"
        private const val KEY_HAS_CHILDREN = "has_children"
        private const val KEY_EMAIL: String = "email"
        private const val KEY_PHONE: String = "phone"
    }
}
