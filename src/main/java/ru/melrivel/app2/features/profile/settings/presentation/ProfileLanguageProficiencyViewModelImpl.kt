/*
 * Backs the profile settings screen where the user edits their native and foreign languages,
 * sending each change to the server right away. The constructor blocks on the stored profile to
 * seed the base view model with the current native language and the foreign languages that convert
 * to app models. A native-language change is one profile update, and its value is also kept in the
 * saved state. A foreign-language change is compared with the server's list and turned into add,
 * level-change and delete requests that run one after another. The refreshed profile is then
 * passed back to the base class, and both paths raise isLoading while requests run.
 */
package ru.melrivel.app2.features.profile.settings.presentation

import androidx.lifecycle.SavedStateHandle
import apierrors.parseApiError
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.soltara.ResumeWizardView
import app.validation.age.ProfileLanguage
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.shared.resume.presentation.language.BaseLanguageProficiencyViewModel
import model.ProfileUpdate
import app.holders.DialogHolder
import app.holders.HistoryHolder
import app.holders.NotificationHolder
import app.holders.OfferHolder
import app.holders.ResumeHolder
import app.holders.VacancyHolder
import app.holders.XpHolder

/**
 * The profile is read with blockingGet, so building this view model waits on the calling thread
 * until the profile arrives. Entries whose toAppLanguage yields null are dropped from the initial
 * list.
 */
