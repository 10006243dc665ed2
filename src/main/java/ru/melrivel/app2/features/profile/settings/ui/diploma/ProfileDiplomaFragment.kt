/*
 * Fits the shared diploma form into profile settings by supplying its view model and logging
 * analytics events. Koin builds the view model lazily from the host activity, the diploma id from
 * the navigation arguments and the fragment itself. Each overridden picker, dialog or sheet method
 * logs a click event under "DiplomaProfile" and then calls the base behaviour. After the base view
 * setup, the page-show event is sent and a focus listener is attached to the name field.
 */
package ru.melrivel.app2.features.profile.settings.ui.diploma

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsEvents
import app.profile.diploma.ProfileDiplomaFragmentArgs
import ru.melrivel.app2.features.resume.create.presentation.diploma.DiplomaResumeFileViewModel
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
    override val viewModel: DiplomaResumeFileViewModel by stateViewModel<ProfileDiplomaFileViewModelImpl> {
        // The parameters go in this order: activity, nullable id, then fragment. For example, an
        // id of 5 is passed as 5, while an id of -1 becomes null.
        parametersOf(requireActivity(), if (args.diplomaId < 0) null else args.diplomaId, this)
    }

    private val args: ProfileDiplomaFragmentArgs by navArgs()

    /**
     * The event is sent before super is called, so it is logged every time this override opens the
     * picker.
     */
    override fun showYearPicker() {
        AnalyticsEvents.sendEvent(analyticWrapper, "DiplomaProfile", "PROFILE-SETTINGS-CERTIFICATES_CLICK_YEAR")
        super.showYearPicker()
    }

    override fun showDeleteDialog() {
        AnalyticsEvents.sendEvent(analyticWrapper, "DiplomaProfile", "PROFILE-SETTINGS-CERTIFICATES_CLICK_DELETE")
        super.showDeleteDialog()
    }

    override fun showActionsSheet() {
        AnalyticsEvents.sendEvent(analyticWrapper, "DiplomaProfile", "PROFILE-SETTINGS-CERTIFICATES_CLICK_UPLOAD")
        super.showActionsSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is sent on each view creation, so the event is logged again whenever the view is
        // recreated.
        AnalyticsEvents.sendEvent(analyticWrapper, "DiplomaProfile", "PROFILE-SETTINGS-CERTIFICATES_SHOW_PAGE")

        initFocusListeners()
    }

    private fun initFocusListeners() {
        // The listener is attached after super.onViewCreated, when binding exists; focus gained on
        // the name field is logged (the decompiled app.profile.diploma ProfileFocusChangeListener,
        // kind 0, inline).
        binding.etName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) AnalyticsEvents.sendEvent(analyticWrapper, "DiplomaProfile", "PROFILE-SETTINGS-CERTIFICATES_CLICK_NAME")
        }
    }
}
