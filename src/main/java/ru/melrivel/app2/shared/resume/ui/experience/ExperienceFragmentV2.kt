/*
 * Renders and edits a single work-experience entry, with the view model holding all state and this
 * fragment only relaying input and rendering output. Touches on the text fields, button clicks and
 * the current-job switch go to the view model, while LiveData observers registered in
 * onViewCreated write values, errors, visibility and loading state back into the binding. Date
 * pickers and the delete confirmation open only when the view model emits on their LiveData, and
 * suggester screens return their picks through fragment results. Subclasses fix the concrete view
 * model and whether the comment field takes part.
 */
package ru.melrivel.app2.shared.resume.ui.experience

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputEditText
import app.util.date.formatDate
import dialog.ConfirmBottomSheetDialog
import ru.melrivel.app2.shared.resume.presentation.experience.ExperienceFragmentViewModel
import formatter.FilterNameFormatter
import androidx.fragment.app.setFragmentResultListener
import java.util.Date
import ru.melrivel.app2.components.ui.compose.composables.cells.SwitchCell
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.resume.R
import ru.melrivel.app2.shared.resume.databinding.FragmentExperienceV2Binding
import app.ui.sheet.DatePickerClearBottomSheet
import app.listeners.ExperienceTouchListener
import by.kirich1409.viewbindingdelegate.viewBinding

