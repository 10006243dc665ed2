package ru.melrivel.app2.features.profile.settings.ui.education

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import app.profile.ui.ProfileEducationFragmentArgs
import profileeducation.ProfileEducationFocusChangeListener
import profileeducation.ProfileEducationDateFocusChangeListener
import resumeform.ResumeFormViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.features.profile.settings.presentation.ProfileEducationViewModelImpl
import ru.melrivel.app2.shared.resume.ui.education.BaseEducationFragment

class ProfileEducationFragment : BaseEducationFragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private val args: ProfileEducationFragmentArgs by navArgs()

    // A negative education id is passed on as null
    private val viewModel by stateViewModel<ProfileEducationViewModelImpl> {
        // Order matters: the view model receives the nullable education id first, then the resume
        // id unchanged.
        parametersOf(
            if (args.educationId < 0) null else args.educationId,
            args.resumeId
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set after the base setup so this title replaces any title the base class applies.
        binding.toolbar.setTitle(getString(R.string.education_profile_title))

        AnalyticsTracker.AnalyticsEvents.send(
            factory = eventsTrackerFactory,
            screen = "ProfileEducation",
            event = "PROFILE-SETTINGS-EDUCATION_SHOW_PAGE"
        )

        initFocusListeners()
    }

    override fun getViewModel(): ResumeFormViewModel = viewModel

    private fun initFocusListeners() {
        // Each input gets its own listener type; both receive this fragment and 0.
        binding.inputField.setOnFocusChangeListener(ProfileEducationFocusChangeListener(this, 0))
        binding.dateInputField.setOnFocusChangeListener(ProfileEducationDateFocusChangeListener(this, 0))
    }
}
