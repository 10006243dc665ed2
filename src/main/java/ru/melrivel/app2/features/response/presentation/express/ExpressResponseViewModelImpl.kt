/*
 * Runs an express-response form: the user fills in first name, surname, birth date and phone,
 * verifies the phone, and responds to a vacancy with a quickly created resume. All UI state lives
 * in the SavedStateHandle under one key, so every change goes through updateState and the exposed
 * StateFlow mirrors it. One-off events such as the date-picker range go out through a shared
 * effects flow. A response first creates a resume, whose id is cached until any form field
 * changes. It then sends the vacancy response, and server field errors are mapped back onto the
 * form fields.
 */
package ru.melrivel.app2.features.response.presentation.express

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import source.holders.AutoresponseNotifier
import confirmation.ConfirmationRepository
import app.express.response.ExpressResponseViewModel
import dates.DispatcherType
import app.util.date.formatDate
import app.util.date.parseLocalDateMillis
import app.holders.VacancyHolder
import locale.LocaleProvider
import messages.AutoresponseMessageSource
import messages.AutoresponseMessageSource as MessageNotifier
import response.view.ExpressResponseCoordinator
import app.network3.ApiErrorParser
import app.crashreport.ErrorReporter
import app.resources.ResourceProvider
import resume.express.ExpressResumeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import java.util.Calendar
import ru.melrivel.app2.R
import ru.melrivel.app2.features.auth.domain.entity.login.SentLoginEntity
import ru.melrivel.app2.components.models.login.TypeLogin
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.models.resume.ContactsData
import ru.melrivel.app2.components.models.resume.VisibilitySetting
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.components.ui.compose.composables.TextFieldData
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.features.response.domain.CreateExpressResumeScenario
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.shared.scenarios.CreateVacancyResponseScenario
import ru.melrivel.app2.shared.scenarios.confirmation.PhoneConfirmationScenario

/**
 * Needs a verified phone contact id before a new resume can be created; onConfirmContactClick and
 * onPhoneConfirmed are the paths that set it.
 */
