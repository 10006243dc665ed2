/*
 * Form screen for entering one work-experience entry: position, company, city, start and end
 * month, an optional comment and an "until now" checkbox. User actions flow one way into
 * ExperienceFormViewModel: touches, end-icon clicks, the checkbox, the continue button, and string
 * results posted by other fragments under fixed keys. The view model's LiveData flows back through
 * observers that fill the fields, mark errors, swap content for a progress view, and open the
 * month picker or the delete confirmation. Subclasses only decide whether the comment field is
 * used. All wiring is done in onViewCreated against viewLifecycleOwner, so it is rebuilt each time
 * the view is recreated.
 */
package ru.melrivel.app2.shared.resume.ui.experience

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.util.date.formatDate
import dialog.AlertBottomSheetDialog
import formatter.FilterNameFormatter
import androidx.fragment.app.setFragmentResultListener
import app.listeners.ExperienceTouchListener
import app.listeners.FocusErrorClearListener
import java.util.Date
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.shared.core.ui.input.BaseClosableInputFragment
import ru.melrivel.app2.shared.resume.R
import ru.melrivel.app2.shared.resume.databinding.FragmentExperienceBinding
import app.ui.sheet.DatePickerClearBottomSheet
import by.kirich1409.viewbindingdelegate.viewBinding
import app.resume.experience.ExperienceFormViewModel

