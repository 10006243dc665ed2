/*
 * Holds stateless helpers on a companion object for salary text, phone cleanup, a support-info
 * block and hiding the soft keyboard. formatSalaryFromTo is the main path: it checks both bounds
 * with isSalarySet, picks one of four string-resource templates for the range, adds a currency
 * suffix chosen by three flags, and falls back to a negotiable-salary string when nothing was
 * written. Numbers are grouped with a default-locale DecimalFormat, and commas are then swapped
 * for spaces.
 */
package ru.melrivel.app2.components.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.inputmethod.InputMethodManager
import ru.melrivel.app2.R
import java.text.DecimalFormat

@Deprecated("Use separated classes for utils")
class Utils {

    companion object {

        /**
         * Null, 0 and -1 all count as unset, so a bound of 0 is treated like a missing one and
         * drops out of the range text.
         */
        fun isSalarySet(salary: Int?): Boolean = salary != null && salary != 0 && salary != -1

        /**
         * Strips only spaces, parentheses and hyphens, so "+7 (900) 123-45-67" becomes
         * "+79001234567"; other characters, such as dots, stay.
         */
        fun formatPhone(phone: String): String {
            return phone.replace(" ", "")
                .replace("(", "")
                .replace(")", "")
                .replace("-", "")
        }

        fun formatSalaryFromTo(
            context: Context?,
            salaryFrom: Int?,
            salaryTo: Int?,
            salaryoutset: Boolean,
            isMonthly: Boolean,
            showCurrency: Boolean
        ): String {
            // A null context yields an empty string rather than the negotiable text, because no
            // resources can be read.
            if (context == null) return ""

            val sb: StringBuilder = StringBuilder()

            // Equal set bounds print a single number followed by a space; for example, 50000 and
            // 50000 give "50 000 " under a comma-grouping locale.
            if (isSalarySet(salaryFrom) && isSalarySet(salaryTo) && salaryFrom == salaryTo ) {
                sb.append(DecimalFormat().format(salaryFrom).replace(',',' ')).append(" ")
            } else {
                // Otherwise one of three shapes is built: both bounds set uses the with-templates
                // for from and then to, only from uses the start-from template, and only to uses
                // the end-from template; the sb.isEmpty checks below tell the last two cases
                // apart.
                if (isSalarySet(salaryFrom)) {
                    sb.append(
                        if (isSalarySet(salaryTo)) {
                            context.resources.getString(
                                R.string.utils_salary_from_to_start_with_template,
                                DecimalFormat().format(salaryFrom).replace(',',' ')
                            )
                        } else {
                            context.resources.getString(
                                R.string.utils_salary_from_to_start_from_template,
                                DecimalFormat().format(salaryFrom).replace(',',' ')
                            )
                        }
                    )
                }
                if (sb.isNotEmpty() && isSalarySet(salaryTo)) {
                    sb.append(
                        context.resources.getString(
                            R.string.utils_salary_from_to_end_with_template,
                            DecimalFormat().format(salaryTo).replace(',',' ')
                        )
                    )
                }
                if (sb.isEmpty() && isSalarySet(salaryTo)) {
                    sb.append(
                        context.resources.getString(
                            R.string.utils_salary_from_to_end_from_template,
                            DecimalFormat().format(salaryTo).replace(',',' ')
                        )
                    )
                }
            }
            // The suffix is added only after some number. salaryoutset wins with its resource
            // string; otherwise isMonthly adds the ruble sign plus the month string, and otherwise
            // showCurrency adds the bare sign.
            if (sb.isNotEmpty()) {
                if(salaryoutset){
                    sb.append(context.getString(R.string.salary_rub))
                } else {
                    if(isMonthly)
                        sb.append("\u20BD" + context.getString(R.string.salary_rub_month))
                    else if(showCurrency)
                        sb.append("\u20BD")
                    else
                        sb.append("")
                }
            }
            if (sb.isEmpty()) {
                sb.append(context.getString(R.string.salary_is_negotiable))
            }
            return sb.toString()
        }

        /**
         * Arguments are interpolated as they are, so a null carrier or user id prints as "null";
         * the leading newlines come before the build and device lines.
         */
        fun getMessageSupportInfo(network: String?, isNetwork: Boolean, userCookie: Int?): String {
            return "\n\n\n\n\n\n\n\n\n\n" +
                    "Melrivel.ru version: 4.48.0\n" +
                    " Build: 2021044800\n" +
                    "Device manufacturer: ${Build.MANUFACTURER}\n" +
                    "Device model: ${Build.MODEL}\n" +
                    "Carrier name: $network " +
                    "\nOS version: ${Build.VERSION.RELEASE}\n" +
                    "SDK version: ${Build.VERSION.SDK_INT}\n" +
                    "Network status: $isNetwork " +
                    "\nUser id: $userCookie"
        }

        /**
         * Does nothing when no view has focus or when the service is not an InputMethodManager.
         */
        fun hideKeyboardEditInFragment(activity: Activity) {
            val view = activity.currentFocus
            if (view != null) {
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
            }
        }
    }
}
