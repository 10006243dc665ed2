/*
 * Shows a bottom sheet listing a vacancy's phone numbers and lets the user dial one. Navigation
 * arguments are split into call params and analytic params and passed to a Koin-created view
 * model, whose state flow drives the Compose content. A tap first reports the phone to the view
 * model and then opens the system dialer. Closing the sheet notifies the view model before
 * dismissing.
 */
package ru.melrivel.app2.shared.vacancycall.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.fragment.BaseComposeBottomSheetDialogFragment
import ru.melrivel.app2.shared.vacancycall.presentation.VacancyCallViewModelImpl

import vacancycallnavigation.VacancyCallFragmentArgs
import vacancycallparams.VacancyCallAnalyticParams
import vacancycallparams.VacancyCallParams
import ru.melrivel.app2.shared.vacancycall.presentation.VacancyCallViewModel
/**
 * Диалог для совершения звонка по вакнсии
 */
class VacancyCallBottomSheetDialog : BaseComposeBottomSheetDialogFragment() {

    /**
     * Read lazily from the fragment arguments, so the view model factory below depends on them
     * being present when it first runs.
     */
    private val navArgs by navArgs<VacancyCallFragmentArgs>()
    /**
     * The phones array is turned into a list, or stays null when no phones were passed.
     */
    private val viewModel: VacancyCallViewModel by viewModel<VacancyCallViewModelImpl> {
        parametersOf(
            VacancyCallParams(
                navArgs.vacancy,
                navArgs.person,
                navArgs.phones?.toList()
            ),
            VacancyCallAnalyticParams(
                navArgs.searchId,
                navArgs.recommendationId,
                navArgs.additionalParams,
                navArgs.vacancyResponseSource,
                navArgs.sourceParams,
                navArgs.analyticScreenName
            )
        )
    }

    @Composable
    override fun BottomSheetContent() {
        VacancyCallDialog(
            model = viewModel.state.collectAsState().value,
            onClick = { phone ->
                viewModel.callPhone(phone)
                val callIntent = Intent(Intent.ACTION_DIAL).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The raw phone is placed into a telephone URI that is passed to ACTION_DIAL.
                    data = Uri.fromParts("tel", phone.toString(), null)
                }
                try {
                    // This runs after callPhone, so the view model learns of the tap even when no
                    // app can handle ACTION_DIAL. In that case the exception is caught and a short
                    // toast is shown instead of the dialer.
                    startActivity(callIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        requireContext(),
                        R.string.error_device_not_supported,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )
    }

    /**
     * The view model hears of the close first, and only then is the sheet dismissed.
     */
    override fun onClose() {
        viewModel.onCallAvailabilityChecked()
        dismiss()
    }
}
