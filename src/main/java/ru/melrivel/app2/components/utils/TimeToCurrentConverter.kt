/*
 * Parses server times as Moscow time and shows them in the device's time zone. Each method makes
 * its own formatters, so calls never share parser state. Bad input makes parse throw a
 * ParseException, and callers must handle it.
 */
package ru.melrivel.app2.components.utils

import android.content.Context

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

import ru.melrivel.app2.R

class TimeToCurrentConverter {

    companion object {

        /**
         * For example, with patterns "HH:mm", the input "12:00" on a device set to UTC+5 gives
         * "14:00".
         */
        fun convertToCurrent(inputFormatTime: String, outFormatTime: String, timeString: String): String {
            val inFormat = SimpleDateFormat(inputFormatTime)
            inFormat.timeZone = TimeZone.getTimeZone("Europe/Moscow")
            val date = inFormat.parse(timeString)
            val outFormat = SimpleDateFormat(outFormatTime)
            outFormat.timeZone = TimeZone.getDefault()
            return outFormat.format(date)
        }

        /**
         * The value is read as epoch milliseconds, so only the time zone of the output changes.
         */
        fun convertToCurrent(outFormatTime: String, timeLong: Long): String {
            val outFormat = SimpleDateFormat(outFormatTime)
            outFormat.timeZone = TimeZone.getDefault()
            return outFormat.format(timeLong)
        }

        /**
         * Returns the parsed moment as epoch milliseconds. Setting the calendar's time zone
         * afterwards does not change that value.
         */
        fun convertToCurrentLong(inputFormatTime: String, timeString: String): Long {
            val inFormat = SimpleDateFormat(inputFormatTime)
            inFormat.timeZone = TimeZone.getTimeZone("Europe/Moscow")
            val date = inFormat.parse(timeString)
            val cal = Calendar.getInstance()
            cal.time = date
            cal.timeZone = TimeZone.getDefault()
            return cal.time.time
        }

        /**
         * An empty input returns "" without reading any resources.
         */
        fun convertToMonthAndYear(inputFormatTime: String, timeString: String, context: Context): String {
            var result = ""
            if(timeString.isEmpty()) {
                return result
            }
            val defaultMonthList = context.resources.getStringArray(R.array.defaultMonth)
            val monthList = context.resources.getStringArray(R.array.monthP)
            val inFormat = SimpleDateFormat(inputFormatTime)
            inFormat.timeZone = TimeZone.getTimeZone("Europe/Moscow")
            val date = inFormat.parse(timeString)
            // The month name is formatted in the device's default locale. A match therefore
            // depends on that locale producing text that starts with a monthP entry.
            val outFormatMonth = SimpleDateFormat("MMMM")
            val outFormatYear = SimpleDateFormat("yyyy")
            outFormatMonth.timeZone = TimeZone.getDefault()
            outFormatYear.timeZone = TimeZone.getDefault()
            val dateStrMonth = outFormatMonth.format(date)
            val dateStrYear = outFormatYear.format(date)

            // The month at the matching index is taken from defaultMonth, followed by the year. A
            // later match overwrites an earlier one, and if nothing matches the method returns "".
            for (index in monthList.indices) {
                if(dateStrMonth.startsWith(monthList[index].lowercase())) {
                    result = "${defaultMonthList[index]} $dateStrYear"
                }
            }
            return result
        }

    }

}
