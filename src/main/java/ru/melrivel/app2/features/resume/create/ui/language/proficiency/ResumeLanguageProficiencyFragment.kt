/*
 * Language-proficiency step of resume creation, using the shared base fragment's screen with a
 * creation-specific view model.
 */
package ru.melrivel.app2.features.resume.create.ui.language.proficiency

import app.resume.languages.LanguageProficiencyPresenter
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import ru.melrivel.app2.features.resume.create.presentation.language.proficiency.ResumeLanguageProficiencyViewModelImpl
import ru.melrivel.app2.shared.resume.ui.language.BaseLanguageProficiencyFragment

internal class ResumeLanguageProficiencyFragment : BaseLanguageProficiencyFragment() {

    /**
     * The Koin state view model is exposed through the LanguageProficiencyPresenter type that the
     * base fragment expects.
     */
    override val viewModel: LanguageProficiencyPresenter by stateViewModel<ResumeLanguageProficiencyViewModelImpl>()

}
