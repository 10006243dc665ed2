package ru.melrivel.app2.shared.resume.ui.diploma

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.ui.sheet.DatePickerBottomSheet
import ru.melrivel.app2.features.resume.create.ui.position.ScheduleClickListener
import java.util.Calendar
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView
import ru.melrivel.app2.shared.resume.ui.file.BaseResumeFileFragment

/**
 * Фрагмент с диалогом для редактирования диплома
 */
abstract class BaseDiplomaFragment : BaseResumeFileFragment() {

    /**
     * The view model type adds year state, year and file error streams and year updates that this
     * fragment binds.
     */
    abstract override val viewModel: ScheduleClickListener

    companion object {
        const val NO_YEAR = 0
    }

    final override fun getDialogMessage(): String = getString(R.string.resume_delete_diplom_message)

    final override fun getDialogTitle(): String = getString(R.string.resume_delete_diplom_title)

    final override fun getToolbarTitle(): String = getString(R.string.resume_diplom_title)

    final override fun getAddButtonText(): String = getString(R.string.resume_add_diplom_title)

    /**
     * The picker is capped at January 1 of the current year, so only years up to the current one
     * can be chosen.
     */
    open fun onYearPickerClick() {
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        // Clearing drops month, day and time so the cap is exactly the start of the year, e.g.
        // 2024 becomes Jan 1 2024 00:00.
        calendar.clear()
        calendar[Calendar.YEAR] = currentYear
        val maxDate = calendar.timeInMillis

        var currentData: Long? = null
        // With no saved year the picker keeps its own default instead of being set to a date.
        viewModel.yearData.value?.let { year ->
            val datePickerCalendar = Calendar.getInstance()
            datePickerCalendar.clear()
            datePickerCalendar[Calendar.YEAR] = year
            currentData = datePickerCalendar.timeInMillis
        }

        val pickerDialog = DatePickerBottomSheet(requireContext())
        val datePicker = pickerDialog.datePicker
        datePicker.setPickerFormat(DatePickerView.PickerFormat.YEAR)
        datePicker.setMaxDate(maxDate)
        currentData?.let { datePicker.setCurrentDate(it) }
        pickerDialog.dateSelectedListener = object : DatePickerBottomSheet.DateSelectedListener {
            override fun onDateSelected(timeInMillis: Long) {
                // Сохраняем сразу в год!
                val datePickerCalendar = Calendar.getInstance()
                datePickerCalendar.clear()
                // Only the year of the picked instant is stored; month and day are discarded.
                datePickerCalendar.timeInMillis = timeInMillis
                viewModel.updateYear(datePickerCalendar[Calendar.YEAR])
            }
        }
        pickerDialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.yearLayout.setHint(R.string.resume_unit_graduation_year)
        binding.yearField.setOnClickListener { onYearPickerClick() }

        viewModel.yearData.observe(viewLifecycleOwner, Observer(::onYearChanged))
        viewModel.yearErrorStatus.observe(
            viewLifecycleOwner,
            Observer(::onYearErrorStatusChanged)
        )
        viewModel.fileError.observe(
            viewLifecycleOwner,
            Observer(::onFileError)
        )
    }
}