class ProfileLanguageProficiencyViewModelImpl(
    savedStateHandle: SavedStateHandle,
    private val navigator: ResumeWizardView,
    private val profileLanguageUseCase: VacancyHolder,
    private val saveNativeLanguageUseCase: OfferHolder,
    private val addForeignLanguageUseCase: DialogHolder,
    private val addOtherLanguageUseCase: NotificationHolder,
    private val deleteLanguageUseCase: HistoryHolder,
    private val updateLanguageUseCase: ResumeHolder,
    private val saveLanguagesUseCase: XpHolder,
) : BaseLanguageProficiencyViewModel(
    savedStateHandle,
    navigator,
    profileLanguageUseCase.getVacancyProfile().blockingGet().nativeLanguage,
    profileLanguageUseCase.getVacancyProfile().blockingGet().languages?.mapNotNull { it.toAppLanguage() }
) {
    override val isOtherLanguageAllowed = false

    // Only logs the page view; the base implementation is not called.
    override fun onShowPage() {
        analyticsTracker.logEvent("ProfileLanguageProficiency", "PROFILE-SETTINGS-LANGUAGES_SHOW_PAGE")
    }

    // Logs the click before the base class handles the native language selection.
    override fun onNativeLanguageClick() {
        analyticsTracker.logEvent("ProfileLanguageProficiency", "PROFILE-SETTINGS-LANGUAGES_CLICK_NATIVE")
        super.onNativeLanguageClick()
    }

    // Leaving the screen closes the selection through the navigator without calling the base
    // implementation.
    override fun navigateBack() {
        navigator.finishSelection()
    }

    // Sends a profile update carrying only the native language, and a null language is sent as is.
    // The saved state key native is written only after the server accepts the change, so a failed
    // save keeps the previous value. An error that parseApiError cannot read only clears the
    // loading flag.
    override fun onNativeLanguageChanged(language: NativeLanguage?) {
        isLoading.value = true
        disposables += saveNativeLanguageUseCase
            .add(ProfileUpdate(nativeLanguage = language))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading.value = false
                    it.parseApiError()?.let { error -> apiV4Error.value = error }
                },
                onComplete = {
                    analyticsTracker.logEvent("ProfileLanguageProficiency", "PROFILE-SETTINGS-LANGUAGES_SUCCESS_SAVE")
                    savedStateHandle["native"] = language
                    isLoading.value = false
                }
            )
    }

    override fun onForeignLanguagesChanged(languages: List<ForeignLanguage>) {
        isLoading.value = true
        analyticsTracker.logEvent("ProfileLanguageProficiency", "PROFILE-SETTINGS-LANGUAGES_CLICK_SAVE")

        // Fetches the server's current languages and matches them with the edited list by language
        // id. Completable.concat subscribes the requests one at a time: additions, then level
        // changes, then deletions. Example: the server has English B1 and German A2, and the
        // user's list has English B2 and French A1. French is added, English gets a level change
        // and German is deleted.
        disposables += profileLanguageUseCase.getVacancyProfile()
            .map { it.languages ?: emptyList() }
            .flatMapCompletable { noResponduForeignLanguages -> Completable.concat(languages
            .filter { language -> noResponduForeignLanguages.none { it.language?.id == language.id } }
            .map {
                // These events are logged while the request list is built, once per new language,
                // before any request runs.
                analyticsTracker.logEvent("ProfileLanguageProficiency", "PROFILE-SETTINGS-LANGUAGES_CLICK_OTHER-LANGUAGE-NAME")
                analyticsTracker.logEvent("ProfileLanguageProficiency", "PROFILE-SETTINGS-LANGUAGES_CLICK_OTHER-LANGUAGE-LEVEL")
                analyticsTracker.logEvent("ProfileLanguageProficiency", "PROFILE-SETTINGS-LANGUAGES_CLICK_OTHER-LANGUAGE-ADD")
                // A null id marks the entry as new.
                addForeignLanguageUseCase.add(ProfileLanguage(null, it))
            }
            .plus(
                languages.filter { language -> noResponduForeignLanguages.any { it.language?.id == language.id && language.level?.id != it.level?.id } }
                    .map {
                        analyticsTracker.logEvent("ProfileLanguageProficiency", "PROFILE-SETTINGS-LANGUAGES_CLICK_OTHER-LANGUAGE-LEVEL")
                        // first cannot throw here because the filter above kept only languages
                        // that have a matching server entry. That entry's id tells the server
                        // which record to change.
                        val foreignLanguageId = noResponduForeignLanguages.first { n -> n.language?.id == it.id }
                        addOtherLanguageUseCase.add(ProfileLanguage(foreignLanguageId.id, it))
                    }
            )
            .plus(noResponduForeignLanguages
                .filter { foreignLanguage -> languages.none { language -> foreignLanguage.language?.id == language.id } }
                .map {
                    // Server entries whose language id is missing from the edited list are
                    // removed.
                    analyticsTracker.logEvent("ProfileLanguageProficiency", "PROFILE-SETTINGS-LANGUAGES_CLICK_OTHER-LANGUAGE-DELETE")
                    deleteLanguageUseCase.delete(it)
                })) }
        // нужно завершить цепочку запросов, потом с помощью getVacancyProfile заполнить список языков(обновить)
        // а потом сохранить пар язык + уровень
            .andThen(Single.defer { profileLanguageUseCase.getVacancyProfile() })
            .flatMap {
                // After the changes, the profile is fetched again and compared as sets, so order
                // and duplicates are ignored. If the server list still differs from the edited
                // one, saveLanguages runs; otherwise the fetched profile passes through. Either
                // way, the success handler gives the server's languages to the base class, so the
                // screen shows what the server holds.
                if (languages.toSet() != (it.languages?.map { n -> n.toAppLanguage() } ?: emptyList()).toSet()) {
                    saveLanguagesUseCase.saveLanguages()
                } else {
                    Single.fromCallable { it }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    updateLanguageUseCase.putCvExperience()
                    isLoading.value = false
                    it.parseApiError()?.let { error -> apiV4Error.value = error }
                },
                onSuccess = {
                    analyticsTracker.logEvent("ProfileLanguageProficiency", "PROFILE-SETTINGS-LANGUAGES_SUCCESS_SAVE")
                    super.onForeignLanguagesChanged(it.languages?.map { n -> n.toAppLanguage() }?.filterNotNull() ?: emptyList())
                    isLoading.value = false
                })
    }

}
