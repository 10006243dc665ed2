/*
 * Shows a horizontal row of three wheels for day, month and year, keeping the selection inside a
 * date range. The range lives in two Calendars, by default 80 years either side of the current
 * month, replaceable from XML or through minDate and maxDate. updateDateRange clamps a requested
 * date into the range, sets the year bounds, and then narrows the month and day bounds through
 * updateMonthRange and updateDayRange. When the user scrolls a wheel, the new value is stored and
 * the bounds of the wheels below it are recomputed, year before month before day. pickerFormat can
 * hide the day and month wheels, and hidden fields then read as 0.
 */
package ru.melrivel.app2.components.ui.view.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.shawnlin.numberpicker.NumberPicker

import ru.melrivel.app2.R.styleable

import months.MonthsFormatter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.max
import kotlin.math.min

import numbers.NumberFormatter

import ru.melrivel.app2.R

class DatePickerView(context: Context, attrs: AttributeSet?) : LinearLayout(
    context,
    attrs,
    R.attr.datePickerViewStyle,
    R.style.DatePickerView
) {

  /**
   * Ordinal order maps to the integer format attribute read in init.
   */
  enum class PickerFormat { FULL, YEAR_MONTH, YEAR }

  companion object {

    /**
     * One formatter in the companion, shared by the day and year wheels of every instance.
     */
    private val formatter = NumberFormatter()

    /**
     * Parses a yyyy-MM-dd string into epoch millis at midnight in the default time zone; null,
     * empty or unparsable input returns null instead of throwing.
     */
    fun parseDate(dateStr: String?): Long? {
      return if (dateStr == null || dateStr.isEmpty()) {
        return null
      } else {
        try {
          // A new formatter per call means no SimpleDateFormat instance is shared between calls.
          val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
          val date = format.parse(dateStr)
          return date?.time
        } catch (e: Throwable) {
          return null
        }
      }
    }
  }

  /**
   * Default upper bound: day 1 of the current month, 80 years ahead; clear() drops time of day, so
   * the bound sits at midnight.
   */
  private val maxCalendar: Calendar = Calendar.getInstance().apply {
    val currentYear = get(Calendar.YEAR)
    val currentMonth = get(Calendar.MONTH)
    clear()
    set(currentYear + 80, currentMonth, 1)
  }

  /**
   * Default lower bound, built the same way 80 years back.
   */
  private val minCalendar: Calendar = Calendar.getInstance().apply {
    val currentYear = get(Calendar.YEAR)
    val currentMonth = get(Calendar.MONTH)
    clear()
    set(currentYear - 80, currentMonth, 1)
  }

  /**
   * GONE removes the wheel from layout entirely rather than leaving an empty slot.
   */
  private var showDayPicker: Boolean = true
    set(value) {
      field = value
      dayPicker.visibility = if (value) View.VISIBLE else View.GONE
    }
  private var showMonthPicker: Boolean = true
    set(value) {
      field = value
      monthPicker.visibility = if (value) View.VISIBLE else View.GONE
    }
  /**
   * Width cap in pixels, read before the wheels are created because createPicker uses it as their
   * initial width; 0 means no cap in onMeasure.
   */
  private var maxWidth: Int = 0
  /**
   * The labels go to a MonthsFormatter on the month wheel, whose values are Calendar's 0-based
   * months.
   */
  var monthsFormat: Array<String> = arrayOf()
    set(value) {
      field = value
      monthPicker.formatter = MonthsFormatter(value)
    }

  /**
   * Switching format only toggles wheel visibility; the stored day and month are kept but read as
   * 0 while hidden.
   */
  var pickerFormat: PickerFormat = PickerFormat.FULL
    set(value) {
      field = value
      when (value) {
        PickerFormat.FULL -> {
          showMonthPicker = true
          showDayPicker = true
        }
        PickerFormat.YEAR_MONTH -> {
          showMonthPicker = true
          showDayPicker = false
        }
        PickerFormat.YEAR -> {
          showMonthPicker = false
          showDayPicker = false
        }
      }
    }

  /**
   * Assigned in init; the visibility setters above use these, and the property default for
   * pickerFormat bypasses its setter, so nothing touches them before creation.
   */
  private val dayPicker: NumberPicker
  private val monthPicker: NumberPicker
  private val yearPicker: NumberPicker

  /**
   * The private setter moves the wheel as well, keeping field and wheel in step.
   */
  var day: Int = 0
    get() {
      return if (showDayPicker) field else 0
    }
    private set(value) {
      field = value
      dayPicker.value = value
    }
  /**
   * Calendar months are 0-based, so a hidden month reads the same as January.
   */
  var month: Int = 0
    get() {
      return if (showMonthPicker) field else 0
    }
    private set(value) {
      field = value
      monthPicker.value = value
    }
  var year: Int = 0
    private set(value) {
      field = value
      yearPicker.value = value
    }

  /**
   * Setting a bound re-runs updateDateRange with null, so the selection is reset to the current
   * time clamped into the new range.
   */
  var maxDate: Long
    get() {
      return maxCalendar.timeInMillis
    }
    set(value) {
      maxCalendar.timeInMillis = value
      updateDateRange(null)
    }

  var minDate: Long
    get() {
      return minCalendar.timeInMillis
    }
    set(value) {
      minCalendar.timeInMillis = value
      updateDateRange(null)
    }

  // The listener is neither stored nor notified
  var onDateChangeListener: OnDateChangeListener?
    get() = null
    set(value) {}

  init {
    orientation = LinearLayout.HORIZONTAL
    gravity = Gravity.CENTER_HORIZONTAL
    val a = context.obtainStyledAttributes(
      attrs,
      styleable.DatePickerView,
        R.attr.datePickerViewStyle,
        R.style.DatePickerView
    )
    val itemStyle = a.getResourceId(6, 0)
    // Height falls back to WRAP_CONTENT when the attribute is absent.
    val picketHeight = a.getDimensionPixelSize(4, ViewGroup.LayoutParams.WRAP_CONTENT)
    maxWidth = a.getDimensionPixelSize(5, 0)
    dayPicker = createPicker(itemStyle, picketHeight)
    monthPicker = createPicker(itemStyle, picketHeight)
    yearPicker = createPicker(itemStyle, picketHeight)

    // Range attributes replace the 80-year defaults only when they parse; they are applied before
    // the first updateDateRange so the initial clamp uses them.
    parseDate(a.getString(0))?.let {
      maxCalendar.timeInMillis = it
    }
    parseDate(a.getString(1))?.let {
      minCalendar.timeInMillis = it
    }

    // Picks today clamped into the range and bounds all three wheels.
    updateDateRange(null)

    dayPicker.formatter = formatter
    // Listeners are attached after the first updateDateRange, so setting the initial values does
    // not run the change handlers.
    dayPicker.setOnValueChangedListener { _, _, newVal -> onDayChanged(newVal) }
    monthPicker.setOnValueChangedListener { _, _, newVal -> onMonthChanged(newVal) }
    yearPicker.formatter = formatter
    yearPicker.setOnValueChangedListener { _, _, newVal -> onYearChanged(newVal) }

    // A negative value means the format attribute is not set
    pickerFormat = a.getInt(3, -1).takeIf { it >= 0 }?.let { PickerFormat.values()[it] }
        ?: PickerFormat.FULL
    // Falls back to the short month names when no label array is given.
    val monthsFormatId = a.getResourceId(2, R.array.months_short)
    monthsFormat = resources.getStringArray(monthsFormatId)
    a.recycle()

    // The order of addView is the left-to-right order of the wheels.
    addView(dayPicker)
    addView(monthPicker)
    addView(yearPicker)
  }

  /**
   * Each wheel gets its own theme wrapper built from itemStyle and starts maxWidth wide; wrapping
   * is off, so scrolling stops at the bounds instead of cycling.
   */
  fun createPicker(itemStyle: Int, picketHeight: Int): NumberPicker {
    val params = LayoutParams(maxWidth, picketHeight)
    return NumberPicker(ContextThemeWrapper(context, itemStyle), null, 0).apply {
      layoutParams = params
      wrapSelectorWheel = false
    }
  }

  /**
   * Clamps the given date (or now, when null) into the range field by field, then rebuilds the
   * wheel bounds and sets the values. Example: with max at month 5 day 10 of year Y and a request
   * for month 8 day 20 of year Y+2, year becomes Y, month becomes min(5,8)=5, and because that
   * equals maxMonth, day becomes min(10,20)=10.
   */
  fun updateDateRange(currentDateInMillis: Long?) {
    val maxYear = maxCalendar.get(Calendar.YEAR)
    val minYear = minCalendar.get(Calendar.YEAR)
    val maxMonth = maxCalendar.get(Calendar.MONTH)
    val minMonth = minCalendar.get(Calendar.MONTH)
    val maxDay = maxCalendar.get(Calendar.DAY_OF_MONTH)
    val minDay = minCalendar.get(Calendar.DAY_OF_MONTH)

    val currentDate = Calendar.getInstance().apply {
      currentDateInMillis?.let {
        timeInMillis = it
      }
    }
    var currentYear = currentDate.get(Calendar.YEAR)
    var currentMonth = currentDate.get(Calendar.MONTH)
    var currentDay = currentDate.get(Calendar.DAY_OF_MONTH)

    // Month and day are adjusted only when the year reaches a bound; a year strictly between the
    // bounds keeps its month and day.
    if (currentYear >= maxYear) {
      currentYear = maxYear
      currentMonth = min(maxMonth, currentMonth)
      if (currentMonth == maxMonth) {
        currentDay = min(maxDay, currentDay)
      }
    } else if (currentYear <= minYear) {
      currentYear = minYear
      currentMonth = max(minMonth, currentMonth)
      if (currentMonth == minMonth) {
        currentDay = max(minDay, currentDay)
      }
      // When min and max share a year, a value pulled up to the minimum may pass the maximum, so
      // it is clamped again from above.
      if (currentYear == maxYear && currentMonth >= maxMonth) {
        currentMonth = maxMonth
        currentDay = min(maxDay, currentDay)
      }
    }

    yearPicker.minValue = minCalendar.get(Calendar.YEAR)
    yearPicker.maxValue = maxCalendar.get(Calendar.YEAR)

    // Month bounds depend on the year, and day bounds on year and month, so they are rebuilt in
    // that order before the values below are assigned.
    updateMonthRange(currentYear)
    updateDayRange(currentYear, currentMonth)

    day = currentDay
    month = currentMonth
    year = currentYear
  }

  /**
   * Sets the day bounds for a year and month. A month that is both the min and max month runs from
   * minCalendar's day to maxCalendar's day. The min month alone starts at minCalendar's day and
   * runs to its month length; the max month alone runs from day 1 to maxCalendar's day. Any other
   * month spans its full length; for example, February of a leap year gives 1..29.
   */
  fun updateDayRange(year: Int, month: Int) {
    val minYear = minCalendar.get(Calendar.YEAR)
    val maxYear = maxCalendar.get(Calendar.YEAR)
    val minMonth = minCalendar.get(Calendar.MONTH)
    val maxMonth = maxCalendar.get(Calendar.MONTH)

    val minValue: Int
    val maxValue: Int

    if (minYear == maxYear && minMonth == maxMonth && year == minYear && month == minMonth) {
      minValue = minCalendar.get(Calendar.DAY_OF_MONTH)
      maxValue = maxCalendar.get(Calendar.DAY_OF_MONTH)
    } else if (year == minYear && month == minMonth) {
      minValue = minCalendar.get(Calendar.DAY_OF_MONTH)
      maxValue = minCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    } else if (year == maxYear && month == maxMonth) {
      minValue = maxCalendar.getActualMinimum(Calendar.DAY_OF_MONTH)
      maxValue = maxCalendar.get(Calendar.DAY_OF_MONTH)
    } else {
      // clear() and then day 1 build a calendar for exactly that month, so getActualMaximum
      // returns its length.
      val calendar = Calendar.getInstance().apply {
        clear()
        set(year, month, 1)
      }
      minValue = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
      maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    dayPicker.minValue = minValue
    dayPicker.maxValue = maxValue
    // The selected day is clamped into the range here.
    if (day > maxValue) {
      day = maxValue
    } else if (day < minValue) {
      day = minValue
    }
  }

  /**
   * Years strictly between the bounds get January..December (0..11). The min year starts at
   * minCalendar's month and the max year ends at maxCalendar's month; a year that is both uses
   * both. Example: min year Y at month 3 gives 3..11 for year Y.
   */
  fun updateMonthRange(year: Int) {
    val minYear = minCalendar.get(Calendar.YEAR)
    val maxYear = maxCalendar.get(Calendar.YEAR)

    val jan1 = Calendar.getInstance().apply {
      clear()
      set(year, Calendar.JANUARY, 1)
    }

    val minValue: Int
    val maxValue: Int

    if (minYear + 1 <= year && year < maxYear) {
      minValue = Calendar.JANUARY
      maxValue = Calendar.DECEMBER
    } else {
      minValue = if (year == minYear) minCalendar.get(Calendar.MONTH) else jan1.getActualMinimum(Calendar.MONTH)
      maxValue = if (year == maxYear) maxCalendar.get(Calendar.MONTH) else jan1.getActualMaximum(Calendar.MONTH)
    }

    monthPicker.minValue = minValue
    monthPicker.maxValue = maxValue
    // Clamping the stored month through its setter also moves the wheel into the new bounds.
    if (month > maxValue) {
      month = maxValue
    } else if (month < minValue) {
      month = minValue
    }
  }

  /**
   * Each wheel gets a third of the offered width, capped at maxWidth when that is set; for
   * example, 900px with a cap of 250 gives 300, then 250. super.onMeasure runs with the old
   * widths, and reassigning layoutParams requests another layout in which the new widths apply.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val width = MeasureSpec.getSize(widthMeasureSpec)
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    var cellWidth = width / 3
    if (maxWidth > 0) {
      cellWidth = min(maxWidth, cellWidth)
    }
    dayPicker.layoutParams.apply { this.width = cellWidth }.let { dayPicker.layoutParams = it }
    monthPicker.layoutParams.apply { this.width = cellWidth }.let { monthPicker.layoutParams = it }
    yearPicker.layoutParams.apply { this.width = cellWidth }.let { yearPicker.layoutParams = it }
  }

  fun setCurrentDate(dateInMillis: Long) {
    // Rebuilds all bounds and moves the selection to the date, clamped into the range.
    updateDateRange(dateInMillis)
  }

  private fun onDayChanged(newVal: Int) {
    // A day change does not affect any other wheel's bounds.
    day = newVal
    notifyDateChanged()
  }

  private fun onMonthChanged(newVal: Int) {
    // A new month can change the month's length, so the day bounds are recomputed after it is
    // stored.
    month = newVal
    updateDayRange(year, newVal)
    notifyDateChanged()
  }

  private fun onYearChanged(newVal: Int) {
    // A new year can narrow the month bounds and clamp the stored month, so months are rebuilt
    // first and the day bounds then use the possibly clamped month.
    year = newVal
    updateMonthRange(year)
    updateDayRange(year, month)
    notifyDateChanged()
  }

  fun notifyDateChanged() {
    // Date changes are not reported to a listener
  }

  interface OnDateChangeListener {

    fun onDateChanged()
  }

  /**
   * Bundles optional min, max and current dates as epoch millis, the same units used by minDate,
   * maxDate and setCurrentDate.
   */
  data class DatePickerUpdateData(
      val minDate: Long? = null,
      val maxDate: Long? = null,
      val currentDate: Long? = null
  )
}
