/*
 * Bottom sheet dialog that invites the user to enable autoresponse, backed by a Koin view model
 * built from the navigation arguments. The first button calls the view model's enable action and
 * shows progress on itself while the view model's loading LiveData emits true. The second button
 * simply dismisses. Cancelling the dialog logs an analytics event chosen by the source type, then
 * closes the view model before the base cancel handling runs.
 */
package ru.melrivel.app2.features.autoresponse.ui.motivation

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.viewBinding

import app.autoresponse2.AutoresponseMotivationDialogArgs

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.features.autoresponse.R
import ru.melrivel.app2.features.autoresponse.databinding.DialogAutoresponseMotivationBinding
import ru.melrivel.app2.features.autoresponse.presentation.motivation.AutoresponseMotivationDialogViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMBottomSheetDialogFragment

/**
 * Source and skip-page medium strings are passed in pairs to the tracker's logEvent in onCancel,
 * and each handled source type uses its own pair.
 */
private const val UTM_SOURCE_AUTO_RESPONSE_BANNER_AFTER_RESPONSE = "AUTO-RESPONSE-AFTER-RESPONSE-BANNER"
private const val UTM_SOURCE_AUTO_RESPONSE_BANNER_AFTER_CONTACT = "AUTO-RESPONSE-AFTER-CONTACT-BANNER"
private const val UTM_MEDIUM_AUTO_RESPONSE_BANNER_AFTER_RESPONSE_SKIP_PAGE = "AUTO-RESPONSE-AFTER-RESPONSE-BANNER_SKIP_PAGE"
private const val UTM_MEDIUM_AUTO_RESPONSE_BANNER_AFTER_VACANCY_CONTACT_SKIP_PAGE =
    "AUTO-RESPONSE-VACANCY-CONTACT-BANNER_SKIP_PAGE"
private const val UTM_SOURCE_AUTO_RESPONSE_AFTER_RESUME_PUBLISH = "AUTO-RESPONSE-AFTER-RESUME-PUBLISH-BANNER"
private const val UTM_MEDIUM_AUTO_RESPONSE_AFTER_RESUME_PUBLISH_SKIP_PAGE = "AUTO-RESPONSE-AFTER-RESUME-PUBLISH-BANNER_SKIP_PAGE"

class AutoresponseMotivationDialog : BaseVMBottomSheetDialogFragment<DialogAutoresponseMotivationBinding>() {

    private val viewModel: AutoresponseMotivationDialogViewModelImpl by viewModel {
        // The lambda reads navArgs only when the view model is first accessed, so the view model
        // must not be touched before the fragment's arguments are set.
        parametersOf(navArgs.resumeData, navArgs.autoresponseSource)
    }
    val binding by viewBinding(DialogAutoresponseMotivationBinding::bind)
    override val layoutId: Int = R.layout.dialog_autoresponse_motivation

    private val navArgs: AutoresponseMotivationDialogArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, or the frameless style and
        // custom theme are not applied.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AutoresponseDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            firstButton.setOnClickListener { viewModel.enableAutoresponseForAuthorized() }
            // Calling dismiss() does not trigger onCancel, so leaving through this button logs no
            // skip event.
            secondButton.setOnClickListener { dismiss() }
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            binding.firstButton.setProgressVisible(isLoading)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        val tracker = viewModel.analyticsTracker
        // A null source or an unlisted type falls to else and logs nothing.
        when (viewModel.source?.type) {
            AutoresponseSourceType.AUTORESPONSE_AFTER_RESP_BANNER -> tracker.logEvent(
                UTM_SOURCE_AUTO_RESPONSE_BANNER_AFTER_RESPONSE,
                UTM_MEDIUM_AUTO_RESPONSE_BANNER_AFTER_RESPONSE_SKIP_PAGE
            )
            AutoresponseSourceType.AUTORESPONSE_VACANCY_CONTACT_BANNER -> tracker.logEvent(
                UTM_SOURCE_AUTO_RESPONSE_BANNER_AFTER_CONTACT,
                UTM_MEDIUM_AUTO_RESPONSE_BANNER_AFTER_VACANCY_CONTACT_SKIP_PAGE
            )
            AutoresponseSourceType.AUTORESPONSE_AFTER_RESUME_BANNER -> {
                tracker.logEvent(
                    UTM_SOURCE_AUTO_RESPONSE_AFTER_RESUME_PUBLISH,
                    UTM_MEDIUM_AUTO_RESPONSE_AFTER_RESUME_PUBLISH_SKIP_PAGE
                )
            }
            else -> Unit
        }
        // Closing runs on every cancel, whatever the source type.
        viewModel.close()
        super.onCancel(dialog)
    }
}
