/*
 * Shows an express response form for a vacancy in a bottom sheet dialog, drawing the view model's
 * state and sending each user action back to it. The view model is built from the vacancy data in
 * the navigation arguments and from this fragment. Results from other screens arrive through
 * fragment result listeners keyed by string. The contact confirmation and visibility results are
 * unpacked and passed on to the view model. Date picker events from the view model open a picker
 * sheet, and the chosen date goes back to the view model.
 */
package ru.melrivel.app2.features.response.ui.express

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.painterResource
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialog

import app.ui.sheet.DatePickerClearBottomSheet

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.melrivel.app2.components.models.confirmation.ConfirmationResponseData
import ru.melrivel.app2.components.models.login.TypeLogin
import ru.melrivel.app2.components.models.resume.VisibilitySetting
import ru.melrivel.app2.components.ui.compose.composables.ToolbarConfig
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.features.response.R
import ru.melrivel.app2.features.response.presentation.express.ExpressResponseUiState
import ru.melrivel.app2.features.response.presentation.express.ExpressResponseViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseComposeBottomSheetDialogFragment

import sheet.ExpressResponseBottomSheetFragmentArgs
import sheet.SoftInputOnShowListener

import app.express.response.ExpressResponseViewModel

/**
 * Composable icon for the express response, shown with an empty content description.
 */
internal val expressResponseIcon: @Composable () -> Unit = {
    Image(painter = painterResource(R.drawable.ic_show), contentDescription = "")
}

class ExpressResponseBottomSheetFragment : BaseComposeBottomSheetDialogFragment() {

    private val navArgs: ExpressResponseBottomSheetFragmentArgs by navArgs()

    /**
     * Koin resolves the implementation with the vacancy data and this fragment as parameters, so
     * the navigation arguments must be readable at first access.
     */
    val viewModel: ExpressResponseViewModel by viewModel<ExpressResponseViewModelImpl> {
        parametersOf(navArgs.vacancyData, this)
    }

    /**
     * Lazy, so the string resource and the arguments are read only on first access, after the
     * fragment is attached.
     */
    override val toolbarConfig: ToolbarConfig by lazy {
        ToolbarConfig.FullScreenDialogToolbarConfig(
            getString(R.string.response_bottom_sheet_vacancy_label),
            navArgs.vacancyData.subtitle
        )
    }

    @Composable
    override fun BottomSheetContent() {
        // collectAsState makes the screen recompose each time the view model's state emits.
        val uiState: ExpressResponseUiState = viewModel.state.collectAsState().value
        // The handlers are passed by position, so their order must match the screen's parameter
        // list.
        ExpressResponseScreen(
            uiState,
            viewModel::onNameChanged,
            viewModel::onSurnameChanged,
            viewModel::onBirthDateClick,
            viewModel::onPhoneChanged,
            viewModel::onConfirmPhoneClick,
            viewModel::onResponseClick,
            viewModel::onChangeClick
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The behaviour is adjusted only when the created dialog is a BottomSheetDialog; any other
        // dialog is returned unchanged.
        val dialog = super.onCreateDialog(savedInstanceState).apply {
            (this as? BottomSheetDialog)?.behavior?.apply {
                A(true)
                J = true
                E(3)
            }
        }
        dialog.setOnShowListener(SoftInputOnShowListener(dialog, this))
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeOnFragmentsResult()
        // flowWithLifecycle collects only while the view is at least started, so no picker opens
        // while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.datePickerEvents
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { range -> openDateDickerBottomSheet(range) }
        }
        // A bundle without "selected_visibility" passes null to the view model.
        setFragmentResultListener("ResumeVisibilityBottomSheetDialog") { _, bundle ->
            val setting = bundle.getParcelable<VisibilitySetting>("selected_visibility")
            viewModel.onVisibilitySelected(setting)
        }
    }

    private fun subscribeOnFragmentsResult() {
        setFragmentResultListener("ContactsConfirmFragmentV2") { _, bundle ->
            val data = bundle.getParcelable<ConfirmationResponseData>("CONTACT_CONFIRMATION_DATA")
            // If the confirmation data is missing, the contact id falls back to 0.
            val resumeContactId = data?.resumeContactId ?: 0
            val contactType = bundle.getParcelable<TypeLogin>("CONTACT_TYPE")
            // Only the contact type with ordinal 1 is handled as a confirmed contact
            if (contactType?.ordinal == 1) {
                viewModel.onPhoneConfirmed(resumeContactId)
            }
        }
    }

    /**
     * Each event builds a new sheet, and the max and current dates are applied only when they are
     * non-null.
     */
    private fun openDateDickerBottomSheet(range: DatePickerView.DatePickerRange) {
        DatePickerClearBottomSheet(requireContext()).apply {
            setTitle(2132017693)
            range.maxDate?.let { datePickerView.setMaxDate(it) }
            range.currentDate?.let { datePickerView.setCurrentDate(it) }
            // The year, month and day are forwarded to the view model unchanged.
            onDateSelected = { year, month, day ->
                viewModel.onBirthDateSelected(year, month, day)
            }
            // The sheet is shown only after its title, dates and callback are set.
            show()
        }
    }
}
