/*
 * Edits one education entry of a resume on a shared form layout. The layout's generic fields are
 * reused: the name field holds the education level, phone the institution name, comment the
 * speciality and email the finish year. Edits and taps go to the view model, which owns all state.
 * The fragment observes its LiveData to fill fields, show validation errors, switch the loading
 * view and open the year picker, the level picker and a delete confirmation. The delete button's
 * visibility depends on both editMode and isLoading, so it is recomputed from either one.
 */
package ru.melrivel.app2.features.resume.create.ui.education

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import dialog.AlertBottomSheetDialog
import ru.melrivel.app2.shared.resume.presentation.education.BaseEducationViewModel
import ru.melrivel.app2.R
import app.resume.education.TouchDispatcher
import ru.melrivel.app2.components.ui.insets.setResizeInsetsCallback
import androidx.core.widget.doAfterTextChanged
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.ui.view.BlueNoBorderTextInputLayout
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import binding.FormScreenBinding as FragmentResumeEducationBinding
import ru.melrivel.app2.features.resume.create.presentation.education.ResumeEducationViewModelImpl
import ru.melrivel.app2.shared.core.ui.input.BaseClosableInputFragmentV2
import ru.melrivel.app2.features.resume.create.ui.education.ResumeEducationField
import app.ui.sheet.DatePickerClearBottomSheet
import ru.melrivel.app2.components.extensions.capitalize

