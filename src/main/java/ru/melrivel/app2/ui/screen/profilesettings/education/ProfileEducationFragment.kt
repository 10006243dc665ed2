/*
 * Shows the profile-settings education editor on top of the shared education form, giving the form
 * a view model tied to this screen's navigation arguments. Koin builds the view model lazily from
 * the nav-arg education index and source, and the base fragment gets it through createViewModel.
 * Once the view exists, the toolbar title is set, a page-view analytics event is logged, and focus
 * on the end-year and level fields is routed to view model handlers.
 */
package ru.melrivel.app2.ui.screen.profilesettings.education

import analytics.AnalyticsEvents
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import education.EducationViewModel
import navargs.EducationArgs
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.create.ui.education.BaseEducationFragment

class ProfileEducationFragment : BaseEducationFragment() {

    private val navArgs: EducationArgs by navArgs()

    private val viewModel by stateViewModel<ProfileEducationViewModelImpl>(
        parameters = {
            parametersOf(
                // a negative index is passed on as no index, so a new entry gets created
                if (navArgs.educationIndex < DEFAULT_VALUE) null else navArgs.educationIndex,
                navArgs.source
            )
        }
    )

    companion object {

        // Lowest valid index, so -1 becomes null while 0 selects the first stored entry.
        const val DEFAULT_VALUE = 0

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(R.string.profile_education_label))
        AnalyticsEvents.logEvent(analyticWrapper(), "ProfileEducation", "PROFILE-SETTINGS-EDUCATION_SHOW_PAGE")
        with(binding) {
            // These fire only when the field gains focus, not when it loses it.
            yearEndEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) viewModel.onFinishedClick()
            }
            educationLevelText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) viewModel.onEducationLevelClick()
            }
        }
    }

    /**
     * The first access resolves the nav args lazily, so this needs the fragment arguments to be
     * attached.
     */
    override fun createViewModel(): EducationViewModel {
        return viewModel
    }

}
