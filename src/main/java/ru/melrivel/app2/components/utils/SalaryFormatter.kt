package ru.melrivel.app2.components.utils

import android.content.Context

/**
 * Salary range text for the vacancy list rows, in the same form as the vacancy snippet.
 */
object SalaryFormatter {

    fun format(context: Context, salaryFrom: Int?, salaryTo: Int?): String =
        Utils.formatSalaryFromTo(context, salaryFrom, salaryTo, true, false, false)
}
