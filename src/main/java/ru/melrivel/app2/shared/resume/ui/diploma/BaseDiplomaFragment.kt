/*
 * Supplies the shared diploma screen on top of the resume-file fragment: fixed strings for the
 * delete dialog, toolbar and add button, plus a graduation-year field. Tapping the year field
 * opens a year-only picker capped at the current year and preset to the view model's year, and the
 * picked year goes straight to the view model. After the base setup in onViewCreated, the fragment
 * observes the view model's year, year error and link error and mirrors them onto the year field,
 * its layout error and the limits line.
 */
package ru.melrivel.app2.shared.resume.ui.diploma

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.ui.sheet.DatePickerClearBottomSheet
import ru.melrivel.app2.features.resume.create.presentation.diploma.DiplomaResumeFileViewModel
import java.util.Calendar
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.shared.resume.R
import ru.melrivel.app2.shared.resume.ui.file.BaseResumeFileFragment

/**
 * Фрагмент с диалогом для редактирования диплома
 */
abstract class BaseDiplomaFragment : BaseResumeFileFragment() {

    abstract override val viewModel: DiplomaResumeFileViewModel

    companion object {
        const val NO_YEAR = 0
    }

    final override val dialogMessage: String get() = getString(R.string.resume_delete_diplom_message)

    final override val dialogTitle: String get() = getString(R.string.resume_delete_diplom_title)

    final override val toolbarTitle: String get() = getString(R.string.resume_diplom_title)

    final override val addButtonText: String get() = getString(R.string.resume_add_diplom_title)

    /**
     * Open, so subclasses can replace how the year is picked.
     */
    open fun showYearPicker() {
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        // clear() resets every field, so after setting the year the timestamp is midnight on 1
        // January of the current year Y; a max date inside year Y still lets Y itself be picked.
        calendar.clear()
        calendar[Calendar.YEAR] = currentYear
        val maxDate = calendar.timeInMillis

        var currentData: Long? = null
        // With no year in the view model, currentData stays null and the picker keeps its own
        // default date.
        viewModel.year.value?.let { year ->
            val datePickerCalendar = Calendar.getInstance()
            datePickerCalendar.clear()
            datePickerCalendar[Calendar.YEAR] = year
            currentData = datePickerCalendar.timeInMillis
        }

        // Both timestamps are built the same way, with clear() then the year, so the preset and
        // the limit compare as whole years.
        val pickerDialog = DatePickerClearBottomSheet(requireContext())
        val datePicker = pickerDialog.datePicker
        datePicker.pickerFormat = DatePickerView.PickerFormat.YEAR
        datePicker.maxDate = maxDate
        currentData?.let { datePicker.setCurrentDate(it) }
        // Сохраняем сразу в год! Only the year is stored; month and day are discarded.
        pickerDialog.dateSelectedListener = { year, _, _ -> viewModel.onYearChanged(year) }
        pickerDialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.yearLayout.setHint(R.string.resume_unit_graduation_year)
        binding.yearField.setOnClickListener { showYearPicker() }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not added twice when the view is recreated.
        viewModel.year.observe(viewLifecycleOwner, Observer(::onYearChanged))
        viewModel.yearError.observe(
            viewLifecycleOwner,
            Observer(::onYearErrorStatusChanged)
        )
        viewModel.linkError.observe(
            viewLifecycleOwner,
            Observer(::onFileError)
        )
    }

    private fun onYearChanged(year: Int?) {
        // A null year empties the field.
        binding.yearField.setText(year?.toString())
    }

    // A single space marks the field as in error without message text; null clears it.
    private fun onYearErrorStatusChanged(isError: Boolean) {
        binding.yearLayout.error = if (isError) " " else null
    }

    // Neither a file nor a link: the file's limits line is marked.
    private fun onFileError(isError: Boolean) {
        binding.tvLimits.error = if (isError) " " else null
    }
}
