/*
 * Shows the profile certificate editor on top of the shared diploma fragment. Its view model comes
 * from Koin, built with the navigation id, and each overridden action sends an analytics event
 * before running the inherited behaviour.
 */
package ru.melrivel.app2.ui.screen.profilesettings.diploma

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs

import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf

import ru.melrivel.app2.features.resume.create.ui.diploma.BaseDiplomaFragment

import analytics.Analytics

import navargs.DiplomaProfileFragmentArgs

import viewmodels.DiplomaProfileFileViewModel

class DiplomaProfileFragment : BaseDiplomaFragment() {

    private val viewModel by stateViewModel<DiplomaProfileFileViewModelImpl> {
        // Parameters are passed in the order activity, id, fragment. Ids of NO_ID or below become
        // null, so the view model creates a new certificate instead of editing one.
        parametersOf(
            requireActivity(),
            navArgs.id.takeIf { it > NO_ID },
            this
        )
    }
    /**
     * Both delegates are lazy, so the view model factory can read navArgs even though it is
     * declared first.
     */
    private val navArgs by navArgs<DiplomaProfileFragmentArgs>()

    override fun getViewModel(): DiplomaProfileFileViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.sendEvent(getScreenName(), "DiplomaProfile", "PROFILE-SETTINGS-CERTIFICATES_SHOW_PAGE")
        // Focusing the year field opens the picker, so the year is chosen there rather than typed.
        binding.diplomaYear.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) showYearPicker() }
    }

    override fun showSourceChooser() {
        Analytics.sendEvent(getScreenName(), "DiplomaProfile", "PROFILE-SETTINGS-CERTIFICATES_CLICK_UPLOAD")
        super.showSourceChooser()
    }

    override fun showDeleteDialog() {
        Analytics.sendEvent(getScreenName(), "DiplomaProfile", "PROFILE-SETTINGS-CERTIFICATES_CLICK_DELETE")
        super.showDeleteDialog()
    }

    override fun showYearPicker() {
        Analytics.sendEvent(getScreenName(), "DiplomaProfile", "PROFILE-SETTINGS-CERTIFICATES_CLICK_YEAR")
        super.showYearPicker()
    }

    companion object {
        /**
         * Navigation id meaning no stored certificate; any id not above it counts as new.
         */
        const val NO_ID = 0
    }
}
