package ru.melrivel.app2.components.ui.dialogs

import android.app.Activity
import android.app.DatePickerDialog
import android.content.res.Resources
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A date picker on the platform DatePicker in spinner mode. It opens on the date the field holds
 * (read with the input pattern; today when empty or unreadable) and writes the picked date into the
 * field with the output pattern.
 */
class SpinnerDatePickerDialog() {

    private var title: String? = null
    private var activity: Activity? = null
    private var textView: TextView? = null
    private var formats: InputOutputDateFormatDataClass? = null
    private var dayVisibility = View.VISIBLE
    private var monthVisibility = View.VISIBLE
    private var yearVisibility = View.VISIBLE
    private var fullMonthNames = false
    private var maxDate: Calendar? = null

    constructor(
        title: String,
        activity: Activity,
        textView: TextView,
        inputAndOutputDateFormatDataClass: InputOutputDateFormatDataClass
    ) : this() {
        this.title = title
        this.activity = activity
        this.textView = textView
        this.formats = inputAndOutputDateFormatDataClass
    }

    fun setTitle(title: String) {
        this.title = title
    }

    /** The columns to show (View.VISIBLE, View.GONE …); a column not named is hidden. */
    fun setVisibleTimePeriod(day: Int = View.GONE, month: Int = View.GONE, year: Int = View.GONE) {
        dayVisibility = day
        monthVisibility = month
        yearVisibility = year
    }

    /** The month column shows the locale's full month names. */
    fun setDefaultMonthList(isDefault: Boolean) {
        fullMonthNames = isDefault
    }

    /** The latest year that can be picked is this many years after today. */
    fun setMaxYearsAfterToday(years: Int) {
        maxDate = Calendar.getInstance().apply { add(Calendar.YEAR, years) }
    }

    /** A birth date: nothing after today can be picked. */
    fun setNeedForBirthDay(isBirthDay: Boolean) {
        maxDate = if (isBirthDay) Calendar.getInstance() else null
    }

    fun show(
        activity: Activity,
        inputAndOutputDateFormatDataClass: InputOutputDateFormatDataClass,
        textView: TextView,
        locale: Locale
    ) {
        this.activity = activity
        this.textView = textView
        this.formats = inputAndOutputDateFormatDataClass
        show(locale)
    }

    fun show() = show(Locale.getDefault())

    private fun show(locale: Locale) {
        val field = textView ?: return
        val dates = formats ?: return
        val date = Calendar.getInstance()
        try {
            SimpleDateFormat(dates.inputSimpleDateFormat, locale).parse(field.text.toString())?.let { date.time = it }
        } catch (e: ParseException) {
            // an empty or unreadable field opens on today
        }
        val dialog = DatePickerDialog(
            activity ?: return,
            android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
            { _, year, month, day ->
                val picked = Calendar.getInstance().apply { set(year, month, day) }
                field.text = SimpleDateFormat(dates.outputSimpleDateFormat, locale).format(picked.time)
            },
            date.get(Calendar.YEAR),
            date.get(Calendar.MONTH),
            date.get(Calendar.DAY_OF_MONTH)
        )
        val picker = dialog.datePicker
        @Suppress("DEPRECATION")
        picker.calendarViewShown = false
        maxDate?.let { picker.maxDate = it.timeInMillis }
        column(picker, "day")?.visibility = dayVisibility
        column(picker, "month")?.visibility = monthVisibility
        column(picker, "year")?.visibility = yearVisibility
        if (fullMonthNames) {
            column(picker, "month")?.displayedValues = DateFormatSymbols.getInstance(locale).months.copyOf(12)
        }
        title?.let { dialog.setTitle(it) }
        dialog.show()
    }

    private fun column(picker: View, name: String): NumberPicker? =
        picker.findViewById(Resources.getSystem().getIdentifier(name, "id", "android"))
}
