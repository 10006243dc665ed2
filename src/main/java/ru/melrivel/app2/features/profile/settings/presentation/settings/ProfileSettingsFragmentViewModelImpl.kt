/*
 * Backs the profile settings screen by keeping one ProfileSettingsState in the SavedStateHandle
 * under the "state" key, which the exposed state LiveData mirrors, and every edit handler rewrites
 * it through updateState. On creation it loads the profile and notification settings together and
 * subscribes to social-linking results. Confirming an email or phone goes through confirmContact,
 * which either navigates to code entry or saves just that contact via saveContact and saveData.
 * onSaveClick saves the whole profile with the notification choices, onBackClick compares the
 * edits with the stored profile, and all subscriptions go into the base class's
 * compositeDisposable.
 */
package ru.melrivel.app2.features.profile.settings.presentation.settings

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.network3.ApiErrorParser
import ru.melrivel.app2.shared.repository.profile.ProfileRepository as ContactRepository
import contact.EmailConfirmationUseCase
import ru.melrivel.app2.shared.repository.profile.ProfileRepository as EmailRepository
import cache.ResumeCacheUseCase
import educationlevels.EducationLevelsData
import app.channel.ChannelProperty
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import messages.AutoresponseMessageSource
import navigation.ProfileSettingsNavigator
import socialnetwork.SocialLoginSource
import socialnetwork.SocialNetworkSource
import socialnetwork.SocialNetworkMapper
import notificationmodel.NotificationSettingItem
import app.holders.TagHolder
import app.holders.VacancyHolder
import app.holders.OfferHolder
import app.holders.WalletHolder
import sociallogin.SocialLoginUseCase
import profilemodel.ProfileSaveRequest
import app.resources.ResourceProvider
import ru.melrivel.app2.captcha.CaptchaVerifyException
import ru.melrivel.app2.components.models.country.DataCountry
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.features.auth.domain.entity.login.SentLoginEntity
import ru.melrivel.app2.features.auth.domain.entity.login.TypeLogin
import ru.melrivel.app2.components.models.profile.DataCitizenShip
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.features.profile.settings.R
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.features.auth.domain.usecase.AuthSocialUseCase
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.scenarios.ClearAuthDataScenario
import ru.melrivel.app2.shared.scenarios.confirmation.PhoneConfirmationScenario
import ru.melrivel.app2.shared.socialauth.core.SocialAuthException
import ru.melrivel.app2.shared.socialauth.core.SocialAuthResult
import session.AppSession
import ru.melrivel.app2.shared.usecase.auth.AuthUseCase
import sociallogin.SocialLoginUseCase as SocialAuthUseCase
import sociallogin.SocialLoginInteractor

/**
 * getNotificationSettingsUseCase, socialLoginInteractor and savedProfileStorage are plain
 * parameters, read only during construction, so they are not kept as fields; most other
 * collaborators are reached through their repository property.
 */
