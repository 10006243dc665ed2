/*
 * Sends the chosen native and foreign languages as a resume update. The base view model gets the
 * results of calling the two language use cases once, at construction. On Next, this subclass
 * reads the current choices from the saved state and passes them to the update-or-create scenario
 * as a Resume. It navigates back once that completes, or stores the parsed API error if it fails.
 */
package ru.melrivel.app2.features.resume.create.presentation.language.proficiency

import androidx.lifecycle.SavedStateHandle
import io.reactivex.rxkotlin.subscribeBy
import app.network3.ApiErrorParser
import app.soltara.ResumeWizardView
import schedulers.AppSchedulers
import io.reactivex.rxkotlin.plusAssign
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario
import ru.melrivel.app2.features.resume.create.domain.usecase.language.GetForeignLanguageUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.language.GetNativeLanguageUseCase
import ru.melrivel.app2.shared.resume.presentation.language.BaseLanguageProficiencyViewModel

class ResumeLanguageProficiencyViewModelImpl(
    savedStateHandle: SavedStateHandle,
    private val router: ResumeWizardView,
    nativeLanguageRepository: GetNativeLanguageUseCase,
    foreignLanguageRepository: GetForeignLanguageUseCase,
    private val scenario: UpdateOrCreateScenario
) : BaseLanguageProficiencyViewModel(
    savedStateHandle,
    router,
    nativeLanguageRepository(),
    foreignLanguageRepository()) {

    override fun onNextClicked() {
        // A missing "foreign" entry becomes an empty list, so the request always carries a
        // non-null language list, while "native" may stay null.
        val foreignLanguages =
            (savedStateHandle.get<List<ForeignLanguage>>("foreign") ?: listOf())
        val nativeLanguage = savedStateHandle.get<NativeLanguage>("native")
        // Loading is raised before subscribing and cleared on both outcomes; on success goBack is
        // called before the flag is cleared.
        isLoading().value = true
        // Callbacks run on the main scheduler because they write LiveData values; a failure is
        // parsed by ApiErrorParser into apiV4Error.
        disposables += scenario(Resume(
            nativeLanguage = nativeLanguage,
            languages = foreignLanguages
        ))
            .observeOn(AppSchedulers.main())
            .subscribeBy(onError = {
                isLoading().value = false
                apiV4Error.value = ApiErrorParser.parse(it)
            }, onComplete = {
                router.goBack()
                isLoading().value = false
            })
    }
}