abstract class ExperienceFragment
    : BaseClosableInputFragment<ExperienceFormViewModel, FragmentExperienceBinding>() {

    final override val layoutId: Int
        get() = R.layout.fragment_experience

    // Holds the most recent date picker sheet so showDatePicker can skip opening another while it
    // is still showing; it is replaced when a new sheet is built, not cleared on dismissal.
    internal var dialog: DatePickerClearBottomSheet? = null

    // When false, the comment layout is hidden and gets neither error clearing nor a touch
    // callback, though the description observer still writes into it.
    abstract val isCommentEnabled: Boolean

    final override val binding: FragmentExperienceBinding by viewBinding(FragmentExperienceBinding::bind)
    final override fun findToolbar(): Toolbar = binding.toolbar

    private val vm: ExperienceFormViewModel get() = viewModel

    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(2131689480, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The options menu inflated in onCreateOptionsMenu is shown only after this call; its
        // visibility is then driven by isNewExperience.
        setHasOptionsMenu(true)
        vm.onShowPage()

        // bind error clearing
        binding.etPosition.bindFocusListeners(binding.tilPosition)
        binding.etPosition.setTouchCallback(vm::savePosition)
        binding.etCompany.bindFocusListeners(binding.tilCompany)
        binding.etCompany.setTouchCallback(vm::saveCompany)
        binding.etCity.bindFocusListeners(binding.tilCity)
        binding.etCity.setTouchCallback(vm::saveCity)
        binding.etStartWork.bindFocusListeners(binding.tilStartWork)
        binding.etStartWork.setTouchCallback(vm::showStartDatePicker)
        binding.etEndWork.bindFocusListeners(binding.tilEndWork)
        binding.etEndWork.setTouchCallback(vm::showEndDatePicker)
        if (isCommentEnabled) {
            binding.etComment.bindFocusListeners(binding.tilComment)
            binding.etComment.setTouchCallback(vm::saveDescription)
            binding.tilComment.visibility = View.VISIBLE
        } else {
            binding.tilComment.visibility = View.GONE
        }

        // End icons call the same view model actions as touching the field, so either gesture
        // leads to the same save or picker path.
        binding.tilPosition.setEndIconOnClickListener { vm.savePosition() }
        binding.tilCompany.setEndIconOnClickListener { vm.saveCompany() }
        binding.tilCity.setEndIconOnClickListener { vm.saveCity() }
        binding.tilStartWork.setEndIconOnClickListener { vm.showStartDatePicker() }
        binding.tilEndWork.setEndIconOnClickListener { vm.showEndDatePicker() }

        // Checking this box hides the end date field through the stillWorking observer
        // below, which also writes the checked state back to this box.
        binding.cbUntilNow.setOnCheckedChangeListener { _, isChecked -> vm.setStillWorking(isChecked) }
        binding.btnContinue.setOnClickListener { vm.save() }

        // Content and progress are shown exclusively: exactly one of them is visible for each
        // loading value.
        vm.isLoading().observe(viewLifecycleOwner) { isLoading ->
            binding.content.isVisible = !isLoading
            binding.progress.isVisible = isLoading
        }

        vm.errors.observe(viewLifecycleOwner) { processErrors(it) }

        vm.position.observe(viewLifecycleOwner) {
            binding.etPosition.setText(it?.let(FilterNameFormatter::format))
        }

        vm.company.observe(viewLifecycleOwner) {
            binding.etCompany.setText(it)
        }

        vm.city.observe(viewLifecycleOwner) {
            binding.etCity.setText(it)
        }

        // Stored dates are epoch milliseconds wrapped in Date and shown with a month-and-year
        // pattern, matching the YEAR_MONTH picker; a null date gives null text, which empties the
        // field.
        vm.startDate.observe(viewLifecycleOwner) { date ->
            binding.etStartWork.setText(date?.let { formatDate(Date(it), "LLLL yyyy") }?.let(FilterNameFormatter::format))
        }

        vm.endDate.observe(viewLifecycleOwner) { date ->
            binding.etEndWork.setText(date?.let { formatDate(Date(it), "LLLL yyyy") }?.let(FilterNameFormatter::format))
        }

        // Setting isChecked to the value the box already holds does not fire its change listener,
        // so the round trip through setStillWorking stops after one pass.
        vm.stillWorking.observe(viewLifecycleOwner) {
            binding.cbUntilNow.isChecked = it
            binding.tilEndWork.isVisible = !it
        }

        vm.description.observe(viewLifecycleOwner) {
            binding.etComment.setText(it)
        }

        // The field hint becomes the sheet title, and only year and month reach the view model;
        // the picker's day argument is dropped.
        vm.startDatePickerEvent.observe(viewLifecycleOwner) { range ->
            showDatePicker(
                title = binding.etStartWork.hint?.toString(),
                range = range
            ) { year, month, _ ->
                vm.setStartDate(year, month)
            }
        }

        vm.endDatePickerEvent.observe(viewLifecycleOwner) { range ->
            showDatePicker(
                title = binding.etEndWork.hint?.toString(),
                range = range
            ) { year, month, _ ->
                vm.setEndDate(year, month)
            }
        }

        // A new confirmation sheet is built on each emission; only accepting it calls
        // deleteExperience.
        vm.deleteDialogEvent.observe(viewLifecycleOwner) {
            AlertBottomSheetDialog.Builder(requireContext()).apply {
                title = getString(R.string.resume_experience_delete_confirm_title)
                message = getString(R.string.resume_experience_delete_confirm_message)
                acceptBtnText = getString(R.string.action_delete)
                cancelBtnText = getString(R.string.action_cancel)
                onAcceptClick = { vm.deleteExperience() }
            }
                .build()
                .show()
        }

        // An existing experience (isNewExperience is true for one passed in) may be deleted
        vm.isNewExperience.observe(viewLifecycleOwner) { isVisible ->
            updateMenu(isVisible = isVisible)
        }

        // Each request key must match the one the sending fragment uses; a result without a string
        // under the expected bundle key is ignored.
        setFragmentResultListener("ExperienceCitySuggesterFragment") { _, bundle ->
            bundle.getString("experience_city")?.let(vm::setCity)
        }
        setFragmentResultListener("ExperienceBriveTorFragment") { _, bundle ->
            bundle.getString("experience_company")?.let(vm::setCompany)
        }
        setFragmentResultListener("ExperiencePositionSuggesterFragment") { _, bundle ->
            bundle.getString("position")?.let(vm::setPosition)
        }
    }

    // Only the map keys are used and the message texts are dropped; a single-space error puts the
    // layout in its error look without readable text. Fields missing from the map keep any earlier
    // error until focus or typing clears it. The when is an expression with no else, so a new
    // ExperienceField value needs a branch here to compile.
    private fun processErrors(errors: Map<ExperienceField, String>) {
        for ((field, _) in errors) {
            val layout: TextInputLayout = when (field) {
                ExperienceField.POSITION -> binding.tilPosition
                ExperienceField.COMPANY -> binding.tilCompany
                ExperienceField.CITY -> binding.tilCity
                ExperienceField.START_WORK -> binding.tilStartWork
                ExperienceField.END_WORK -> binding.tilEndWork
            }
            layout.error = " "
            layout.isErrorEnabled = true
        }
    }

    // setMenuVisibility shows or hides this fragment's options menu; while shown, a click on any
    // toolbar item opens the delete confirmation through showCompletelyDeleteDialog.
    private fun updateMenu(isVisible: Boolean) {
        binding.toolbar.let { toolbar ->
            setMenuVisibility(isVisible)
            // the item click listener is only attached while the menu is shown
            if (isVisible) {
                toolbar.setOnMenuItemClickListener {
                    vm.showCompletelyDeleteDialog()
                    true
                }
            }
        }
    }

    companion object {
        /**
         * Focus changes go to FocusErrorClearListener, and any text change clears the layout's
         * error at once.
         */
        fun TextInputEditText.bindFocusListeners(layout: TextInputLayout) {
            setOnFocusChangeListener(FocusErrorClearListener(layout))
            addTextChangedListener { layout.error = null }
        }

        /**
         * The lint suppression covers setting a touch listener on a view without performClick
         * handling.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun TextInputEditText.setTouchCallback(callback: () -> Unit) {
            setOnTouchListener(ExperienceTouchListener(callback))
        }

        fun ExperienceFragment.showDatePicker(
            title: String?,
            range: DatePickerView.DatePickerUpdateData,
            listener: (Int, Int, Int) -> Unit
        ) {
            // A new sheet is built only when none exists or the previous one is no longer showing,
            // so repeated touches and icon clicks cannot stack pickers. Missing bounds fall back
            // to the current time for maxDate and 0L, the epoch, for minDate; for example, a range
            // with a null maxDate allows no month after the present one.
            if (dialog == null || dialog?.isShowing == false) {
                dialog = DatePickerClearBottomSheet(requireContext()).apply {
                    setTitle(title)
                    dateSelectedListener = listener
                    datePicker.apply {
                        maxDate = range.maxDate ?: Date().time
                        minDate = range.minDate ?: 0L
                        range.currentDate?.let { setCurrentDate(it.toLong()) }
                        pickerFormat = DatePickerView.PickerFormat.YEAR_MONTH
                    }
                }
                dialog?.show()
            }
        }
    }
}
