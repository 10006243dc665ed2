/*
 * Runs a resume education form whose four inputs are tied to one shared view model. User actions
 * go to the view model, and its LiveData streams send field values, errors, loading state, dialog
 * requests and menu visibility back to the views. Education level and finish year are chosen in
 * dialogs that a touch opens. The two dialog fields keep the dialog currently open, so a repeated
 * emission does not stack a second copy. Observers are bound to viewLifecycleOwner, so they are
 * set up in onViewCreated after the base class has run.
 */
package ru.melrivel.app2.features.resume.create.ui.education

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import ru.melrivel.app2.features.resume.create.databinding.FragmentEducationBinding
import com.google.android.material.datepicker.e_2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.c_2
import g20.ConfirmationDialog
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import j20.applyInsets
import kz.getFormattedString
import pa0.ErrorClearWatcher
import pa0.DateDialogDismissListener
import pa0.FieldTouchListener
import pa0.InstitutionWatcher
import pa0.SpecialityWatcher
import r3.MenuClickListener
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.shared.core.ui.input.BaseInputFragment
import t20.DateDickerBottomSheet
import x90.EducationViewModel

abstract class BaseEducationFragment :
        BaseInputFragment<EducationViewModel, FragmentEducationBinding>() {

    //region Dialogs
    private var dateDialog: DateDickerBottomSheet? = null
    /**
     * Guarded the same way for deleteEvent, so repeated delete events show at most one open
     * confirmation.
     */
    private var deleteDialog: ConfirmationDialog? = null
    //endregion

    override val binding: FragmentEducationBinding by viewBindingFragment(
        FragmentEducationBinding::bind
    )

    override fun getToolbar(): Toolbar = binding.toolbar

    override val layoutId: Int = R.layout.fragment_education

    /**
     * Adds the delete item to whatever menu the base class inflates; updateMenu then hides or
     * shows the whole menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_resume_delete, menu)
    }

    /**
     * The fields updateErrors walks on each error map, so a field left out here would never show
     * or clear its error.
     */
    private val educationFields: List<ResumeEducationField> =
            listOf(
                ResumeEducationField.EDUCATION_LEVEL,
                ResumeEducationField.INSTITUTION_NAME,
                ResumeEducationField.SPECIALITY,
                ResumeEducationField.FINISHED_AT
            )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the delete item never appears.
        setHasOptionsMenu(true)

        binding.root.applyInsets()
        binding.btnContinue.setOnClickListener(c_2(this, 17))

        binding.etEducationLevel.apply {
            bindFieldValidation(this, binding.tilEducationLevel)
            // The field is disabled before the request so that further touches cannot send more
            // requests; the educationLevels observer turns it back on whether or not levels
            // arrive.
            setOnTouchListener(FieldTouchListener(0) {
                binding.etEducationLevel.isEnabled = false
                viewModel.requestEducationLevels()
            })
        }

        binding.etInstitutionName.apply {
            addTextChangedListener(InstitutionWatcher(this@BaseEducationFragment))
            bindFieldValidation(this, binding.tilInstitutionName)
        }

        binding.etSpeciality.apply {
            addTextChangedListener(SpecialityWatcher(this@BaseEducationFragment))
            bindFieldValidation(this, binding.tilSpeciality)
        }

        binding.etFinished.apply {
            bindFieldValidation(this, binding.tilFinished)
            setOnTouchListener(FieldTouchListener(0) {
                viewModel.onFinishedAtClicked()
            })
        }

        //region View model
        viewModel.fillFields().observe(viewLifecycleOwner) { shouldBeFilled ->
            if (shouldBeFilled) {
                // Institution and speciality are copied from the view model only when fillFields
                // emits true; after that the text watchers pass the user's edits back.
                binding.etInstitutionName.setText(viewModel.institutionName().value)
                binding.etSpeciality.setText(viewModel.speciality().value)
            }
        }

        // A null level or name gives setText(null), which leaves the field empty.
        viewModel.educationLevel().observe(viewLifecycleOwner) { level ->
            binding.etEducationLevel.setText(level?.name?.getFormattedString())
        }

        viewModel.finishedAtYear().observe(viewLifecycleOwner) { year ->
            binding.etFinished.setText(year?.toString())
        }

        viewModel.errors().observe(viewLifecycleOwner) { errors ->
            updateErrors(errors)
        }

        // Progress is shown in place of the content and the continue button, so the two are never
        // visible together.
        viewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            binding.progress.isVisible = isLoading
            binding.svContent.isVisible = !isLoading
            binding.btnContinue.isVisible = !isLoading
        }

        viewModel.datePickerState().observe(viewLifecycleOwner) { state ->
            if (dateDialog == null || dateDialog?.isShowing == false) {
                dateDialog = DateDickerBottomSheet(requireContext()).apply {
                    setTitle(R.string.resume_education_finished_at_dialog_title)

                    // maxDate caps the picker. initialDate is applied first and selectedDate after
                    // it, so the later value wins when both are set: with initialDate 2020 and
                    // selectedDate 2018, the picker opens at 2018.
                    state.maxDate?.let { picker().setMaxDate(it.toLong()) }
                    state.initialDate?.let { picker().setCurrentDate(it.toLong()) }
                    // Only the year goes to the view model; month and day are dropped, which
                    // matches the YEAR format set below.
                    onDateChanged = { year, _, _ -> viewModel.onFinishedAtSelected(year) }
                    setOnDismissListener(DateDialogDismissListener(this@BaseEducationFragment))
                    state.selectedDate?.let { picker().setCurrentDate(it.toLong()) }
                    picker().setPickerFormat(DatePickerView.PickerFormat.YEAR)
                }.also { it.show() }
            }
        }

        // An empty Optional opens no sheet but still reaches the re-enable below, which unlocks
        // the field disabled at the touch.
        viewModel.educationLevels().observe(viewLifecycleOwner) { maybeLevels ->
            if (maybeLevels.isPresent) {
                val data = maybeLevels.get()
                EducationLevelsBottomSheetDialog(
                    context = requireContext(),
                    educationLevels = data.levels,
                    selectedLevel = data.selectedLevel,
                    onLevelClicked = { level ->
                        viewModel.onEducationLevelSelected(level)
                    }
                ).show()
            }
            binding.etEducationLevel.isEnabled = true
        }

        viewModel.menuVisible().observe(viewLifecycleOwner, ::updateMenu)

        viewModel.deleteEvent().observe(viewLifecycleOwner) {
            // Accepting calls viewModel.delete(); cancelling only closes the dialog.
            if (deleteDialog == null || deleteDialog?.isShowing == false) {
                deleteDialog = ConfirmationDialog
                    .Builder(context = requireContext())
                    .apply {
                        title = getString(R.string.resume_education_delete_dialog_title)
                        description = getString(R.string.resume_education_delete_dialog_description)
                        acceptText = getString(R.string.resume_education_delete_dialog_accept)
                        cancelText = getString(R.string.resume_education_delete_dialog_cancel)
                        onAccept = { viewModel.delete() }
                    }
                    .build().also { it.show() }
            }
        }
        //endregion
    }

    /**
     * setMenuVisibility hides or shows the fragment's menu items. The click listener is attached
     * again on every true emission and left in place when the menu is hidden.
     */
    private fun updateMenu(visible: Boolean) {
        val toolbar = binding.toolbar
        setMenuVisibility(visible)
        if (visible) {
            toolbar.setOnMenuItemClickListener(MenuClickListener(this))
        }
    }

    /**
     * A field missing from the map reads as null, which clears its error text. isErrorEnabled is
     * set to true in every case, so the error area keeps its space even with no message.
     */
    private fun updateErrors(errors: Map<ResumeEducationField, String?>) {
        educationFields.forEach { field ->
            when (field) {
                ResumeEducationField.EDUCATION_LEVEL -> {
                    binding.tilEducationLevel.error = errors[field]
                    binding.tilEducationLevel.isErrorEnabled = true
                }
                ResumeEducationField.INSTITUTION_NAME -> {
                    binding.tilInstitutionName.error = errors[field]
                    binding.tilInstitutionName.isErrorEnabled = true
                }
                ResumeEducationField.SPECIALITY -> {
                    binding.tilSpeciality.error = errors[field]
                    binding.tilSpeciality.isErrorEnabled = true
                }
                ResumeEducationField.FINISHED_AT -> {
                    binding.tilFinished.error = errors[field]
                    binding.tilFinished.isErrorEnabled = true
                }
            }
        }
    }

    companion object {

        /**
         * onViewCreated calls this for all four inputs, and both the focus listener and the text
         * watcher are handed the field's own layout.
         */
        private fun bindFieldValidation(field: TextInputEditText, layout: TextInputLayout) {
            field.onFocusChangeListener = e_2(layout, 2)
            field.addTextChangedListener(ErrorClearWatcher(layout))
        }
    }
}
