/*
 * Builds display text for an amount range from two optional bounds. It picks a string resource by
 * which bounds are present and adds a currency suffix, or a not-specified text when neither bound
 * is present. Numbers go through DecimalFormat with commas turned into spaces. A null context
 * yields an empty string.
 */
package app.search

import android.content.Context
import ru.melrivel.app2.R
import java.text.DecimalFormat

object FormatUtils {

    /**
     * Null, 0 and -1 all count as an absent bound.
     */
    fun Int?.isDisplayable() = this != null && this != 0 && this != -1

    fun formatRange(
        context: Context?, minAmount: Int?, maxAmount: Int?
    ): String {
        context ?: return ""

        return buildString {
            // Equal bounds collapse to one number: 1000 and 1000 give "1 000 " followed by the
            // suffix.
            if (minAmount.isDisplayable() && maxAmount.isDisplayable() && minAmount == maxAmount) {
                append(DecimalFormat().format(minAmount).replace(',', ' '))
                append(" ")
            } else {
                if (minAmount.isDisplayable()) {
                    if (maxAmount.isDisplayable()) {
                        append(
                            context.resources.getString(
                                R.string.app_from_range,
                                DecimalFormat().format(minAmount).replace(',', ' ')
                            )
                        )
                    } else {
                        append(
                            context.resources.getString(
                                R.string.app_from,
                                DecimalFormat().format(minAmount).replace(',', ' ')
                            )
                        )
                    }
                }

                // The builder holds text here only if the lower bound was written, so the upper
                // bound is joined to it. This check must stay before the up-to check, which relies
                // on the builder still being empty.
                if (isNotEmpty() && maxAmount.isDisplayable()) {
                    append(
                        context.resources.getString(
                            R.string.app_to,
                            DecimalFormat().format(maxAmount).replace(',', ' ')
                        )
                    )
                }

                if (isEmpty() && maxAmount.isDisplayable()) {
                    append(
                        context.resources.getString(
                            R.string.app_up_to,
                            DecimalFormat().format(maxAmount).replace(',', ' ')
                        )
                    )
                }
            }

            if (isNotEmpty()) {
                append(context.getString(R.string.app_rubley))
            }

            if (isEmpty()) {
                append(context.getString(R.string.app_not_specified))
            }
        }
    }
}