abstract class ExperienceFragmentV2<VM : ExperienceFragmentViewModel> :
    BaseVMFragment<VM, FragmentExperienceV2Binding>() {

    final override val binding: FragmentExperienceV2Binding by viewBinding(FragmentExperienceV2Binding::bind)

    /**
     * Holds the most recently shown picker so showDatePicker can tell whether one is still on
     * screen; it is never cleared, so the guard relies on its isShowing flag.
     */
    private var activeDialog: DatePickerClearBottomSheet? = null

    final override val layoutId: Int = R.layout.fragment_experience_v2

    fun findToolbar(): Toolbar? = binding.toolbar

    /**
     * Read once in onViewCreated, so a subclass must return its final value by the time the view
     * is created.
     */
    abstract val isCommentVisible: Boolean

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each field opens its editor through a touch handler rather than keyboard input; the
        // click callbacks only notify the view model, which decides what to open.
        binding.etPosition.setTouchHandler(viewModel::onPositionClick)
        binding.etCompany.setTouchHandler(viewModel::onCompanyClick)
        binding.etCity.setTouchHandler(viewModel::onCityClick)
        binding.etStartWork.setTouchHandler(viewModel::onStartWorkClick)
        binding.etEndWork.setTouchHandler(viewModel::onEndWorkClick)

        if (isCommentVisible) {
            binding.etComment.setTouchHandler(viewModel::onCommentClick)
            binding.tilComment.isVisible = true
        } else {
            binding.tilComment.isVisible = false
        }

        binding.btnContinue.setOnClickListener { viewModel.onSaveClick() }
        binding.btnDelete.setOnClickListener { viewModel.onDeleteClick() }
        // The switch reads the same LiveData that hides the end-date field below, so toggling it
        // updates both views through one source.
        binding.composeView.setContent {
            val currentJobData = viewModel.getWorkUntilNow()
            // Seeding with the current value avoids a first frame showing a stale state; a null
            // value renders as an unchecked switch.
            val isCurrentJob by currentJobData.observeAsState(
                initial = currentJobData.value
            )
            ComposeTheme {
                SwitchCell(
                    stringResource(R.string.work_times_now),
                    isCurrentJob ?: false,
                    onCheckedChange = {
                        viewModel.onWorkUntilClick(it)
                    }
                )
            }
        }

        // While loading, content and both buttons are hidden and only the progress indicator
        // shows.
        viewModel.isLoading().observe(viewLifecycleOwner) { isVisible ->
            binding.content.isVisible = !isVisible
            binding.progress.isVisible = isVisible
            binding.btnContinue.isVisible = !isVisible
            // The delete button is only shown again when the screen is in edit mode.
            binding.btnDelete.isVisible = !isVisible && viewModel.getEditMode().value == true
        }
        viewModel.getFieldError().observe(viewLifecycleOwner, ::processErrors)
        viewModel.getPosition().observe(viewLifecycleOwner) { position ->
            binding.etPosition.setText(position?.let { FilterNameFormatter.format(it) })
        }
        viewModel.getCompany().observe(viewLifecycleOwner) { company ->
            binding.etCompany.setText(company)
        }
        viewModel.getCity().observe(viewLifecycleOwner) { city ->
            binding.etCity.setText(city)
        }
        // The stored value is epoch milliseconds; "LLLL yyyy" yields the standalone month name and
        // four-digit year, and a null value clears the field.
        viewModel.getStartWork().observe(viewLifecycleOwner) { l ->
            binding.etStartWork.setText(
                l?.let { formatDate(Date(it), "LLLL yyyy") }?.let {
                    FilterNameFormatter.format(it)
                }
            )
        }
        viewModel.getEndWork().observe(viewLifecycleOwner) { l ->
            binding.etEndWork.setText(
                l?.let { formatDate(Date(it), "LLLL yyyy") }?.let {
                    FilterNameFormatter.format(it)
                }
            )
        }
        // When the job is marked as current, the end-date input is hidden entirely.
        viewModel.getWorkUntilNow().observe(viewLifecycleOwner) { bool ->
            binding.tilEndWork.isVisible = !bool
        }
        viewModel.getComment().observe(viewLifecycleOwner) { comment ->
            binding.etComment.setText(comment)
        }
        // The selected day is dropped and only year and month reach the view model, matching the
        // year-month picker format.
        viewModel.getShowStartWorkPicker().observe(viewLifecycleOwner) { date ->
            showDatePicker(this, binding.etStartWork.hint?.toString(), date) { year, month, day ->
                viewModel.onStartWorkSelect(year, month)
            }
        }
        viewModel.getShowEndWorkPicker().observe(viewLifecycleOwner) { date ->
            showDatePicker(this, binding.etEndWork.hint?.toString(), date) { year, month, day ->
                viewModel.onEndWorkSelect(year, month)
            }
        }
        // Every emission builds and shows a new dialog; only the accept button calls back, into
        // onDeleteConfirmClick.
        viewModel.getShowDeleteDialog().observe(viewLifecycleOwner) {
            ConfirmBottomSheetDialog.Builder(requireContext())
                .apply {
                    title = getString(R.string.delete_experience)
                    acceptBtnText = getString(R.string.delete)
                    cancelBtnText = getString(R.string.cancel_delete_experience)
                    onAcceptClick = { viewModel.onDeleteConfirmClick() }
                }
                .create()
                .show()
        }
        viewModel.getEditMode().observe(viewLifecycleOwner, ::showEditMode)

        // Each suggester reports its choice through a fragment result under its own key (the
        // suggesters that ExperienceCoordinator opens, and their V2 forms); a missing string in
        // the bundle is passed on as null.
        for (key in listOf("ExperienceCitySuggesterFragment", "ExperienceCitySuggesterFragmentV2")) setFragmentResultListener(key) { _, bundle ->
            viewModel.setCity(bundle.getString("experience_city"))
        }

        for (key in listOf("ExperienceBriveTorFragment", "ExperienceCompanySuggestFragmentV2")) setFragmentResultListener(key) { _, bundle ->
            viewModel.setCompany(bundle.getString("experience_company"))
        }

        for (key in listOf("ExperiencePositionSuggesterFragment", "ExperiencePositionSuggesterFragmentV2")) setFragmentResultListener(key) { _, bundle ->
            viewModel.setPostion(bundle.getString("position"))
        }
    }

    /**
     * Walks every ExperienceField so fields absent from the list get their error cleared; a null
     * list clears all five. For example, [CITY] sets an error on tilCity and null on the other
     * four.
     */
    private fun processErrors(errorFields: List<ExperienceField>?) {
        ExperienceField.entries.forEach { field: ExperienceField ->
            when (field) {
                ExperienceField.POSITION -> binding.tilPosition
                ExperienceField.COMPANY -> binding.tilCompany
                ExperienceField.CITY -> binding.tilCity
                ExperienceField.START_WORK -> binding.tilStartWork
                ExperienceField.END_WORK -> binding.tilEndWork
            }.error = if (errorFields?.contains(field) == true) " " else null
        }
    }

    /**
     * A null value hides the delete button, the same as false.
     */
    private fun showEditMode(isEditMode: Boolean?) {
        binding.btnDelete.isVisible = isEditMode == true
    }

    companion object {

        /**
         * The lint check is suppressed because the touch listener handles events itself instead of
         * going through performClick.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun TextInputEditText.setTouchHandler(action: () -> Unit) {
            setOnTouchListener(ExperienceTouchListener(action))
        }

        /**
         * Declared in the companion yet reads and writes the fragment's private activeDialog
         * through the fragment argument.
         */
        private fun showDatePicker(
            fragment: ExperienceFragmentV2<*>,
            title: String?,
            date: DatePickerView.DatePickerUpdateData,
            onDateSet: (Int, Int, Int) -> Unit,
        ) {
            // Only one picker dialog is shown at a time
            if (fragment.activeDialog == null || fragment.activeDialog?.isShowing == false) {
                val context = fragment.requireContext()
                val picker = DatePickerClearBottomSheet(context)
                picker.setTitle(title)
                picker.dateSelectedListener = onDateSet
                val datePickerView = picker.datePicker
                // Missing bounds default to now for the maximum and to epoch zero for the minimum,
                // so a future date cannot be chosen unless the view model supplies a later
                // maxDate.
                datePickerView.maxDate = date.maxDate ?: Date().time
                datePickerView.minDate = date.minDate ?: 0L
                // Without a current date the picker keeps its own default position.
                date.currentDate?.let { datePickerView.setCurrentDate(it.toLong()) }
                datePickerView.pickerFormat = DatePickerView.PickerFormat.YEAR_MONTH
                // Stored before show so a second emission arriving while this picker is open is
                // ignored by the guard above.
                fragment.activeDialog = picker
                picker.show()
            }
        }
    }
}
