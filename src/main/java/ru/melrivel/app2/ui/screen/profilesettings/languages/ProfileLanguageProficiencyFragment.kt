/*
 * Profile-settings version of the language proficiency screen. It gives the base fragment a
 * state-aware Koin view model of the profile implementation, and hides the base layout's save
 * button.
 */
package ru.melrivel.app2.ui.screen.profilesettings.languages

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import ru.melrivel.app2.features.resume.create.presentation.language.proficiency.LanguageProficiencyViewModel
import ru.melrivel.app2.features.resume.create.ui.language.proficiency.BaseLanguageProficiencyFragment

class ProfileLanguageProficiencyFragment : BaseLanguageProficiencyFragment() {

    private val viewModel: LanguageProficiencyViewModel by stateViewModel<ProfileLanguageProficiencyViewModelImpl>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated so that binding is already set up by the base fragment.
        binding.btnSave.isVisible = false
    }

    override fun createViewModel() = viewModel
}
