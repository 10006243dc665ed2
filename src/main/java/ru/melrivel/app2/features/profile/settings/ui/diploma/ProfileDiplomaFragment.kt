package ru.melrivel.app2.features.profile.settings.ui.diploma

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import app.profile.diploma.ProfileDiplomaFragmentArgs
import app.profile.diploma.ProfileFocusChangeListener
import resumediploma.DiplomaViewModel
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.profile.settings.presentation.ProfileDiplomaFileViewModelImpl
import ru.melrivel.app2.shared.resume.ui.diploma.BaseDiplomaFragment

class ProfileDiplomaFragment : BaseDiplomaFragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    // A negative diploma id is passed on as null
    private val viewModel by stateViewModel<ProfileDiplomaFileViewModelImpl> {
        // The lambda runs lazily on first access, so reading args here is valid even though args
        // is declared below; it must not be touched before the fragment has arguments.
        parametersOf(requireActivity(), if (args.diplomaId < 0) null else args.diplomaId, this)
    }

    private val args: ProfileDiplomaFragmentArgs by navArgs()

    override fun getViewModel(): DiplomaViewModel = viewModel

    override fun showYearPicker() {
        AnalyticsTracker.AnalyticsEvents.send(
            factory = eventsTrackerFactory,
            screen = "DiplomaProfile",
            event = "PROFILE-SETTINGS-CERTIFICATES_CLICK_YEAR"
        )
        // The event is sent before the base class opens the picker, so the click is counted even
        // if opening fails.
        super.showYearPicker()
    }

    override fun showDeleteDialog() {
        AnalyticsTracker.AnalyticsEvents.send(
            factory = eventsTrackerFactory,
            screen = "DiplomaProfile",
            event = "PROFILE-SETTINGS-CERTIFICATES_CLICK_DELETE"
        )
        // Analytics goes first, then the base class shows the dialog.
        super.showDeleteDialog()
    }

    override fun showActionsSheet() {
        AnalyticsTracker.AnalyticsEvents.send(
            factory = eventsTrackerFactory,
            screen = "DiplomaProfile",
            event = "PROFILE-SETTINGS-CERTIFICATES_CLICK_UPLOAD"
        )
        super.showActionsSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent after super.onViewCreated, so the base view setup has run first; it fires again
        // each time the view is recreated.
        AnalyticsTracker.AnalyticsEvents.send(
            factory = eventsTrackerFactory,
            screen = "DiplomaProfile",
            event = "PROFILE-SETTINGS-CERTIFICATES_SHOW_PAGE"
        )

        initFocusListeners()
    }

    private fun initFocusListeners() {
        // The listener is attached after super.onViewCreated, when binding exists; the 0 is passed
        // as is.
        binding.inputField.setOnFocusChangeListener(ProfileFocusChangeListener(this, 0))
    }
}
