/*
 * String, number, JSON and Fragment helpers for capitalising, formatting salaries and showing
 * toasts.
 */
package ru.melrivel.app2.components.extensions

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import java.text.DecimalFormat
import java.util.Locale
import org.json.JSONObject

fun String.capitalize(): String {
    return if (this.isNotEmpty()) {
        // Only a lowercase first character is titlecased, so "abc" becomes "Abc" and "1abc" stays
        // as it is.
        val result = this[0]
            .let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            .plus(this.substring(1))
        result
    } else {
        this
    }
}

fun String.capitalize(locale: Locale): String {
    return if (this.isNotEmpty()) {
        val result = this[0]
            .let { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
            .plus(this.substring(1))
        result
    } else {
        this
    }
}

inline fun Int.convertKmToMeter(): Int {
    return (this * 1000)
}

/**
 * Null and zero both give null. Other values use default-locale grouping with commas turned into
 * spaces, so 1234567 becomes "1 234 567" in an English locale. When withCurrency is false, the
 * takeIf chain falls back to formatting again.
 */
inline fun Int?.formatSalary(withCurrency: Boolean = false): String? {
    return when {
        this == null -> null
        this == 0 -> null
        else -> {
            DecimalFormat().format(this).replace(',', ' ')
                .takeIf { withCurrency }
                ?.plus(" ₽")
                ?: DecimalFormat().format(this).replace(',', ' ')
        }
    }
}

/**
 * Non-zero values are formatted like the Int version, but null and zero give "0", or "0 ₽" with
 * currency.
 */
inline fun Long?.formatSalary(withCurrency: Boolean = false): String? {
    return when {

        (this != null && this != 0L) -> {
            DecimalFormat().format(this).replace(',', ' ')
                .takeIf { withCurrency }
                ?.plus(" ₽")
                ?: DecimalFormat().format(this).replace(',', ' ')
        }

        (this == null || this != 0L) -> {
            if (withCurrency) "0 ₽"
            else "0"
        }

        else -> {
            if (withCurrency) "0 ₽"
            else "0"
        }
    }
}

inline fun JSONObject.getStringOrNull(key: String): String? {
    // A null fallback makes a missing key return null instead of an empty string.
    return this.optString(key, null)
}

fun Fragment.longToast(text: String) {
    // The toast is skipped when the fragment has no context.
    context?.let { Toast.makeText(it, text, Toast.LENGTH_LONG).show() }
}
