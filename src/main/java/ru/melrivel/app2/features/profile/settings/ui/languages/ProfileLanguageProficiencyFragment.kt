/*
 * Reuses the shared language proficiency screen for profile settings. The profile view model is
 * created lazily with saved state and handed to the base class through getViewModel.
 */
package ru.melrivel.app2.features.profile.settings.ui.languages

import android.os.Bundle
import android.view.View
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import ru.melrivel.app2.shared.resume.presentation.language.BaseLanguageProficiencyViewModel
import ru.melrivel.app2.features.profile.settings.presentation.ProfileLanguageProficiencyViewModelImpl
import ru.melrivel.app2.shared.resume.ui.language.BaseLanguageProficiencyFragment

class ProfileLanguageProficiencyFragment : BaseLanguageProficiencyFragment() {

    private val viewModel by stateViewModel<ProfileLanguageProficiencyViewModelImpl>()

    override fun getViewModel(): BaseLanguageProficiencyViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after the base setup, so it replaces whatever visibility the base gave the
        // optional block.
        binding.optionalBlock.visibility = View.GONE
    }
}