class ProfileSettingsFragmentViewModelImpl(
    private val savedState: SavedStateHandle,
    private val appSession: AppSession,
    private val resources: ResourceProvider,
    private val telephonyManager: TelephonyManager?,
    private val honorChannelProvider: ChannelProperty,
    private val logoutUseCase: AuthUseCase,
    private val clearAuthDataScenario: ClearAuthDataScenario,
    private val profileInteractor: VacancyHolder,
    private val profileSaver: OfferHolder,
    getNotificationSettingsUseCase: SocialLoginSource,
    private val notificationSettingsUseCase: SocialNetworkSource,
    private val socialAuthUseCase: SocialAuthUseCase,
    socialLoginInteractor: SocialLoginInteractor,
    private val authUseCase: AuthSocialUseCase,
    private val messageShower: AutoresponseMessageSource,
    private val socialLoginUseCase: SocialLoginUseCase,
    private val stateMapper: SocialNetworkMapper,
    private val emailRepository: EmailRepository,
    private val contactRepository: ContactRepository,
    private val emailConfirmationUseCase: EmailConfirmationUseCase,
    private val phoneConfirmationUseCase: PhoneConfirmationScenario,
    private val navigator: ProfileSettingsNavigator,
    private val educationLevelsUseCase: ResumeCacheUseCase,
    savedProfileStorage: WalletHolder,
    private val currentProfileUseCase: TagHolder
) : BaseViewModelImpl(), ProfileSettingsViewModel {

    /**
     * getLiveData binds this LiveData to the "state" key, so each savedState.set in updateState is
     * published here; a fresh ProfileSettingsState is the default when nothing was saved.
     */
    override val state: MutableLiveData<ProfileSettingsState> =
        savedState.getLiveData("state", ProfileSettingsState())

    /**
     * Carries education-level picker data: the list with the current level, or Optional.empty when
     * loading failed or there is nothing to show.
     */
    override val observeAccount = SingleLiveEvent<Optional<EducationLevelsData>>()

    /**
     * Fired by onBackClick when the edited fields differ from the stored profile.
     */
    override val errorEvents = SingleLiveEvent<Unit>()

    override val oAuthLink by lazy { MutableLiveData<String>() }

    /**
     * Set to true only after a save started with finish = true completes.
     */
    private val isSaved by lazy { MutableLiveData<Boolean>() }

    override val mailIntent by lazy { MutableLiveData<Intent>() }

    override val isLogOut by lazy { MutableLiveData<Boolean>() }

    private val supportDisposable: Disposable = EmptyDisposable.INSTANCE

    /**
     * The channel is read from the provider once, on first access.
     */
    override val honorChannel by lazy { MutableLiveData(honorChannelProvider.readChannel()) }

    private val profile = savedProfileStorage.repository.observeProfile()

    /**
     * Built lazily but created in init by the observeForever call; the same instance must be
     * passed to removeObserver in onCleared.
     */
    private val userFieldsObserver by lazy { UserFieldsObserver(this) }

    init {
        // Loading is shown before both loads start; the zip subscription below replaces or clears
        // it on either outcome.
        updateState { it.copy(loading = true) }

        // Results of linking a social network to the account
        compositeDisposable += socialLoginInteractor.repository.resultSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = ::processSocialAuthError,
                onComplete = { isLoadingEvents.value = false },
                onNext = ::processSocialAuthResult
            )

        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        profile.observeForever(userFieldsObserver)

        // Loads the profile together with the notification settings
        val profileUpdate = Single.fromCallable { isLoadingEvents.postValue(true) }
            .flatMap { profileInteractor.repository.loadProfile() }
        // A failed settings request becomes an empty list, so the zip still succeeds with the
        // profile alone and only a profile error reaches onError.
        val notificationSettings = getNotificationSettingsUseCase.repository.getSettings()
            .map { it.notifications }
            .onErrorReturn { emptyList() }
        // zip emits only after both Singles succeed. Because of subscribeOn(io), the fromCallable
        // in profileUpdate runs off the main thread, which is why it uses postValue. On success
        // the whole state is replaced by the mapped profile rather than copied, so earlier edits
        // are not kept.
        compositeDisposable += Singles.zip(profileUpdate, notificationSettings)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    isLoadingEvents.value = false
                    updateState { it.copy(loading = false) }
                    errorDataEvents.value = ApiErrorParser.parse(error)
                },
                onSuccess = { (userProfile, notifications) ->
                    updateState { userProfile.toState().copy(notifications = notifications) }
                    isLoadingEvents.value = false
                }
            )
    }

    /**
     * A parsed API error goes to errorDataEvents; any other throwable gets the generic
     * something-went-wrong message. postValue is used, so it also serves the logout path.
     */
    private fun processSocialAuthError(throwable: Throwable) {
        isLoadingEvents.value = false

        val error = ApiErrorParser.parse(throwable)
        if (error != null) {
            errorDataEvents.postValue(error)
        } else if (throwable is SocialAuthException) {
            errorMessageEvents.postValue(R.string.message_something_went_wrong_message)
        } else {
            errorMessageEvents.postValue(R.string.message_something_went_wrong_message)
        }
    }

    /**
     * The result only ends the loader; nothing else is read from it.
     */
    private fun processSocialAuthResult(result: SocialAuthResult<*>) {
        isLoadingEvents.value = false
    }

    /**
     * Logs the confirm-email click and starts email confirmation; a null or blank email does
     * nothing.
     */
    override fun showLoader() {
        analyticsTracker().logEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_CONFIRM-EMAIL")
        val email = state.value?.email
        if (email != null && !email.isBlank()) {
            confirmContact(email, TypeLogin.EMAIL)
        }
    }

    /**
     * An already linked network only shows a message. Otherwise the loader turns on and login
     * starts; success arrives through the resultSubject subscription in init, so only errors are
     * handled here.
     */
    override fun onSocialLoginClick(socialNetwork: SocialNetwork) {
        if (socialNetwork.linked) {
            messageShower.show(R.string.message_social_network_already_linked)
        } else {
            isLoadingEvents.value = true
            compositeDisposable += socialAuthUseCase.login(socialNetwork.type)
                .subscribeBy(onError = { error -> processSocialAuthError(error) })
        }
    }

    /**
     * Runs after code entry succeeds: it clears the phone confirmation state and saves only the
     * phone.
     */
    override fun onPhoneConfirmed() {
        messageShower.show(R.string.message_phone_confirm)
        updateState { it.copy(phoneConfirmationState = null) }
        saveContact(TypeLogin.PHONE)
    }

    /**
     * Builds a mailto intent whose body begins with empty lines for the user's text, followed by
     * diagnostics: manufacturer, model, carrier (null without a TelephonyManager), OS release, SDK
     * level, the network flag and the user id. The view launches it from mailIntent.
     */
    override fun onWriteToSupportClick(isNetworkAvailable: Boolean) {
        supportDisposable.dispose()
        val subject = resources.getString(R.string.support_mail_subject)
        val userId = appSession.repository.getAuthData().value?.userId
        val carrierName = telephonyManager?.networkOperatorName
        val text = "\n\n\n\n\n\n\n\n\n\nJobsite version: 5.98.1\n Build: 2021059801\nDevice manufacturer: " +
            "${Build.MANUFACTURER}\nDevice model: ${Build.MODEL}\nCarrier name: $carrierName" +
            "\nOS version: ${Build.VERSION.RELEASE}\nSDK version: ${Build.VERSION.SDK_INT}" +
            "\nNetwork status: $isNetworkAvailable\nUser id: $userId"
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@jobsite.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        mailIntent.value = intent
    }

    override fun onCityChanged(region: DataRegion) {
        updateState { it.copy(city = region) }
    }

    override fun onEmailConfirmed() {
        messageShower.show(R.string.message_email_confirm)
        updateState { it.copy(emailConfirmationState = null) }
        saveContact(TypeLogin.EMAIL)
    }

    override fun showDatePicker() {
        // Passes the current citizenship country name, or null when none is set.
        navigator.showCitizenship(state.value?.citizenship?.country?.name)
    }

    /**
     * Fetches levels off the main thread. If the current level is missing from the fetched list,
     * it is appended so the picker can still show it. For example, fetched [A, B] with current C
     * gives [A, B, C], while an empty fetch with no current level gives Optional.empty.
     */
    override fun onEducationLevelClick() {
        compositeDisposable += educationLevelsUseCase.repository.getEducationLevels(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    val error = ApiErrorParser.parse(throwable)
                    errorDataEvents.value = error
                    observeAccount.value = Optional.empty()
                },
                onSuccess = { levels ->
                    val educationLevels = levels.toMutableList()
                    val currentLevel = state.value?.educationLevel
                    if (currentLevel != null && !levels.contains(currentLevel)) {
                        educationLevels.add(currentLevel)
                    }
                    if (educationLevels.isNotEmpty()) {
                        observeAccount.value = Optional.of(EducationLevelsData(educationLevels, currentLevel))
                    } else {
                        observeAccount.value = Optional.empty()
                    }
                }
            )
    }

    override fun onItemClick(itemId: Int?) {
        navigator.openItem(itemId)
    }

    /**
     * Adds or removes the id in selectedNotifications; onSaveClick later turns this selection into
     * enabled flags.
     */
    override fun onNotificationSettingChanged(id: Int, isEnabled: Boolean) {
        updateState {
            it.copy(
                selectedNotifications = if (isEnabled) it.selectedNotifications + id
                else it.selectedNotifications - id
            )
        }
    }

    override fun onMarriedClick(isMarried: Boolean) {
        updateState { it.copy(isMarried = isMarried) }
    }

    override fun onOptionClick(optionId: Int?) {
        navigator.openOption(optionId)
    }

    override fun onCleared() {
        // Detaches the forever observer before the base cleanup disposes the subscriptions.
        profile.removeObserver(userFieldsObserver)
        super.onCleared()
    }

    override fun onBirthdayChanged(value: Long) {
        updateState { it.copy(birthday = value) }
    }

    override fun onSecondChanged(value: String) {
        updateState { it.copy(secondName = value) }
    }

    override fun showPasswordDialog() {
        navigator.showPasswordDialog()
    }

    /**
     * Shows loading and sends a confirmation request for the given contact type. Success either
     * opens code entry or treats the contact as confirmed and saves it; failure clears loading and
     * reports the error.
     */
    private fun confirmContact(login: String, type: TypeLogin) {
        updateState { it.copy(loading = true) }

        val confirmation = when (type) {
            TypeLogin.EMAIL -> emailConfirmationUseCase.repository.sendConfirmation(login)
            // The phone path goes through the confirmation scenario with false as its second
            // argument; the email path uses the email confirmation repository.
            TypeLogin.PHONE -> phoneConfirmationUseCase.confirm(login, false)
        }
        compositeDisposable += confirmation
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    updateState { it.copy(loading = false) }
                    val error = ApiErrorParser.parse(throwable)
                    if (error != null) {
                        errorDataEvents.postValue(error)
                    } else if (throwable is CaptchaVerifyException) {
                        // A captcha failure that isn't a parsed API error gets its own message
                        // instead of the generic one.
                        errorMessageEvents.postValue(R.string.message_captcha_verify_exception)
                    } else {
                        errorMessageEvents.postValue(R.string.message_something_went_wrong_message)
                    }
                },
                onSuccess = { response ->
                    updateState { it.copy(loading = false) }
                    if (response.needConfirm) {
                        val sentLogins = listOf(SentLoginEntity(login, type))
                        // A null resumeContactId is sent as 0, with a single SentLoginEntity for
                        // this login.
                        val data = EnterCodeData(response.resumeContactId ?: 0, login, sentLogins)
                        navigator.showCodeData(data)
                    } else {
                        val messageId = when (type) {
                            TypeLogin.EMAIL -> R.string.message_email_confirm
                            TypeLogin.PHONE -> R.string.message_phone_confirm
                        }
                        // No code is needed, so the contact is confirmed at once: a message is
                        // shown, the matching confirmation state is recorded, and only that
                        // contact is saved.
                        messageShower.show(messageId)
                        val confirmationState = ConfirmationState(false, false)
                        when (type) {
                            TypeLogin.EMAIL -> updateState { it.copy(emailConfirmationState = confirmationState) }
                            TypeLogin.PHONE -> updateState { it.copy(phoneConfirmationState = confirmationState) }
                        }
                        saveContact(type)
                    }
                }
            )
    }

    override fun onLinkClick(linkId: Int?) {
        navigator.openLink(linkId)
    }

    // Saves only the contact of the given type from the stored state
    private fun saveContact(login: TypeLogin) {
        // Returns silently if no state is stored. The request carries only the value for the given
        // type and leaves the other contact null; finish = false keeps the screen open.
        val current = savedState.get<ProfileSettingsState>("state") ?: return
        val phone = if (login == TypeLogin.PHONE) current.phone else null
        val email = if (login == TypeLogin.EMAIL) current.email else null
        val request = ProfileSaveRequest(email = email, phone = phone)
        saveData(profileSaver.repository.update(request), false)
    }

    /**
     * Shows loading while the completable runs. An error is stored in state as saveError rather
     * than sent as an event. On completion with finish = true, it marks the profile saved, shows
     * the success message and closes the screen; loading is cleared either way.
     */
    private fun saveData(completable: Completable, finish: Boolean) {
        updateState { it.copy(loading = true) }

        compositeDisposable += completable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    updateState { it.copy(loading = false, saveError = error) }
                },
                onComplete = {
                    analyticsTracker().logEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS_SUCCESS_SAVE")
                    if (finish) {
                        isSaved.value = true
                        messageShower.show(R.string.message_profile_was_successfully_updated)
                        navigator.close()
                    }
                    updateState { it.copy(loading = false) }
                }
            )
    }

    /**
     * Reads the stored state, or a default one when absent, applies the builder and writes the
     * result back under the same key, which updates the state LiveData.
     */
    internal fun updateState(stateBuilder: (ProfileSettingsState) -> ProfileSettingsState) {
        val current = savedState.get<ProfileSettingsState>("state")
        savedState.set("state", stateBuilder(current ?: ProfileSettingsState()))
    }

    override fun onSaveClick() {
        // Nothing happens if no state is stored yet.
        val current = savedState.get<ProfileSettingsState>("state") ?: return
        // Contacts waiting for confirmation block saving
        if (current.emailConfirmationState?.isNeedConfirm != true &&
            current.phoneConfirmationState?.isNeedConfirm != true
        ) {
            // Each loaded notification becomes an item that is enabled only if its id is selected.
            // For example, ids 1, 2 and 3 with {2} selected give (1,false), (2,true), (3,false).
            val notificationSettings = current.notifications.map {
                NotificationSettingItem(it.id, current.selectedNotifications.contains(it.id))
            }
            val saveProfile = profileSaver.repository.update(current.toSaveRequest())
            // mergeArray runs the profile and notification saves together; it completes when both
            // complete and fails on the first error, and finish = true closes the screen on
            // success.
            saveData(
                Completable.mergeArray(saveProfile, notificationSettingsUseCase.repository.save(notificationSettings)),
                true
            )
            return
        }
        // Reached when either contact still needs confirmation; it copies the snapshot read above
        // and saves nothing.
        updateState { current.copy(showConfirmationError = true) }
    }

    override fun logoutProfile() {
        isLoadingEvents.value = true
        // onErrorComplete turns a failed server logout into completion, so clearAuthDataScenario
        // runs either way. It runs on the thread where logout completes, before observeOn. onError
        // is reached only if that scenario throws.
        compositeDisposable += logoutUseCase.logout()
            .onErrorComplete()
            .doOnComplete { clearAuthDataScenario() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> processSocialAuthError(error) },
                onComplete = {
                    isLoadingEvents.value = false
                    isLogOut.value = true
                }
            )
    }

    override fun onNameChanged(value: String) {
        updateState { it.copy(name = value) }
    }

    override fun onPhoneChanged(value: String) {
        // An equal value leaves the state untouched, so no new emission is produced.
        if (value != state.value?.phone) {
            updateState { it.copy(phone = value) }
        }
    }

    override fun onSurnameChanged(value: String) {
        updateState { it.copy(surname = value) }
    }

    override fun showProfileEdit() {
        // Logs the confirm-phone click and confirms a non-blank phone; a null or blank phone does
        // nothing.
        analyticsTracker().logEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_CONFIRM-PHONE")
        val phone = state.value?.phone
        if (phone != null && !phone.isBlank()) {
            confirmContact(phone, TypeLogin.PHONE)
        }
    }

    override fun openResumeList() {
        navigator.openResumeList()
    }

    override fun onCitizenshipChanged(country: DataDictionaryCountry) {
        // Builds the citizenship from the dictionary entry and keeps the previous work permission
        // only if it was true; with no previous citizenship it becomes false.
        updateState { it.copy(citizenship = DataCitizenShip(country.id, DataCountry(country.id, country.name, country.isPermissionRequired), it.citizenship?.hasPermission == true)) }
    }

    override fun onBackClick() {
        // Both sides are reduced to save requests before comparing. If they differ, including when
        // only one side exists, errorEvents fires; when they are equal, or both are null, the
        // resume list opens.
        val savedProfile = currentProfileUseCase.repository.getProfile()
        val savedRequest = savedProfile?.toState()?.toSaveRequest()
        val current = savedState.get<ProfileSettingsState>("state")
        if (current?.toSaveRequest() != savedRequest) {
            errorEvents.value = Unit
        } else {
            openResumeList()
        }
    }

    override fun onHasChildrenClick(hasChildren: Boolean) {
        updateState { it.copy(hasChildren = hasChildren) }
    }

    override fun onHelpClick() {
        navigator.openHelp()
    }

    override fun onEmailChanged(value: String) {
        // As with the phone, an unchanged email skips the write.
        if (value != state.value?.email) {
            updateState { it.copy(email = value) }
        }
    }

    override fun onGenderChanged(gender: DataGender) {
        updateState { it.copy(gender = gender) }
    }

    override fun onHasWorkPermissionClick(hasWorkPermission: Boolean) {
        // The permission changes only when a citizenship exists; a null citizenship stays null.
        updateState { it.copy(citizenship = it.citizenship?.let { c -> DataCitizenShip.withPermission(c, hasWorkPermission) }) }
    }

    override fun onEducationLevelChanged(level: DataEducationLevel) {
        updateState { it.copy(educationLevel = level) }
    }

    override fun showAvatarPicker() {
        // Passes the selected city's name, or null when no city is chosen.
        navigator.showAvatarPicker(state.value?.city?.name)
    }
}
