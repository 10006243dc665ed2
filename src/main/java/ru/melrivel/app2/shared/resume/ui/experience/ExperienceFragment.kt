package ru.melrivel.app2.shared.resume.ui.experience

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dates.formatDate
import dialog.AlertBottomSheetDialog
import formatting.format
import fragmentresult.subscribeOnResult
import app.listeners.ExperienceTouchListener
import app.listeners.FocusErrorClearListener
import java.util.Date
import listeners.ErrorClearWatcher
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.shared.core.ui.input.BaseClosableInputFragment
import ru.melrivel.app2.shared.resume.R
import ru.melrivel.app2.shared.resume.databinding.FragmentExperienceBinding
import app.ui.sheet.DatePickerBottomSheet
import by.kirich1409.viewbindingdelegate.viewBinding as viewBindingFragment
import app.resume.experience.ExperienceViewModel

abstract class ExperienceFragment<VM : ExperienceViewModel>
    : BaseClosableInputFragment<VM, FragmentExperienceBinding>() {

    final override val layoutId: Int
        get() = R.layout.fragment_experience

    var dialog: DatePickerBottomSheet? = null

    abstract val isCommentEnabled: Boolean

    final override val binding: FragmentExperienceBinding by viewBindingFragment(FragmentExperienceBinding::bind)
    final override val findToolbar: Toolbar
        get() = binding.toolbar

    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(2131689480, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The options menu inflated in onCreateOptionsMenu is shown only after this call; its
        // visibility is then driven by menuVisibility.
        setHasOptionsMenu(true)

        // bind error clearing
        binding.etPosition.bindFocusListeners(binding.tilPosition)
        binding.etPosition.setTouchCallback(vm::onPositionClick)
        binding.etCompany.bindFocusListeners(binding.tilCompany)
        binding.etCompany.setTouchCallback(vm::onCompanyClick)
        binding.etCity.bindFocusListeners(binding.tilCity)
        binding.etCity.setTouchCallback(vm::onCityClick)
        binding.etStartWork.bindFocusListeners(binding.tilStartWork)
        binding.etStartWork.setTouchCallback(vm::onStartWorkClick)
        binding.etEndWork.bindFocusListeners(binding.tilEndWork)
        binding.etEndWork.setTouchCallback(vm::onEndWorkClick)
        // The comment field gets its listeners only when enabled; otherwise it is hidden but the
        // comment observer still sets its text.
        if (isCommentEnabled) {
            binding.etComment.bindFocusListeners(binding.tilComment)
            binding.etComment.setTouchCallback(vm::onCommentClick)
            binding.tilComment.visibility = View.VISIBLE
        } else {
            binding.tilComment.visibility = View.GONE
        }

        binding.tilPosition.setEndIconOnClickListener { vm.onPositionClick() }
        binding.tilCompany.setEndIconOnClickListener { vm.onCompanyClick() }
        binding.tilCity.setEndIconOnClickListener { vm.onCityClick() }
        binding.tilStartWork.setEndIconOnClickListener { vm.onStartWorkClick() }
        binding.tilEndWork.setEndIconOnClickListener { vm.onEndWorkClick() }

        // Checking this box hides the end date field through the isCurrentlyWorking observer
        // below, which also writes the checked state back to this box.
        binding.cbCurrentWork.setOnCheckedChangeListener { _, isChecked -> vm.onCurrentlyWorkingChanged(isChecked) }
        binding.actionButton.setOnClickListener { vm.onSubmit() }

        // Content and progress are mutually exclusive: exactly one of them is visible at a time.
        vm.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.content.isVisible = !isLoading
            binding.progress.isVisible = isLoading
        }

        vm.errors.observe(viewLifecycleOwner) { processErrors(it) }

        vm.position.observe(viewLifecycleOwner) {
            binding.etPosition.setText(it?.format())
        }

        vm.company.observe(viewLifecycleOwner) {
            binding.etCompany.setText(it)
        }

        vm.city.observe(viewLifecycleOwner) {
            binding.etCity.setText(it)
        }

        // Dates arrive as epoch milliseconds and are shown as the standalone month name plus a
        // four-digit year.
        vm.startWorkDate.observe(viewLifecycleOwner) { date ->
            binding.etStartWork.setText(date?.let { formatDate(Date(it), "LLLL yyyy") }?.format())
        }

        vm.endWorkDate.observe(viewLifecycleOwner) { date ->
            binding.etEndWork.setText(date?.let { formatDate(Date(it), "LLLL yyyy") }?.format())
        }

        vm.isCurrentlyWorking.observe(viewLifecycleOwner) {
            binding.cbCurrentWork.isChecked = it
            binding.tilEndWork.isVisible = !it
        }

        vm.comment.observe(viewLifecycleOwner) {
            binding.etComment.setText(it)
        }

        // Each emission of a range opens a picker, so the view model drives when the dialog
        // appears; the start and end pickers share one dialog slot.
        vm.startDateRange.observe(viewLifecycleOwner) { range ->
            showDatePicker(
                title = binding.etStartWork.hint?.toString(),
                range = range
            ) { year, month, _ ->
                vm.onStartDateSelected(year, month)
            }
        }

        vm.endDateRange.observe(viewLifecycleOwner) { range ->
            showDatePicker(
                title = binding.etEndWork.hint?.toString(),
                range = range
            ) { year, month, _ ->
                vm.onEndDateSelected(year, month)
            }
        }

        vm.deleteDialogEvent.observe(viewLifecycleOwner) {
            AlertBottomSheetDialog.Builder(requireContext())
                .setTitle(R.string.resume_experience_delete_confirm_title)
                .setMessage(R.string.resume_experience_delete_confirm_message)
                .setAcceptBtnText(R.string.action_delete)
                .setCancelBtnText(getString(R.string.action_cancel))
                .setOnAcceptClick { vm.onDeleteConfirmed() }
                .build()
                .show()
        }

        vm.menuVisibility.observe(viewLifecycleOwner) { isVisible ->
            updateMenu(isVisible = isVisible)
        }

        // These request keys and bundle keys must match the ones used by the suggester screens
        // that send the results, or selections are silently lost.
        subscribeOnResult(requestKey = "ExperienceCitySuggesterFragment") { _, bundle ->
            vm.onCitySelected(city = bundle.getString("experience_city"))
        }
        subscribeOnResult(requestKey = "ExperienceBriveTorFragment") { _, bundle ->
            vm.onCompanySelected(company = bundle.getString("experience_company"))
        }
        subscribeOnResult(requestKey = "ExperiencePositionSuggesterFragment") { _, bundle ->
            vm.onPositionSelected(position = bundle.getString("position"))
        }
    }

    private fun processErrors(errors: Map<ExperienceField, String>) {
        // Fields absent from the map keep whatever error they already had; errors are cleared by
        // the focus and text listeners, not here.
        for ((field, _) in errors) {
            val layout: TextInputLayout = when (field) {
                ExperienceField.POSITION -> binding.tilPosition
                ExperienceField.COMPANY -> binding.tilCompany
                ExperienceField.CITY -> binding.tilCity
                ExperienceField.START_WORK_DATE -> binding.tilStartWork
                ExperienceField.END_WORK_DATE -> binding.tilEndWork
            }
            // A single space is set as the error text: only the red error state is shown, and the
            // messages in the map are not displayed.
            layout.error = " "
            layout.isErrorEnabled = true
        }
    }

    private fun updateMenu(isVisible: Boolean) {
        binding.toolbar.let { toolbar ->
            setMenuVisibility(isVisible)
            // the item click listener is only attached while the menu is shown
            if (isVisible) {
                // The click listener is attached only when the menu becomes visible and is never
                // removed when it is hidden, and any item click is treated as delete.
                toolbar.setOnMenuItemClickListener {
                    vm.onDeleteClick()
                    true
                }
            }
        }
    }

    companion object {
        fun TextInputEditText.bindFocusListeners(layout: TextInputLayout) {
            // Both focus changes and text edits clear the layout's error, so an error set by
            // processErrors disappears as soon as the user returns to the field.
            setOnFocusChangeListener(FocusErrorClearListener(layout))
            addTextChangedListener(ErrorClearWatcher(layout))
        }

        @SuppressLint("ClickableViewAccessibility")
        fun TextInputEditText.setTouchCallback(callback: () -> Unit) {
            setOnTouchListener(ExperienceTouchListener(onTouchCallback = callback))
        }

        fun ExperienceFragment<*>.showDatePicker(
            title: String?,
            range: DatePickerView.DatePickerRange,
            listener: (Int, Int, Int) -> Unit
        ) {
            // A new sheet is built only when none exists or the previous one is closed, so
            // repeated range emissions while a picker is open are ignored rather than stacking
            // dialogs.
            if (dialog == null || dialog?.isShowing == false) {
                dialog = DatePickerBottomSheet(requireContext()).apply {
                    setTitle(title)
                    dateSelectedListener = listener
                    datePicker.apply {
                        // With no upper bound the picker stops at the current moment; with no
                        // lower bound it starts at epoch time 0.
                        setMaxDate(range.max ?: Date().time)
                        setMinDate(range.min ?: 0L)
                        range.current?.let { setCurrentDate(it) }
                        // Only year and month are picked, so the day argument passed to the
                        // listener is ignored by both callers.
                        setPickerFormat(DatePickerView.PickerFormat.YEAR_MONTH)
                    }
                }
                dialog?.show()
            }
        }
    }
}
