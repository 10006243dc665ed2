/*
 * View model for editing a profile's native and foreign languages. It seeds the base proficiency
 * view model from the user cached in UserStore. A foreign-language save diffs the requested list
 * against the cached one by language id and runs all deletes, then updates, then adds as one
 * serial chain. It then re-reads the cache, refetches the user if the cache still differs, and
 * hands the result to the base class. A native-language save goes through UserCacheHolder. Both
 * report progress through loadingData and errorData and keep their subscriptions in
 * compositeDisposable.
 */
package ru.melrivel.app2.ui.screen.profilesettings.languages

import androidx.lifecycle.SavedStateHandle
import apierror.parseApiV4Error
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import navigation.LanguageRouter
import profile.AddForeignLanguageUseCase
import profile.DeleteForeignLanguageUseCase
import profile.FetchUserUseCase
import profile.SaveDisposableHolder
import profile.UpdateForeignLanguageUseCase
import profile.UserCacheHolder
import profile.UserStore
import profilelanguage.ProfileLanguage
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.features.resume.create.presentation.language.proficiency.BaseLanguageProficiencyViewModel
import user.UserUpdate

/**
 * The nativeLanguage and foreignLanguages arguments are read from userStore once, at construction.
 */
class ProfileLanguageProficiencyViewModelImpl(
    savedStateHandle: SavedStateHandle,
    private val router: LanguageRouter,
    private val userStore: UserStore,
    private val userCacheHolder: UserCacheHolder,
    private val addForeignLanguageUseCase: AddForeignLanguageUseCase,
    private val updateForeignLanguageUseCase: UpdateForeignLanguageUseCase,
    private val deleteForeignLanguageUseCase: DeleteForeignLanguageUseCase,
    private val saveDisposableHolder: SaveDisposableHolder,
    private val fetchUserUseCase: FetchUserUseCase,
) : BaseLanguageProficiencyViewModel(
    savedStateHandle = savedStateHandle,
    router = router,
    nativeLanguage = userStore.nativeLanguage(),
    foreignLanguages = userStore.foreignLanguageList()
) {

    /**
     * foreignLanguageList gives null when the cached block has no foreign languages. It drops
     * entries whose toForeignLanguage result is null.
     */
    private companion object {
        fun UserStore.nativeLanguage() = userBlock().nativeLanguage
        fun UserStore.foreignLanguageList() =
            userBlock().foreignLanguages?.mapNotNullTo(arrayListOf()) { it.toForeignLanguage() }
    }

    override fun onScreenShown() {
        analyticWrapper.logEvent("ProfileLanguageProficiency", "PROFILE-SETTINGS-LANGUAGES_SHOW_PAGE")
    }

    /**
     * Example: cache {EN B1, DE A2} and request {EN C1, FR A1} give one delete (DE), one update
     * (EN) and one add (FR).
     */
    override fun setForeignLanguages(languages: List<ForeignLanguage>) {
        // Loading is switched on before the diff; both onError and onSuccess switch it off.
        loadingData.post(true)
        analyticWrapper.logEvent("ProfileLanguageProficiency", "PROFILE-SETTINGS-LANGUAGES_CLICK_SAVE")
        val disposableHolder = compositeDisposable
        // With orEmpty, a user with no foreign languages has every requested language added and
        // nothing deleted.
        val userLanguages = userStore.userBlock().foreignLanguages.orEmpty()
        val addLanguageCompletableList = languages
            .filter { foreignLanguageRequest ->
                userLanguages.none { it.language?.id == foreignLanguageRequest.languageId }
            }
            .map { foreignLanguageRequest ->
                analyticWrapper.logEvent(
                    "ProfileLanguageProficiency",
                    "PROFILE-SETTINGS-LANGUAGES_CLICK_OTHER-LANGUAGE-NAME"
                )
                // Each new language logs name, level and add events, one set per added entry.
                analyticWrapper.logEvent(
                    "ProfileLanguageProficiency",
                    "PROFILE-SETTINGS-LANGUAGES_CLICK_OTHER-LANGUAGE-LEVEL"
                )
                analyticWrapper.logEvent(
                    "ProfileLanguageProficiency",
                    "PROFILE-SETTINGS-LANGUAGES_CLICK_OTHER-LANGUAGE-ADD"
                )
                // Passes null where the update path passes the cached entry's id, since this
                // language is not on the profile yet.
                addForeignLanguageUseCase.add(ProfileLanguage(null, foreignLanguageRequest))
            }
        val updateLanguageCompletableList = languages
            .filter { foreignLanguageRequest ->
                userLanguages.any {
                    // A language with the same id and the same level id passes neither filter, so
                    // it makes no call.
                    it.language?.id == foreignLanguageRequest.languageId &&
                        foreignLanguageRequest.level?.id != it.level?.id
                }
            }
            .map { foreignLanguageRequest ->
                analyticWrapper.logEvent(
                    "ProfileLanguageProficiency",
                    "PROFILE-SETTINGS-LANGUAGES_CLICK_OTHER-LANGUAGE-LEVEL"
                )
                // first cannot throw here, because the filter kept only requests with a matching
                // cached language id.
                val userForeignLanguage = userLanguages.first {
                    it.language?.id == foreignLanguageRequest.languageId
                }
                updateForeignLanguageUseCase.update(
                    ProfileLanguage(userForeignLanguage.id, foreignLanguageRequest)
                )
            }
        val deleteLanguageCompletableList = userLanguages
            .filter { userForeignLanguage ->
                languages.none {
                    it.languageId == userForeignLanguage.language?.id
                }
            }
            .map {
                // One delete event is logged per cached language missing from the request.
                analyticWrapper.logEvent(
                    "ProfileLanguageProficiency",
                    "PROFILE-SETTINGS-LANGUAGES_CLICK_OTHER-LANGUAGE-DELETE"
                )
                deleteForeignLanguageUseCase.delete(it)
            }
        // Completable.concat starts each call only after the previous one completes. A failure
        // skips the remaining calls and goes to onError.
        val completableList = deleteLanguageCompletableList +
            (updateLanguageCompletableList + addLanguageCompletableList)
        // The chain runs on the io scheduler and delivers on the main thread. On error it clears
        // saveDisposableHolder, turns loading off and posts the parsed API v4 error. On success it
        // passes the user's languages to the base, with null conversions dropped.
        disposableHolder += Completable
            .concat(completableList)
            .andThen(Single.fromCallable { userStore.userBlock() })
            .flatMap { userCache ->
                // Reload the user when the cached languages differ from the requested ones
                if (userCache.foreignLanguages.orEmpty().map { it.toForeignLanguage() }.toSet() != languages.toSet()) {
                    // Sets are compared, so order and duplicates do not trigger a fetch. The
                    // fetched user then feeds onSuccess.
                    fetchUserUseCase.fetch()
                } else {
                    // The cache already matches the request, so it is used as the result without a
                    // network call.
                    Single.fromCallable { userCache }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    saveDisposableHolder.clear()
                    loadingData.post(false)
                    val errorResponse = parseApiV4Error(error)
                    errorData.post(errorResponse)
                },
                onSuccess = { user ->
                    analyticWrapper.logEvent(
                        "ProfileLanguageProficiency",
                        "PROFILE-SETTINGS-LANGUAGES_SUCCESS_SAVE"
                    )
                    val userLanguages = user.foreignLanguages.orEmpty().map { it.toForeignLanguage() }.filterNotNull()
                    super.setForeignLanguages(userLanguages)
                    loadingData.post(false)
                }
            )
    }

    /**
     * Tells the base class that a native language is optional on this screen.
     */
    override fun isNativeLanguageRequired(): Boolean {
        return false
    }

    override fun onNativeLanguageClick() {
        analyticWrapper.logEvent("ProfileLanguageProficiency", "PROFILE-SETTINGS-LANGUAGES_CLICK_NATIVE")
        super.onNativeLanguageClick()
    }

    /**
     * Saves only the native language, as a UserUpdate through userCacheHolder. The base's
     * setNativeLanguage runs only after the save completes, so a failed save does not change the
     * base state.
     */
    override fun setNativeLanguage(language: NativeLanguage) {
        loadingData.post(true)
        val disposableHolder = compositeDisposable
        val userBlock = UserUpdate(nativeLanguage = language)
        disposableHolder += userCacheHolder.save(userBlock)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    loadingData.post(false)
                    val errorResponse = parseApiV4Error(error)
                    errorData.post(errorResponse)
                },
                onComplete = {
                    analyticWrapper.logEvent(
                        "ProfileLanguageProficiency",
                        "PROFILE-SETTINGS-LANGUAGES_SUCCESS_SAVE"
                    )
                    super.setNativeLanguage(language)
                    loadingData.post(false)
                }
            )
    }

    /**
     * Leaves through router.back() without saving or checking pending changes.
     */
    override fun onBackPressed() {
        router.back()
    }
}
