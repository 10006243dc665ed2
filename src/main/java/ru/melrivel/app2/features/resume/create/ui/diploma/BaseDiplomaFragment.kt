/*
 * Base for diploma screens on the resume file flow: it fixes the toolbar, delete dialog and action
 * texts, and adds a year field, while subclasses supply the DiplomaViewModel. A tap on the field
 * opens a year-only picker, and the chosen year goes to onYearSelected. The view model's year
 * LiveData then fills the field, and its error LiveData toggles the field's error state.
 */
package ru.melrivel.app2.features.resume.create.ui.diploma

import android.os.Bundle
import android.view.View

import diploma.DiplomaViewModel

import java.util.Calendar

import picker.DatePickerDialog

import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.features.resume.create.ui.file.BaseResumeFileFragment

abstract class BaseDiplomaFragment :
    BaseResumeFileFragment() {

    abstract override fun getViewModel(): DiplomaViewModel

    final override fun getToolbarTitle(): String = getString(R.string.diploma_add_title)

    final override fun getDeleteTitle(): String = getString(R.string.diploma_delete_title)

    final override fun getDeleteMessage(): String = getString(R.string.diploma_delete_message)

    final override fun getActionText(): String = getString(R.string.diploma_add_action)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().diplomaYear.setHint(R.string.resume_diplomas_year_hint)
        getBinding().yearValueTextField.setOnClickListener { showYearPicker() }
        getViewModel().getYear().observe(viewLifecycleOwner, ::onYearChanged)
        getViewModel().getYearError().observe(viewLifecycleOwner, ::onYearErrorStatusChanged)
    }

    private fun onYearChanged(year: Int?) {
        // A null year clears the field.
        getBinding().yearValueTextField.setText(year?.toString() ?: null)
    }

    private fun onYearErrorStatusChanged(hasError: Boolean) {
        // A single space puts the field in its error state without showing any message text.
        getBinding().diplomaYear.error = if (hasError) " " else null
    }

    /**
     * Clearing the calendar and setting only YEAR gives the first instant of the current year,
     * used as the maximum. With current year Y, the maximum is the start of Y, so Y is still
     * selectable and later years are not.
     */
    open fun showYearPicker() {
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        now.clear()
        now.set(Calendar.YEAR, year)
        val maxDateInMillis = now.timeInMillis

        // When the view model already holds a year, it is converted the same way so the picker
        // opens on it; when it holds none, the picker keeps its default.
        val currentInMillis = getViewModel().getYear().value?.let {
            val dateCalendar = Calendar.getInstance()
            dateCalendar.clear()
            dateCalendar.set(Calendar.YEAR, it)
            dateCalendar.timeInMillis
        }

        DatePickerDialog(requireContext()).apply {
            getPickerView().apply {
                setPickerFormat(DatePickerView.PickerFormat.YEAR)
                setMaxDate(maxDateInMillis)
                currentInMillis?.let(::setCurrentDate)
            }
            // Only the year is passed on; month and day are ignored.
            onDateSelected = { year, _, _ ->
                getViewModel().onYearSelected(year)
            }
        }.show()
    }
}
