/*
 * Drives the first resume-wizard step, where the user gives a name, phone and email. Three
 * LiveData fields hold the form. They start from constructor arguments, change through setText and
 * are refilled from the user profile after login. validateFields sends the values to the contact
 * validator, stores the checked result in contactsRepository and hands navigation to router. Login
 * runs through authorize, either from onLoginClick or when validation answers AUTH_REQUIRED. It
 * then either opens the vacancy directly via checkCv or loads the profile through
 * loadUserAfterAuth. The shared loading flag is set when a request starts and also drives
 * showRegistrationOffer.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.step1

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import kn.ContactsRepository as ContactCache
import kn.ContactScenario
import kn.ContactsRepository
import kn.ContactsState
import kotlinx.coroutines.rx2.rxSingle
import ln.WizardRouter
import mn.WizardResumeStep1ViewModel
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario
import ru.melrivel.app2.shared.scenarios.ResponseScreenType
import Du.UserRepository
import ww.AuthRepo
import Pv.AuthState
import ru.melrivel.app2.shared.repository.auth.AuthRepository
import ru.melrivel.app2.shared.analytics.AnalyticWrapper as ResumeAnalytics
import ru.melrivel.app2.shared.analytics.AnalyticWrapper as WizardAnalytics
import ru.melrivel.app2.shared.analytics.AnalyticWrapper as WizardTracker
import Rw.ErrorHolder
import Xf.PhoneFormatter
import app.network3.ApiErrorParser
import `in`.ContactData
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.models.wizard.WizardSource
import ru.melrivel.app2.features.resume.wizard.R
import ru.melrivel.app2.features.resume.wizard.ui.step1.WizardResumeStep1Field
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.resume.domain.scenario.CheckResumeCreateLimitUseCase
import ru.melrivel.app2.shared.scenarios.ResponseOpenScenario
import ru.melrivel.app2.features.auth.domain.scenario.SendCodeVerifiedScenario

/**
 * Receives the prefilled contact values and the vacancy context. After a successful validation,
 * vacancyId, analyticsParams, wizardSource and fromPage are passed on unchanged to
 * router.onContactsSaved.
 */