class ExpressResponseViewModelImpl(
    val savedStateHandle: SavedStateHandle,
    val vacancyData: ResponseVacancyData,
    val profileRepository: VacancyHolder,
    val responseScenario: CreateVacancyResponseScenario,
    val router: AutoresponseNotifier,
    val confirmationScenario: PhoneConfirmationScenario,
    val messenger: AutoresponseMessageSource,
    val errorMessenger: MessageNotifier,
    val navigator: ExpressResponseCoordinator,
    val timeProvider: DispatcherType,
    val resourceProvider: ResourceProvider,
    val confirmationRepository: ConfirmationRepository,
    val analytics: AnalyticsTracker,
    private val createResponseUseCase: CreateExpressResumeScenario,
    private val crashReporter: ErrorReporter,
) : ViewModel(), ExpressResponseViewModel {
    /**
     * Keys and helpers shared by the state handling; KEY_STATE holds the whole form and
     * KEY_EXPRESS_RESUME_ID the resume already created for the current inputs.
     */
    companion object {
        private const val KEY_STATE = "STATE"
        private const val KEY_EXPRESS_RESUME_ID = "EXPRESS_RESUME_ID"

        /**
         * The fallback used both as the flow's initial value and whenever updateState finds no
         * saved state; it starts with loading shown and the phone editable but invalid.
         */
        private fun createInitialState() = ExpressResponseUiState(
            firstName = TextFieldData(),
            surname = TextFieldData(),
            birthAt = TextFieldData(),
            phone = ExpressResponsePhoneState(
                phone = TextFieldData(),
                contactId = null,
                verificationState = PhoneVerificationState.INVALID,
                isEditable = true
            ),
            isLoading = true
        )

        /**
         * Keeps a plus sign only if one appears anywhere, then all digits in order, so "+7 (912)
         * 345-67-89" becomes "+79123456789" and null becomes an empty string.
         */
        private fun normalizePhone(phone: String?): String = buildString {
            if (phone?.contains('+') == true) append('+')
            append(phone.orEmpty().filter { it.isDigit() })
        }.trim()
    }

    /**
     * Backed by the saved state, so it survives process recreation and emits whatever updateState
     * writes under KEY_STATE.
     */
    private val state: StateFlow<ExpressResponseUiState> =
        savedStateHandle.getStateFlow(KEY_STATE, createInitialState())
    /**
     * Carries one-off UI commands; currently only DatePickerView.DatePickerRange is emitted.
     */
    private val effects = MutableSharedFlow<Any>()

    init {
        updateState { copy(isLoading = true) }
        analytics.trackEvent(
            action = "QUICK-RESUME-FORM_SHOW_PAGE",
            category = "QUICK-RESUME-FORM"
        )
        // Loads the profile off the main thread with onErrorLoadUser as its error handler, which
        // clears the loading flag and shows a message.
        ioJobWithErrorHandler(::onErrorLoadUser) {
            val user = profileRepository.source.getProfile().await()
            val backendPhone = user.phones?.firstOrNull()?.phoneNumber
            val confirmedPhone = user.phones?.firstOrNull { it.isConfirmed == true }?.phoneNumber
            // A confirmed phone wins over the first listed one, so the field starts with a number
            // the server already trusts when there is one.
            val rawPhone = confirmedPhone ?: backendPhone
            // A missing or blank number is pre-filled with the "+7" prefix so the user only types
            // the rest.
            val phoneValue = if (rawPhone.isNullOrBlank()) "+7" else normalizePhone(rawPhone)
            // Only a null raw phone skips the server check; any other value is sent to
            // checkPhoneConfirmation.
            val phoneState = if (rawPhone == null) {
                ExpressResponsePhoneState(
                    phone = TextFieldData(phoneValue),
                    contactId = null,
                    verificationState = PhoneVerificationState.INVALID,
                    isEditable = true
                )
            } else {
                val verification = confirmationRepository.checkPhoneConfirmation(rawPhone).await()
                val verifiedContactId = verification.resumeContactId

                // The field is locked as verified only when no confirmation is needed and the
                // server returned a contact id, because onResponseClick requires that id.
                if (!verification.needConfirm && verifiedContactId != null) {
                    ExpressResponsePhoneState(
                        phone = TextFieldData(phoneValue),
                        contactId = verifiedContactId,
                        verificationState = PhoneVerificationState.VERIFIED,
                        isEditable = false
                    )
                } else {
                    ExpressResponsePhoneState(
                        phone = TextFieldData(phoneValue),
                        contactId = null,
                        verificationState = PhoneVerificationState.VALID_UNVERIFIED,
                        isEditable = true
                    )
                }
            }

            // Builds a fresh state from the current fields, filling in the profile values and
            // ending the loading phase.
            updateState {
                ExpressResponseUiState(
                    firstName = firstName.withValue(user.firstName),
                    surname = surname.withValue(user.surname),
                    birthAt = birthAt.withValue(user.birthAt),
                    phone = phoneState,
                    isLoading = false
                )
            }
        }
    }

    override fun getState(): StateFlow<ExpressResponseUiState> = state
    override fun getEffects(): SharedFlow<Any> = effects

    override fun showResourceError() {
        navigator.showError(resourceProvider.getString(R.string.common_resource_error_message))
    }

    override fun onResponseDefaultClick() {
        onResponseClick(visibilitySetting = null)
    }

    /**
     * The state is read before the job starts, so edits made while the request runs do not change
     * this response.
     */
    override fun onResponseClick(visibilitySetting: VisibilitySetting?) {
        updateState { copy(isLoading = true) }
        val currentState = state.value

        ioJobWithErrorHandler(::onErrorResponse) {
            val createdResumeId = savedStateHandle.get<Int>(KEY_EXPRESS_RESUME_ID)
            // A cached resume id from an earlier attempt is reused, so a retry after a failed
            // vacancy response does not create a second resume.
            val resumeId = createdResumeId ?: run {
                // Any missing field, including a contact id that is absent until the phone is
                // verified, throws IllegalStateException, which onErrorResponse reports to the
                // crash reporter.
                val firstName = checkNotNull(currentState.firstName.value) { "First name is null" }
                val surname = checkNotNull(currentState.surname.value) { "Surname is null" }
                val birthAt = checkNotNull(currentState.birthAt.value) { "Birthday is null" }
                val phone = checkNotNull(currentState.phone.phone.value) { "Phone is null" }
                val contactId = checkNotNull(currentState.phone.contactId) { "ContactId is null" }
                val response = createResponseUseCase(
                    ExpressResumeData(
                        firstName = firstName,
                        lastName = surname,
                        birthAt = birthAt,
                        contact = ContactsData(
                            id = contactId,
                            fieldValue = phone,
                            isPublic = true,
                        ),
                        professionName = vacancyData.name,
                        visibilitySetting = visibilitySetting,
                    )
                )
                // Cached before the vacancy response is sent, so a failure in that step keeps the
                // resume for the next click.
                savedStateHandle[KEY_EXPRESS_RESUME_ID] = response.resumeId
                response.resumeId
            }

            responseScenario(resumeId, vacancyData.vacancyId).await()
            // A failing autoresponse is swallowed so it cannot turn a successful response into an
            // error.
            runCatching {
                router.sendAutoresponse()
            }

            // UI state, analytics and navigation run on the main dispatcher once both requests
            // have succeeded.
            withContext(Dispatchers.Main) {
                updateState { copy(isLoading = false) }
                analytics.logEvent(
                    categoryValue = "QUICK-RESUME-FORM",
                    action = "APP_SUCCESS_RESPONSE",
                    actionData = mapOf(
                        "vacancy_id" to vacancyData.vacancyId,
                        "resume_id" to resumeId,
                        "source" to "quick_resp",
                    )
                )
                navigator.openResponseSuccess(
                    resumeId = resumeId,
                    vacancyData = vacancyData
                )
            }
        }
    }

    override fun onConfirmContactClick() {
        val currentState = state.value
        val phone = currentState.phone.phone.value

        // A blank phone returns early, before the loading flag is set, so the screen never sticks
        // in loading.
        if (phone.isNullOrBlank()) {
            return
        }

        updateState { copy(isLoading = true) }

        ioJobWithErrorHandler(::onErrorConfirmContacts) {
            // If the server says this number needs no confirmation, the field is marked verified
            // with the returned contact id and the SMS flow is skipped.
            val preflight = confirmationRepository.getPhoneConfirmation(phone).await()
            if (!preflight.needConfirm) {
                messenger.showMessage(R.string.common_phone_verified)
                updateState {
                    copy(
                        isLoading = false,
                        phone = this.phone.copy(
                            phone = this.phone.phone.withError(null),
                            contactId = preflight.resumeContactId,
                            verificationState = PhoneVerificationState.VERIFIED
                        )
                    )
                }
                return@ioJobWithErrorHandler
            }

            // Starts the confirmation flow; if it still needs a code the enter-code screen opens,
            // otherwise the number is marked verified directly.
            val question = confirmationScenario(phone, true).await()
            withContext(Dispatchers.Main) {
                if (question.needConfirm) {
                    // Открываем экран ввода кода из СМС
                    updateState { copy(isLoading = false) }
                    navigator.openEnterCode(
                        EnterCodeData(
                            expiredIn = question.pauseUntilNextAttempt ?: 0,
                            identifier = phone,
                            lastLoginSentTo = listOf(
                                SentLoginEntity(phone, TypeLogin.PHONE)
                            )
                        )
                    )
                } else {
                    messenger.showMessage(R.string.common_phone_verified)
                    updateState {
                        copy(
                            isLoading = false,
                            phone = this.phone.copy(
                                phone = this.phone.phone.withError(null),
                                contactId = question.resumeContactId,
                                verificationState = PhoneVerificationState.VERIFIED
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Every edit to a field that goes into the resume clears the cached resume id, so the next
     * response creates a resume with the new values.
     */
    override fun onNameChanged(name: String) {
        updateState { copy(firstName = firstName.withValue(name)) }
        savedStateHandle[KEY_EXPRESS_RESUME_ID] = null
    }

    override fun onSurnameChanged(name: String) {
        updateState { copy(surname = surname.withValue(name)) }
        savedStateHandle[KEY_EXPRESS_RESUME_ID] = null
    }

    override fun onPhoneChanged(phone: String) {
        val normalizedPhone = normalizePhone(phone)
        // The when is checked top-down, so "+7" is matched before a bare leading "7": "+7" numbers
        // must have exactly 12 characters, "7" or "8" numbers exactly 11, and anything else from 6
        // to 15.
        val (maxLength, minLength) = when {
            normalizedPhone.startsWith("+7") -> 12 to 12
            normalizedPhone.startsWith("7") -> 11 to 11
            normalizedPhone.startsWith("8") -> 11 to 11
            else -> 15 to 6
        }
        // Input longer than the limit is dropped and the previous value stays, for example a
        // thirteenth character after "+7".
        if (normalizedPhone.length > maxLength) return
        updateState {
            copy(
                phone = this.phone.copy(
                    phone = this.phone.phone.withValue(normalizedPhone),
                    contactId = null,
                    verificationState = if (normalizedPhone.length >= minLength) {
                        PhoneVerificationState.VALID_UNVERIFIED
                    } else {
                        PhoneVerificationState.INVALID
                    }
                )
            )
        }
        savedStateHandle[KEY_EXPRESS_RESUME_ID] = null
    }

    override fun onBirthDateClick() {
        uiJob {
            // The picker's end is today minus 14 years, in epoch milliseconds; the start is the
            // current birth date parsed to millis, or null when empty.
            val datepickerCalendar = LocaleProvider.calendarFrom(timeProvider.getCurrentDate()).apply {
                add(Calendar.YEAR, -14)
            }
            val end = datepickerCalendar.time.time
            val start = state.value.birthAt.value?.parseLocalDateMillis()
            effects.emit(
                DatePickerView.DatePickerRange(
                    end = end,
                    start = start
                )
            )
        }
    }

    /**
     * Month is passed straight to Calendar.set, which counts months from zero, so (1990, 0, 15) is
     * formatted as "1990-01-15"; setting the value also clears any field error.
     */
    override fun onBirthDatePicked(year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        val date = calendar.time
        val formattedDate = date.formatDate("yyyy-MM-dd")
        updateState {
            copy(birthAt = TextFieldData(formattedDate, null))
        }
        savedStateHandle[KEY_EXPRESS_RESUME_ID] = null
    }

    /**
     * Records the contact id that onResponseClick later requires, clears the phone error and shows
     * the verified message.
     */
    override fun onPhoneConfirmed(contactId: Int) {
        updateState { this.copy(phone = phone.copy(
            phone = phone.phone.withError(null),
            contactId = contactId,
            verificationState = PhoneVerificationState.VERIFIED
        )) }
        messenger.showMessage(R.string.common_phone_verified)
    }

    /**
     * Reads the saved state rather than state.value, falls back to the initial state, applies the
     * change and writes it back, which the StateFlow then emits.
     */
    private fun updateState(producer: ExpressResponseUiState.() -> ExpressResponseUiState) {
        savedStateHandle[KEY_STATE] = (savedStateHandle.get<ExpressResponseUiState>(KEY_STATE) ?: createInitialState()).producer()
    }

    private fun onErrorLoadUser(throwable: Throwable) {
        uiJob {
            updateState { copy(isLoading = false) }
            showRequestError(throwable)
        }
    }

    private fun onErrorConfirmContacts(throwable: Throwable) {
        uiJob {
            updateState { copy(isLoading = false) }
            showRequestError(throwable)
        }
    }

    /**
     * Prefers the server's global error text and otherwise shows the generic load-error string.
     */
    private fun showRequestError(throwable: Throwable) {
        val details = ApiErrorParser.parse(throwable)
        val globalError = details?.globalError
        if (globalError != null) {
            errorMessenger.showMessage(globalError, MessageType.ERROR)
        } else {
            messenger.showMessage(R.string.common_data_load_error_message, MessageType.ERROR)
        }
    }

    /**
     * Clears loading first, then either marks per-field server errors or shows a general message.
     */
    private fun onErrorResponse(throwable: Throwable) {
        uiJob {
            updateState { copy(isLoading = false) }
            if (throwable is IllegalStateException) {
                crashReporter.recordException(throwable, null)
            }
            val apiError = ApiErrorParser.parse(throwable)
            var fieldErrors = emptyMap<String, String?>()
            val errors = apiError?.errors
            if (errors != null) {
                val allowedFields = setOf(
                    "first_name",
                    "last_name",
                    "birth_at",
                    "phone",
                )
                // Only the last segment of a dotted field path is matched, so "resume.first_name"
                // maps to first_name while "contact.value" is dropped.
                fieldErrors = errors
                    .mapNotNull { error ->
                        val fieldName = error.field
                            ?.split(".")
                            ?.lastOrNull()
                            ?.takeIf(allowedFields::contains)
                            ?: return@mapNotNull null
                        fieldName to error.userMessage
                    }
                    .toMap()
            }

            // Each form field takes its entry from the map, so fields with no error get null.
            if (fieldErrors.isNotEmpty()) {
                updateState {
                    copy(
                        firstName = firstName.withError(fieldErrors["first_name"]),
                        surname = surname.withError(fieldErrors["last_name"]),
                        birthAt = birthAt.withError(fieldErrors["birth_at"]),
                        phone = phone.copy(
                            phone = phone.phone.withError(fieldErrors["phone"])
                        )
                    )
                }
            } else {
                val shown = apiError?.globalError?.let { message ->
                    errorMessenger.showMessage(message, MessageType.ERROR)
                    true
                } ?: false
                if (!shown) {
                    messenger.showMessage(R.string.common_data_load_error_message, MessageType.ERROR)
                }
                // When the phone has no contact id, it is made editable again and, if it has a
                // value, marked valid but unverified so the user can confirm it.
                if (state.value.phone.contactId == null) {
                    updateState {
                        copy(
                            phone = phone.copy(
                                isEditable = true,
                                verificationState = if (phone.phone.value != null) {
                                    PhoneVerificationState.VALID_UNVERIFIED
                                } else {
                                    phone.verificationState
                                }
                            )
                        )
                    }
                }
            }
        }
    }
}
