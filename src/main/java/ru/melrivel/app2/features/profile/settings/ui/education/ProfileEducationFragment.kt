package ru.melrivel.app2.features.profile.settings.ui.education

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsEvents
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import app.profile.ui.ProfileEducationFragmentArgs
import ru.melrivel.app2.R
import ru.melrivel.app2.features.profile.settings.presentation.ProfileEducationViewModelImpl
import ru.melrivel.app2.shared.resume.presentation.education.BaseEducationViewModel
import ru.melrivel.app2.shared.resume.ui.education.BaseEducationFragment

class ProfileEducationFragment : BaseEducationFragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private val args: ProfileEducationFragmentArgs by navArgs()

    // A negative education index is passed on as null (a new education)
    override val viewModel: BaseEducationViewModel by stateViewModel<ProfileEducationViewModelImpl> {
        // Order matters: the view model receives the nullable education index first, then the
        // source the route passed.
        parametersOf(
            if (args.educationIndex < DEFAULT_POSITION) null else args.educationIndex,
            args.source
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set after the base setup so this title replaces any title the base class applies.
        binding.toolbar.setTitle(getString(R.string.education_profile_title))

        AnalyticsEvents.sendEvent(analyticWrapper, "ProfileEducation", "PROFILE-SETTINGS-EDUCATION_SHOW_PAGE")

        initFocusListeners()
    }

    private fun initFocusListeners() {
        // Focus gained on the institution and speciality fields is logged (the decompiled
        // app.profile.ui FocusChangeListener and FocusChangeHandler, kind 0, inline).
        binding.etInstitutionName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) AnalyticsEvents.sendEvent(analyticWrapper, "ProfileEducation", "PROFILE-SETTINGS-EDUCATION_CLICK_INSTITUTE")
        }
        binding.etSpeciality.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) AnalyticsEvents.sendEvent(analyticWrapper, "ProfileEducation", "PROFILE-SETTINGS-EDUCATION_CLICK_SPECIALIZATION")
        }
    }
}