internal class WizardResumeStep1FragmentViewModelImpl(
    private val vacancyId: Int?,
    name: String?,
    phone: String?,
    email: String?,
    private val fromPage: String?,
    private val analyticsParams: ParamsBundle?,
    private val wizardSource: WizardSource?,
    private val contactScenario: ContactScenario,
    val router: WizardRouter,
    private val contactsRepository: ContactsRepository,
    contactsState: ContactsState,
    override val authState: AuthState,
    override val resumeAnalytics: ResumeAnalytics,
    override val wizardAnalytics: WizardAnalytics,
    private val authRepository: AuthRepository,
    private val resumeSaveScenario: UpdateOrCreateScenario,
    private val wizardTracker: WizardTracker,
    private val sendCodeVerifiedScenario: SendCodeVerifiedScenario,
    private val authRepo: AuthRepo,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val responseOpenScenario: ResponseOpenScenario,
    private val contactCache: ContactCache,
    private val resumeRepository: ResumeRepository,
    private val userRepository: UserRepository,
    private val resumeDomainScenario: CheckResumeCreateLimitUseCase,
) : BaseViewModelImpl(), WizardResumeStep1ViewModel {

    override val errorHolder: ErrorHolder = ErrorHolder(0)

    private val nameLiveData = MutableLiveData<String?>(name)
    /**
     * The prefilled phone is normalized to E.164 through PhoneFormatter, and the profile phone
     * loaded after login gets the same formatting. Text typed later via setText is stored without
     * it.
     */
    private val phoneLiveData = MutableLiveData<String?>(
        phone?.let {
            PhoneFormatter.format(
                phoneNumberUtil = phoneNumberUtil,
                phoneNumber = it,
                format = PhoneNumberUtil.PhoneNumberFormat.E164,
                minLength = 2
            )
        }
    )
    private val emailLiveData = MutableLiveData<String?>(email)
    /**
     * One-shot map from field to message; a message can be null when the server error has no
     * userMessage for that field.
     */
    val fieldErrors = SingleLiveEvent<Map<WizardResumeStep1Field, String?>>()
    private val finishEvent = SingleLiveEvent<Unit>()

    /** The form's values as the screen shows them (prefilled, loaded after login, or typed). */
    val name: LiveData<String?> get() = nameLiveData
    val phone: LiveData<String?> get() = phoneLiveData
    val email: LiveData<String?> get() = emailLiveData

    /** Asks the screen to confirm leaving the wizard (back or close). */
    val closeDialogEvent = SingleLiveEvent<Unit>()
    private var isRegistering = false

    private val modelDisposables = createDisposable()

    /**
     * Picks the publish header only for a positive vacancyId: 42 gives the publish variant, while
     * null, 0 or -1 give the plain one.
     */
    val titleRes = MutableLiveData(
        if (vacancyId != null && vacancyId > 0) {
            R.string.resume_wizard_header_name_to_contact_publish
        } else {
            R.string.resume_wizard_header_name_to_contact
        }
    )

    /**
     * Hidden while loading and for authorized users, with authState.isAuthorized re-read on each
     * loading change. An unauthorized user sees the offer when loading goes false and loses it
     * when loading goes true.
     */
    val showRegistrationOffer = MediatorLiveData<Boolean>().apply {
        value = !authState.isAuthorized
        addSource(loading) {
            value = !it && !authState.isAuthorized
        }
    }

    /**
     * Set once from the auth state and cleared in two places: after a successful login and after a
     * successful validation.
     */
    val registrationOfferFlag = MutableLiveData(!authState.isAuthorized)

    init {
        // Logs the page view; without a wizard source type the params map is empty rather than
        // null.
        analytics.track(
            topic = "RESUME-WIZARD-CONTACT-DATA",
            action = "RESUME-WIZARD_SHOW_CONTACT-DATA-PAGE",
            params = wizardSource?.type?.let { type ->
                mapOf("resume_wizard_source" to type.source)
            }.orEmpty()
        )

        // Resets the shared contact state, so the step starts from an empty ContactData and no
        // items whatever an earlier pass left there.
        contactsState.apply {
            data.value = ContactData()
            items.value = emptyList()
        }
    }
    /** Keeps what the user typed into [field]. */
    fun setText(text: String, field: WizardResumeStep1Field) {
        // Each field keeps the raw text; nothing is trimmed or formatted here.
        when (field) {
            WizardResumeStep1Field.NAME -> nameLiveData.value = text
            WizardResumeStep1Field.PHONE -> phoneLiveData.value = text
            WizardResumeStep1Field.EMAIL -> emailLiveData.value = text
        }
    }

    /**
     * On successful login, a positive vacancyId is first checked with checkCv, so a user who can
     * respond goes straight to the vacancy. Every other case loads the profile to fill the form. A
     * cancelled or failed login closes the whole wizard.
     */
    fun onLoginClick() {
        authorize(
            onAuthorized = {
                // клиент успешно авторизовался
                registrationOfferFlag.value = false
                loading.value = true

                if (vacancyId != null && vacancyId > 0) {
                    checkCv(vacancyId, {
                        loading.value = false

                        // сразу открываем отклик на вакансию
                        router.openVacancy(vacancyId)
                    }, {
                        // подгружаем данные пользователя для заполнения полей
                        loadUserAfterAuth()
                    })
                } else {
                    // подгружаем данные пользователя для заполнения полей
                    loadUserAfterAuth()
                }
            },
            onAuthError = {
                // закрываем wizard
                router.closeScreen()
            }
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        // The qualified super call selects the WizardResumeStep1ViewModel implementation of
        // onStart over any inherited from BaseViewModelImpl.
        super<WizardResumeStep1ViewModel>.onStart(owner)
    }

    /**
     * The name is sent as given, while a blank phone or email is sent as null, so "  " and "" both
     * reach the validator as a missing value.
     */
    fun validateFields(name: String, phone: String?, email: String?) {
        loading.value = true
        createDisposable() += contactScenario.validator.validate(
            fullName = name,
            phone = phone?.takeIf { !it.isBlank() },
            email = email?.takeIf { !it.isBlank() },
            vacancyId = vacancyId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    val error = ApiErrorParser.parse(it)
                    if (error?.errors?.any {
                            // An AUTH_REQUIRED code anywhere in the error list routes to login. On
                            // success the same values are validated again, which sets loading and
                            // subscribes afresh.
                            it.code == "AUTH_REQUIRED"
                        } == true
                    ) {
                        // требуется авторизация: запускаем её и после успеха повторяем проверку
                        authorize(
                            onAuthorized = {
                                // клиент успешно авторизовался
                                validateFields(name, phone, email)
                            },
                            onAuthError = {
                                // клиент отменил авторизацию, надо подсветить ошибку
                                loading.value = false
                                if (phone.isNullOrEmpty() && phone.isNullOrBlank()) {
                                    // Flags the field only when the value is null or empty;
                                    // whitespace-only text does not trigger the message here.
                                    fieldErrors.value =
                                        mapOf(WizardResumeStep1Field.PHONE to "Не заполнено поле")
                                }
                                if (email.isNullOrEmpty() && email.isNullOrBlank()) {
                                    fieldErrors.value =
                                        mapOf(WizardResumeStep1Field.EMAIL to "Не заполнено поле")
                                }
                            }
                        )
                    } else {
                        // ошибка не авторизации, а другая, любая, тогда проверяем на ошибки валидации полей
                        val errors = error?.errors
                        // Server field names map to form fields, and unknown names are dropped.
                        // For example, errors on "request.full_name" and "request.city" yield only
                        // the NAME entry, and a field listed twice keeps its last message.
                        val fields: Map<WizardResumeStep1Field, String?> =
                            if (errors != null) {
                                errors.mapNotNull { item ->
                                    val field = when (item.field) {
                                        "request.full_name" -> {
                                            WizardResumeStep1Field.NAME
                                        }
                                        "request.phone" -> {
                                            WizardResumeStep1Field.PHONE
                                        }
                                        "request.email" -> {
                                            WizardResumeStep1Field.EMAIL
                                        }
                                        else -> {
                                            null
                                        }
                                    }
                                    field?.let { it to item.userMessage }
                                }.toMap()
                            } else {
                                emptyMap()
                            }

                        when {
                            // Precedence: field errors first, then the parsed global error, then
                            // the generic text when nothing usable was parsed.
                            fields.isNotEmpty() -> {
                                fieldErrors.postValue(fields)
                            }
                            error != null && error.globalError != null -> {
                                globalError.postValue(error)
                            }
                            else -> {
                                // ошибка не распарсилась или не содержит globalError - показываем общую ошибку
                                errorMessage.postValue(R.string.common_error_text)
                            }
                        }
                        // Loading clears only after the error is dispatched. In the AUTH_REQUIRED
                        // branch it is left to the authorize callbacks.
                        loading.value = false
                    }
                },
                onSuccess = {
                    val analyticsValue = mutableMapOf<String, Any?>(
                        "additionally" to mapOf(
                            "full_name" to name,
                            "phone" to phone,
                            "email" to email
                        )
                    )
                    wizardSource?.type?.let { type ->
                        analyticsValue["resume_wizard_source"] = type.source
                    }
                    analytics.track(
                        topic = "RESUME-WIZARD-CONTACT-DATA",
                        action = "RESUME-WIZARD_CLICK_CONTACT-DATA-PAGE-NEXT",
                        params = analyticsValue
                    )

                    // сохраняем проверенные контактные данные
                    contactsRepository.store.apply {
                        // Name, phone and email always take the validated values. Gender, birthday
                        // and city take them only when non-null and otherwise keep the stored
                        // ones. emailStatus works the other way: a stored status wins, and the
                        // validated one fills in only when none is stored.
                        value = value.copy(
                            gender = it.gender ?: value.gender,
                            fullName = it.fullName,
                            phone = it.phone,
                            email = it.email,
                            birthday = it.birthday ?: value.birthday,
                            city = it.city ?: value.city,
                            emailStatus = value.emailStatus ?: it.emailStatus
                        )
                    }

                    router.onContactsSaved(vacancyId, analyticsParams, wizardSource, fromPage)

                    registrationOfferFlag.value = false
                    showRegistrationOffer.value = false
                    loading.value = false
                }
            )
    }

    /**
     * Zips the session user with the userRepository load; if either fails, onError only clears
     * loading and prints the trace. The size of the second result goes to the resume-limit check,
     * and the form is filled only when that check passes. Otherwise router.openTeltaNia is called.
     */
    private fun loadUserAfterAuth() {
        // показываем что идет загрузка
        loading.value = true
        // загружаем пользователя вместе с его резюме
        createDisposable() += authRepo.session.getUser()
            .zipWith(
                rxSingle {
                    // rxSingle wraps the suspending loadUser call in a Single so it can be zipped
                    // with getUser.
                    userRepository.source.loadUser()
                }
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    loading.value = false
                    it.printStackTrace()
                },
                onSuccess = {
                    resumeDomainScenario(
                        it.second.size,
                        onLimitExceed = {
                            router.openTeltaNia()
                        },
                        onSuccess = {
                            // заполняем поля формы данными пользователя
                            nameLiveData.value = it.first.firstName?.let { firstName ->
                                "$firstName ${it.first.lastName ?: ""}"
                            }?.trim()
                            phoneLiveData.value = it.first.phones?.firstOrNull()?.let {
                                // Only the first profile phone is used, and a user with no phones
                                // sets the field to null. The name above joins first and last name
                                // and then trims, so "Anna" with no last name gives "Anna", and no
                                // first name gives null.
                                PhoneFormatter.format(
                                    phoneNumberUtil = phoneNumberUtil,
                                    phoneNumber = it,
                                    format = PhoneNumberUtil.PhoneNumberFormat.E164,
                                    minLength = 2
                                )
                            }
                            emailLiveData.value = it.first.email

                            loading.value = false
                        }
                    )
                }
            )
    }

    /**
     * Reports through callbacks rather than a return value: onSuccess when the resolved screen is
     * the plain response screen, onFailure for any other screen type. A failed lookup calls
     * neither and shows the generic error instead.
     */
    private fun checkCv(vacancyId: Int, onSuccess: () -> Unit, onFailure: () -> Unit) {
        // The vacancy is wrapped as PUBLISHED with only its id, so the check runs against that
        // status.
        // The user can respond at once when the scenario would open the plain response screen.
        val responseScenario = responseOpenScenario.resolveScreenType(
            DataVacancy(
                id = vacancyId,
                publishStatus = DataVacancy.PublishStatus.PUBLISHED
            )
        ).map { it == ResponseScreenType.RESPONSE }
        // Added to modelDisposables, created once when the view model is built, rather than to a
        // fresh createDisposable() call like the other requests.
        modelDisposables += responseScenario
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    loading.value = false
                    errorMessage.postValue(R.string.common_error_text)
                    it.printStackTrace()
                },
                onSuccess = { canRespond ->
                    if (canRespond) onSuccess() else onFailure()
                }
            )
    }
}
