/*
 * Opens a year-only picker sheet capped at the start of the current year and preset to the view
 * model's year when one exists. The chosen year is sent back through onYearChanged.
 */
package ru.melrivel.app2.features.resume.create.ui.diploma

import android.view.View
import app.ui.sheet.DatePickerClearBottomSheet
import java.util.Calendar
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView

class YearPickerClickListener(private val fragment: DiplomaResumeFragment) : View.OnClickListener {

  // January 1st of the current year
  private val maxDate: Long
    get() {
      val calendar = Calendar.getInstance()
      val year = calendar[Calendar.YEAR]
      // clear() wipes month, day and time so only the year remains.
      calendar.clear()
      calendar[Calendar.YEAR] = year
      return calendar.timeInMillis
    }

  /**
   * Same start-of-year conversion as maxDate, for a given year value.
   */
  private val Int.asCalendar: Long
    get() {
      val calendar = Calendar.getInstance()
      calendar.clear()
      calendar[Calendar.YEAR] = this
      return calendar.timeInMillis
    }

  override fun onClick(v: View?) {
    val maxDate = maxDate
    val calendar = fragment.viewModel.year.value?.asCalendar

    val context = fragment.requireContext()
    DatePickerClearBottomSheet(context).apply {
      datePicker.apply {
        setTitle(R.string.personal_date_birth_hint)
        pickerFormat = DatePickerView.PickerFormat.YEAR
        this.maxDate = maxDate

        if (calendar != null) {
          setCurrentDate(calendar)
        }
      }

      // Month and day are ignored since the picker shows years only.
      dateSelectedListener = { year, _, _ ->
        fragment.viewModel.onYearChanged(year)
      }

      show()
    }
  }
}
