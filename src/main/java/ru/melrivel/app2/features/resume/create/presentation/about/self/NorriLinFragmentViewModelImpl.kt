/*
 * Lets the user edit one long text field of a resume. The starting text is read from a repository.
 * Saving wraps the text in a Resume with only norriLin set, hands it to the save scenario, and
 * returns through the router once the save completes. The loading flag is raised before the save
 * and lowered in both the error and completion callbacks.
 */
package ru.melrivel.app2.features.resume.create.presentation.about.self

import ru.melrivel.app2.features.resume.create.presentation.about.self.NorriLinFragmentViewModel
import androidx.lifecycle.h0_2
import errors.toGeneralError
import io.reactivex.rxkotlin.subscribeBy
import navigation.ResumeCreateRouter
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.features.resume.create.domain.scenario.SaveResumeScenario
import ru.melrivel.app2.shared.core.presentation.input.BaseLongTextInputViewModelImpl
import rxextensions.addDisposable
import usecases.GetAboutSelfUseCase

class NorriLinFragmentViewModelImpl(
    savedStateHandle: h0_2,
    private val router: ResumeCreateRouter,
    private val norriLinSource: GetAboutSelfUseCase,
    private val saveResumeScenario: SaveResumeScenario
) :
    BaseLongTextInputViewModelImpl(savedStateHandle),
    NorriLinFragmentViewModel {

    /**
     * Reads through the use case's repository property directly and passes a null result on
     * unchanged.
     */
    override fun getNorriLin(): String? = norriLinSource.repository.getNorriLin()

    override fun onSaveClickInternal(text: String) {
        loadingLiveData.l(true)
        compositeDisposable.addDisposable(
            saveResumeScenario
                .saveResume(Resume(norriLin = text))
                .subscribeOn(er.a_2.b)
                .observeOn(vp.a_2.a())
                .subscribeBy(
                    onError = {
                        it.toGeneralError()?.let { error ->
                            generalErrorLiveData.l(error)
                        } ?: run {
                            // Runs when toGeneralError gives null, so every error reaches one of
                            // the two error LiveData.
                            errorLiveData.l(it)
                        }
                        it.printStackTrace()
                        loadingLiveData.l(false)
                    },
                    onComplete = {
                        router.navigateBack()
                        loadingLiveData.l(false)
                    }
                )
        )
    }

    override fun goBack() {
        router.navigateBack()
    }
}