class ResumeEducationFragment :
    BaseClosableInputFragmentV2<BaseEducationViewModel, FragmentResumeEducationBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_form_screen

    private val navArgs by navArgs<ResumeEducationFragmentArgs>()

    override val viewModel: BaseEducationViewModel
            by stateViewModel<ResumeEducationViewModelImpl>(
                parameters = { parametersOf(navArgs.educationId.takeIf { it >= 0 }, null) }
            )

    override val binding by viewBinding(FragmentResumeEducationBinding::bind)

    // The form layout's second button is the delete button
    private val FragmentResumeEducationBinding.btnDelete get() = cancelButton

    /**
     * These fields get their error text from the errors observer, which resets each one on every
     * emission.
     */
    private val educationFields = listOf(
        ResumeEducationField.EDUCATION_LEVEL,
        ResumeEducationField.INSTITUTION_NAME,
        ResumeEducationField.SPECIALITY,
        ResumeEducationField.FINISHED_AT
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        binding.root.setResizeInsetsCallback()

        // The phone field holds the institution name, and the comment field below holds the
        // speciality.
        binding.phoneField.doAfterTextChanged { viewModel.setInstitutionName(it?.toString()) }
        binding.commentField.doAfterTextChanged { viewModel.setSpeciality(it?.toString()) }
        binding.btnDelete.setOnClickListener { viewModel.finish() }
        binding.submitButton.setOnClickListener { viewModel.save() }
        // Touches on the finish-year field go to the view model's picker request instead of to
        // ordinary text editing.
        binding.emailField.setOnTouchListener(TouchDispatcher { viewModel.showFinishedDatePicker() })
        binding.nameField.setOnTouchListener(TouchDispatcher {
            // The field is disabled before levels are requested so repeated taps cannot pile up
            // requests. It is re-enabled when educationLevels emits, whether or not a value is
            // present.
            binding.nameField.isEnabled = false
            viewModel.onEducationLevelClick()
        })
        // Texts are copied only once the load flag is true, not on every value change. The
        // doAfterTextChanged listeners push each edit back to the view model, so observing those
        // values here would loop.
        viewModel.dataLoaded.observe(viewLifecycleOwner) { isLoaded ->
            if (isLoaded) {
                binding.phoneField.setText(viewModel.institutionName.value)
                binding.commentField.setText(viewModel.speciality.value)
            }
        }

        viewModel.educationLevel.observe(viewLifecycleOwner) { item ->
            binding.nameField.setText(item?.name?.capitalize())
        }

        viewModel.finished.observe(viewLifecycleOwner) { finished ->
            binding.emailField.setText(finished?.toString())
        }

        viewModel.errors.observe(viewLifecycleOwner) { validationErrors ->
            educationFields.forEach { field ->
                val errorValue = validationErrors?.get(field)
                // A missing key gives null, which clears an error shown earlier. A null map clears
                // all four fields.
                getViewByEducationField(field).error = errorValue
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.isVisible = isLoading
            binding.scrollView.isVisible = !isLoading
            binding.submitButton.isVisible = !isLoading
            // Delete shows only in edit mode while not loading. showEditMode applies the same
            // rule, because either LiveData may change first.
            binding.btnDelete.isVisible = viewModel.editMode.value == true && !isLoading
        }

        viewModel.datePicker.observe(viewLifecycleOwner) { datePickerData ->
            if (datePickerSheet?.isShowing == true) return@observe

            datePickerSheet = DatePickerClearBottomSheet(requireContext()).apply {
                setTitle(R.string.resume_education_finished_at_label)

                datePickerData.maxDate?.let { datePicker.maxDate = it }

                datePickerData.currentDate?.let { datePicker.setCurrentDate(it) }

                // Only the year is kept, which matches the YEAR picker format set below.
                dateSelectedListener = { year, _, _ ->
                    viewModel.setFinished(year)
                }

                setOnDismissListener {
                    // Focus is dropped on dismiss so the field is not left focused after the sheet
                    // closes.
                    this@ResumeEducationFragment.binding.emailField.clearFocus()
                }

                datePicker.pickerFormat = DatePickerView.PickerFormat.YEAR
            }
            datePickerSheet?.show()
        }

        viewModel.educationLevels.observe(viewLifecycleOwner) {
            // An empty value shows no dialog and only re-enables the level field.
            if (it.isPresent) {
                val data = it.get()
                EducationLevelsBottomSheetDialog(requireContext(), data.levels, data.selectedItem) { item ->
                    viewModel.setEducationLevel(item)
                }.show()
            }
            binding.nameField.isEnabled = true
        }

        viewModel.editMode.observe(viewLifecycleOwner, ::showEditMode)

        viewModel.finishEvent.observe(viewLifecycleOwner) {
            // If the confirmation is already showing, the event is ignored, so no second dialog is
            // built.
            if (deleteDialog?.isShowing == true) return@observe

            deleteDialog = AlertBottomSheetDialog.Builder(requireContext()).also { dialog ->
                dialog.title = dialog.getText(R.string.resume_education_alert_title)
                dialog.acceptBtnText = dialog.getText(R.string.private_yes)
                dialog.cancelBtnText = dialog.getText(R.string.resume_education_alert_cancel)
                // Only the accept button is wired, and it asks the view model to delete the entry.
                dialog.onAcceptClick = { viewModel.delete() }
            }.build().also { dialog -> dialog.show() }
        }
    }

    /**
     * The when has no else branch, so each new ResumeEducationField constant needs a layout mapped
     * here.
     */
    private fun getViewByEducationField(field: ResumeEducationField): BlueNoBorderTextInputLayout {
        return when (field) {
            ResumeEducationField.EDUCATION_LEVEL -> binding.nameLayout
            ResumeEducationField.INSTITUTION_NAME -> binding.phoneLayout
            ResumeEducationField.SPECIALITY -> binding.commentLayout
            ResumeEducationField.FINISHED_AT -> binding.emailLayout
        }
    }

    private fun showEditMode(visible: Boolean) {
        binding.btnDelete.isVisible = visible && viewModel.isLoading.value != true
    }

    override fun findToolbar(): Toolbar? {
        return binding.toolbar
    }

    override val hasBackNavigation: Boolean = false

    /**
     * Kept so the datePicker observer can check whether a sheet is already open.
     */
    internal var datePickerSheet: DatePickerClearBottomSheet? = null

    /**
     * Kept so the finishEvent observer can check whether a confirmation is already open.
     */
    private var deleteDialog: AlertBottomSheetDialog? = null
}
