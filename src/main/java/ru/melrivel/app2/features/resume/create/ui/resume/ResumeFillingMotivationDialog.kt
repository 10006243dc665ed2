/*
 * Hosts ResumeFillingMotivationScreen in a bottom sheet and closes the sheet itself when the
 * screen's close icon is tapped. When its view is created, it logs one analytics event that
 * carries the resume id from its navigation arguments.
 */
package ru.melrivel.app2.features.resume.create.ui.resume

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs

import app.analytics.AnalyticsTracker
import app.resume.args2.ResumeFillingMotivationDialogArgs
import org.koin.android.ext.android.inject

import ru.melrivel.app2.shared.core.ui.fragment.BaseComposeBottomSheetDialogFragment

class ResumeFillingMotivationDialog :
    BaseComposeBottomSheetDialogFragment() {

    private val navArgs: ResumeFillingMotivationDialogArgs by navArgs()
    private val analyticsTracker: AnalyticsTracker by inject()

    @Composable
    override fun BottomSheetContent() {
        ResumeFillingMotivationScreen(onCloseClick = ::onCloseClick)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs in onViewCreated, so the event is logged again each time the fragment's view
        // is rebuilt. Reading navArgs needs the fragment's arguments to be set.
        analyticsTracker.logEvent(
            screenId = "ProfileVC",
            eventCode = "OCCUPANCY_VALUE_SHOW_PAGE",
            params = mapOf<String, Any>("resume_id" to navArgs.resumeId)
        )
    }

    private fun onCloseClick() {
        // Closing happens here in the fragment, so the composable only reports the tap.
        dismiss()
    }
}
