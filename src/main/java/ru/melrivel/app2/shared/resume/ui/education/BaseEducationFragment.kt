/*
 * Runs the education form screen. It sends text edits, taps and picker choices to the view model,
 * and copies the model's LiveData back into the inputs, error messages, loading state, dialogs and
 * toolbar menu. Each field is bound so that focusing or editing it clears its own error, and every
 * errors emission rewrites all four fields in fieldOrder. The date picker and delete dialogs are
 * kept in fields, so a repeated event while one is still showing does not open a second copy.
 */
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
import views.hideKeyboardInteractive
import formatter.FilterNameFormatter
import app.ui.listeners2.EducationDismissListener
import app.ui.listeners2.EducationTouchListener
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.shared.core.ui.input.BaseClosableInputFragment
import ru.melrivel.app2.shared.resume.R
import ru.melrivel.app2.features.resume.create.ui.education.EducationLevelsBottomSheetDialog
import ru.melrivel.app2.features.resume.create.ui.education.ResumeEducationField
import app.ui.sheet.DatePickerClearBottomSheet
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.melrivel.app2.shared.resume.presentation.education.BaseEducationViewModel

abstract class BaseEducationFragment :
    BaseClosableInputFragment<BaseEducationViewModel, FragmentEducationBinding>() {

    override val binding: FragmentEducationBinding by viewBinding(FragmentEducationBinding::bind)

    /**
     * The errors observer walks this list, and the when below maps each entry to its
     * TextInputLayout.
     */
    private val fieldOrder = listOf(
        ResumeEducationField.EDUCATION_LEVEL,
        ResumeEducationField.INSTITUTION_NAME,
        ResumeEducationField.SPECIALITY,
        ResumeEducationField.FINISHED_AT
    )

    /**
     * Kept between datePicker emissions so that a new emission is ignored while this sheet is
     * still showing.
     */
    internal var datePickerBottomSheet: DatePickerClearBottomSheet? = null

    /**
     * Kept so that a repeated finishEvent does not stack a second confirmation while one is open.
     */
    private var deleteDialog: ConfirmBottomSheetDialog? = null

    override val layoutId: Int = R.layout.fragment_education

    override fun findToolbar(): Toolbar = binding.toolbar

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_education, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this flag, onCreateOptionsMenu is not called and menu_education is never
        // inflated.
        setHasOptionsMenu(true)

        binding.root.hideKeyboardInteractive()
        // (extensions.applyInputFilters on the speciality and institution inputs is declared nowhere
        // and nothing tells its filters, so none is set)

        binding.btnContinue.setOnClickListener { viewModel.save() }

        // This field has no text listener. Its text comes only from the educationLevel observer.
        binding.etEducationLevel.bindField(binding.tilEducationLevel)
        binding.etEducationLevel.setOnTouchListener(
            EducationTouchListener {
                // The field is disabled before the view model is asked for levels, and re-enabled
                // when educationLevels emits, whether or not a dialog follows.
                binding.etEducationLevel.isEnabled = false
                viewModel.onEducationLevelClick()
            }
        )

        // Every change sends the full text. The setText calls in the dataLoaded observer also fire
        // this listener and echo the loaded value back to the model.
        binding.etInstitutionName.addTextChangedListener { viewModel.setInstitutionName(it.toString()) }
        binding.etInstitutionName.bindField(binding.tilInstitutionName)

        binding.etSpeciality.addTextChangedListener { viewModel.setSpeciality(it.toString()) }
        binding.etSpeciality.bindField(binding.tilSpeciality)

        binding.etFinished.bindField(binding.tilFinished)
        binding.etFinished.setOnTouchListener(
            EducationTouchListener { viewModel.showFinishedDatePicker() }
        )

        // The inputs are filled only when the flag is true. A false emission leaves them as they
        // are.
        viewModel.dataLoaded.observe(viewLifecycleOwner) {
            if (it) {
                binding.etInstitutionName.setText(viewModel.institutionName.value)
                binding.etSpeciality.setText(viewModel.speciality.value)
            }
        }

        viewModel.educationLevel.observe(viewLifecycleOwner) {
            // A null level clears the field. Otherwise the level's name is passed through
            // FilterNameFormatter.
            binding.etEducationLevel.setText(it?.name?.let { name -> FilterNameFormatter.format(name) })
        }
        viewModel.finished.observe(viewLifecycleOwner) {
            binding.etFinished.setText(it?.toString())
        }
        // Each emission rewrites all four layouts. A field missing from the map, or a null map,
        // gets a null error. For example, {SPECIALITY: text} shows that text under speciality and
        // clears the other three.
        viewModel.errors.observe(viewLifecycleOwner) { errors ->
            fieldOrder.forEach { field ->
                val layout = when (field) {
                    ResumeEducationField.EDUCATION_LEVEL -> binding.tilEducationLevel
                    ResumeEducationField.INSTITUTION_NAME -> binding.tilInstitutionName
                    ResumeEducationField.SPECIALITY -> binding.tilSpeciality
                    ResumeEducationField.FINISHED_AT -> binding.tilFinished
                }
                val errorText = errors?.get(field)
                layout.error = errorText
                // Error display stays enabled even when the text is null.
                layout.isErrorEnabled = true
            }
        }

        // While loading, the progress view replaces the scrolling content and the continue button.
        // When loading ends, the reverse happens.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progress.isVisible = it
            binding.svContent.isVisible = !it
            binding.btnContinue.isVisible = !it
        }

        viewModel.datePicker.observe(viewLifecycleOwner) {
            // Returns early so that an open sheet is not replaced.
            if (datePickerBottomSheet?.isShowing == true) return@observe
            datePickerBottomSheet = DatePickerClearBottomSheet(requireContext()).apply {
                setTitle(R.string.education_year_of_ending)
                // The max and current dates are applied only when the event carries them.
                it.maxDate?.let { maxDate -> this.datePicker.maxDate = maxDate }
                it.currentDate?.let { initDate -> this.datePicker.setCurrentDate(initDate) }
                // Only the year reaches the view model. The month and day are ignored.
                this.dateSelectedListener = { year, _, _ -> viewModel.setFinished(year) }
                setOnDismissListener(EducationDismissListener(this@BaseEducationFragment))
                datePicker.pickerFormat = DatePickerView.PickerFormat.YEAR
            }
            datePickerBottomSheet?.show()
        }

        // An empty Optional opens no dialog, but the level field is still re-enabled below.
        viewModel.educationLevels.observe(viewLifecycleOwner) { dataOpt ->
            dataOpt.takeIf { it.isPresent }
                ?.get()
                ?.let {
                    EducationLevelsBottomSheetDialog(
                        requireContext(),
                        educationLevels = it.levels,
                        selectedLevel = it.selectedItem,
                        onLevelSelected = { level -> viewModel.setEducationLevel(level) }
                    ).show()
                }
            binding.etEducationLevel.isEnabled = true
        }

        viewModel.editMode.observe(viewLifecycleOwner, ::updateMenu)
        // The toolbar item calls viewModel.finish(), which leads here. The deletion runs only if
        // the user accepts in this dialog.
        viewModel.finishEvent.observe(viewLifecycleOwner) {
            (deleteDialog?.isShowing != true)
                .takeIf { it }
                ?.let {
                    deleteDialog = ConfirmBottomSheetDialog.Builder(requireContext())
                        .apply {
                            title = getString(R.string.education_delete_dialog_title)
                            message = getString(R.string.education_delete_dialog_message)
                            acceptBtnText = getString(R.string.common_delete)
                            cancelBtnText = getString(R.string.common_cancel)
                            onAcceptClick = { viewModel.delete() }
                        }
                        .create()
                        .also { it.show() }
                }
        }
    }

    /**
     * When isVisible is false the menu is only hidden, and any listener set earlier stays. When it
     * is true, a click calls finish and returns true to consume the event.
     */
    private fun updateMenu(isVisible: Boolean) {
        binding.toolbar.apply {
            setMenuVisibility(isVisible)
            if (isVisible) {
                setOnMenuItemClickListener { viewModel.finish(); true }
            }
        }
    }

    companion object {
        // Clears the layout's error state while the user interacts with the field
        private fun TextInputEditText.bindField(
            layout: TextInputLayout
        ) {
            // This replaces any earlier focus listener on the field, because a view holds only
            // one.
            this.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) layout.error = null
            }
            // This is added alongside the view-model text listeners, so a setText from an observer
            // also clears the field's error.
            this.addTextChangedListener {
                layout.error = null
            }
        }
    }
}
