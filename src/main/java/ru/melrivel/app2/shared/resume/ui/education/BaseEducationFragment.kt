package ru.melrivel.app2.shared.resume.ui.education

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import ru.melrivel.app2.features.resume.create.databinding.FragmentEducationBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dialog.ConfirmBottomSheetDialog
import extensions.applyInputFilters
import extensions.setupKeyboardClose
import formatters.formatAsFilterName
import app.ui.listeners2.EducationDismissListener
import app.ui.listeners2.EducationTouchListener
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.shared.core.ui.input.BaseClosableInputFragment
import ru.melrivel.app2.shared.resume.R
import ru.melrivel.app2.features.resume.create.ui.education.ResumeEducationField
import app.ui.sheet.DatePickerBottomSheet
import by.kirich1409.viewbindingdelegate.viewBinding as viewBindingFragment
import viewmodel.EducationViewModel

abstract class BaseEducationFragment :
    BaseClosableInputFragment<EducationViewModel, FragmentEducationBinding>() {

    override val binding: FragmentEducationBinding by viewBindingFragment(FragmentEducationBinding::bind)

    /**
     * Fixed order in which error states are applied to the four layouts.
     */
    private val fieldOrder = listOf(
        ResumeEducationField.EDUCATION_LEVEL,
        ResumeEducationField.INSTITUTION_NAME,
        ResumeEducationField.SPECIALITY,
        ResumeEducationField.FINISHED_AT
    )

    private var datePickerBottomSheet: DatePickerBottomSheet? = null

    private var deleteDialog: ConfirmBottomSheetDialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_education

    override fun findToolbar(): Toolbar = binding.toolbar

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_education, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu is not called and the menu is never
        // inflated.
        setHasOptionsMenu(true)

        binding.root.setupKeyboardClose()
        // The institution input is passed in as well as the speciality input being filtered.
        binding.specialityInput.applyInputFilters(binding.institutionInput)

        binding.btnContinue.setOnClickListener { viewModel.save() }

        binding.educationLevelInput.bindField(binding.educationLevelLayout)
        binding.educationLevelInput.setOnTouchListener(
            EducationTouchListener {
                // Disabled until educationLevelsState arrives, so repeated taps while the list
                // loads do not start more loads.
                binding.educationLevelInput.isEnabled = false
                viewModel.loadEducationLevels()
            }
        )

        binding.institutionInput.addTextChangedListener { viewModel.onInstitutionChanged(it.toString()) }
        binding.institutionInput.bindField(binding.institutionLayout)

        binding.specialityInput.addTextChangedListener { viewModel.onSpecialityChanged(it.toString()) }
        binding.specialityInput.bindField(binding.specialityLayout)

        binding.finishedAtInput.bindField(binding.finishedAtLayout)
        binding.finishedAtInput.setOnTouchListener(
            EducationTouchListener { viewModel.openDatePicker() }
        )

        // Text is copied from the view model only when the signal is true, which keeps typing from
        // being overwritten on every change.
        viewModel.fillFieldsSignal.observe(viewLifecycleOwner) {
            if (it) {
                // setText fires the text listeners, so this also reports the same value back
                // through onInstitutionChanged and clears the layout error.
                binding.institutionInput.setText(viewModel.institutionName.value)
                binding.specialityInput.setText(viewModel.speciality.value)
            }
        }

        viewModel.educationLevel.observe(viewLifecycleOwner) {
            binding.educationLevelInput.setText(it?.name?.formatAsFilterName())
        }
        viewModel.finishedYear.observe(viewLifecycleOwner) {
            binding.finishedAtInput.setText(it?.toString())
        }
        // Every field is rewritten on each emission; a field missing from the map gets a null
        // error, which clears any earlier one.
        viewModel.errors.observe(viewLifecycleOwner) { errors ->
            fieldOrder.forEach { field ->
                val layout = when (field) {
                    ResumeEducationField.EDUCATION_LEVEL -> binding.educationLevelLayout
                    ResumeEducationField.INSTITUTION_NAME -> binding.institutionLayout
                    ResumeEducationField.SPECIALITY -> binding.specialityLayout
                    ResumeEducationField.FINISHED_AT -> binding.finishedAtLayout
                }
                val errorText = errors[field]
                layout.error = errorText
                layout.isErrorEnabled = true
            }
        }

        // Content and the continue button are hidden while loading so save cannot be tapped twice.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progress.isVisible = it
            binding.svContent.isVisible = !it
            binding.btnContinue.isVisible = !it
        }

        viewModel.datePickerState.observe(viewLifecycleOwner) {
            // A state emitted while the sheet is already open is dropped, so the open picker is
            // never replaced and two sheets never stack.
            if (datePickerBottomSheet?.isShowing == true) return@observe
            datePickerBottomSheet = DatePickerBottomSheet(requireContext()).apply {
                setTitle(R.string.education_year_of_ending)
                it.maxDate?.let { maxDate -> this.datePicker.setMaxDate(maxDate) }
                it.initialDate?.let { initDate -> this.datePicker.setCurrentDate(initDate) }
                this.dateSelectedListener = { year, _, _ -> viewModel.onYearSelected(year) }
                setOnDismissListener(EducationDismissListener(this@BaseEducationFragment))
                // Runs after initialDate, so a selected year wins over the initial date when both
                // are set.
                it.selectedDate?.let { currentDate -> this.datePicker.setCurrentDate(currentDate) }
                // Only the year is used; the month and day from the listener are ignored.
                datePicker.pickerFormat = DatePickerView.PickerFormat.YEAR
            }
            datePickerBottomSheet?.show()
        }

        viewModel.educationLevelsState.observe(viewLifecycleOwner) { dataOpt ->
            dataOpt.takeIf { it.isPresent }
                ?.get()
                ?.let {
                    EducationLevelsBottomSheetDialog(
                        requireContext(),
                        educationLevels = it.levels,
                        selectedLevel = it.selected,
                        selectedLevelId = { level -> viewModel.onEducationLevelSelected(level) }
                    ).show()
                }
            // Re-enabled on every emission, including an empty one, so the field never stays
            // locked after a load.
            binding.educationLevelInput.isEnabled = true
        }

        viewModel.isMenuVisible.observe(viewLifecycleOwner, ::updateMenu)
        viewModel.deleteEvent.observe(viewLifecycleOwner) {
            (deleteDialog?.isShowing != true)
                .takeIf { it }
                ?.let {
                    deleteDialog = ConfirmBottomSheetDialog.ConfirmDialogBuilder(requireContext())
                        .apply {
                            title = getString(R.string.education_delete_dialog_title)
                            message = getString(R.string.education_delete_dialog_message)
                            acceptText = getString(R.string.common_delete)
                            cancelText = getString(R.string.common_cancel)
                            onAcceptClick = { viewModel.delete() }
                        }
                        .create()
                        .also { it.show() }
                }
        }
    }

    private fun updateMenu(isVisible: Boolean) {
        binding.toolbar.apply {
            setMenuVisibility(isVisible)
            // The click listener is set only when the menu is shown; hiding it leaves the earlier
            // listener in place.
            if (isVisible) {
                setOnMenuItemClickListener { viewModel.onMenuItemClick(it) }
            }
        }
    }

    companion object {
        // Clears the layout's error state while the user interacts with the field
        private fun TextInputEditText.bindField(
            layout: TextInputLayout
        ) {
            // This replaces any focus listener set earlier on the field, while text listeners are
            // added alongside existing ones.
            this.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) layout.error = null
            }
            this.addTextChangedListener {
                layout.error = null
            }
        }
    }
}
