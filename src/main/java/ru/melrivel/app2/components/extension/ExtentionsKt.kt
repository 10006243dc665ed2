/*
 * Independent helpers for toasts, Gson storage of objects in SharedPreferences, HTML tag
 * stripping, date parsing and formatting, salary formatting, enum lookup by name, and MapKit
 * geometry and search callbacks. putObjectAsJson and getObjectFromJson work as a pair: both use
 * the same key, and reading needs a Type, usually from gsonType.
 */
package ru.melrivel.app2.components.extension

import android.content.SharedPreferences
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.Session
import java.lang.reflect.Type
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import org.joda.time.DateTime
import org.json.JSONObject

fun Fragment.longToast(text: String) {
    context?.let { Toast.makeText(it, text, Toast.LENGTH_LONG).show() }
}

fun SharedPreferences.Editor.putObjectAsJson(key: String, value: Any?): SharedPreferences.Editor {
    return this.putString(key, Gson().toJson(value))
}

/**
 * Returns null when the key is absent or the stored JSON throws JsonParseException. The Type is
 * passed explicitly so that generic element types survive, e.g. gsonType<List<String>>().
 */
inline fun <reified T : Any> SharedPreferences.getObjectFromJson(key: String, typeOf: Type): T? {
    var resultObject: T? = null
    getString(key, null)?.apply {
        try {
            resultObject = Gson().fromJson<T>(this, typeOf)
        } catch (e: JsonParseException) {
            // игнорируем
        }
    }
    return resultObject
}

/**
 * The anonymous TypeToken subclass keeps the full generic type, which erasure would otherwise
 * drop.
 */
inline fun <reified T> gsonType() = object : TypeToken<T>() {}.type

fun clearHtmlTags(html: String?): String? {
    // The non-greedy match removes each tag on its own, so "<b>hi</b>" becomes "hi". A null input
    // is returned unchanged as null.
    val pattern = Pattern.compile("<.+?>")
    val matcher = html?.let { pattern.matcher(it) }
    return matcher?.replaceAll("") ?: html
}

/**
 * Any exception during parsing, including a null result from parse, yields null.
 */
fun parseDateFromString(pattern: String, date: String) = try {
    DateTime(SimpleDateFormat(pattern, Locale.getDefault()).parse(date).time)
} catch (exception: Exception) {
    null
}

fun formatDateTime(pattern: String, datetime: Long): String {
    return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(datetime))
}

fun formatSalary(salary: Int?, addSymbol: Boolean = false): String? {
    if (salary == null) return null
    // Here zero gives null, the same as null input, while the Long overload returns "0".
    if (salary == 0) return null
    // Grouping follows the default locale. Where that locale groups with commas, 1234567 becomes
    // "1 234 567".
    val decimalFormat = DecimalFormat().format(salary)
    val result = decimalFormat.replace(',', ' ')
    return when {
        addSymbol -> "$result ₽"
        else -> result
    }
}

fun formatSalary(salary: Long?, addSymbol: Boolean = false): String? {
    // Null and zero both format as "0", with " ₽" appended when addSymbol is true.
    if (salary == null || salary == 0L) {
        if (addSymbol) return "0 ₽" else return "0"
    }
    val decimalFormat = DecimalFormat().format(salary)
    val result = decimalFormat.replace(',', ' ')
    return when {
        addSymbol -> "$result ₽"
        else -> result
    }
}

fun JSONObject.getStringOrNull(key: String): String? = optString(key, null)

/**
 * A null name gives null. Otherwise the result is the first constant whose name matches, compared
 * case-insensitively when ignoreCase is true.
 */
inline fun <reified E : Enum<E>> enumFind(name: String?, ignoreCase: Boolean = false): E? = if (name == null) null else enumValues<E>().find {
    when (ignoreCase) {
        false -> it.name == name
        true -> it.name.equals(name, ignoreCase = true)
    }
}

/**
 * Plain average of the corner latitudes and longitudes.
 */
fun BoundingBox.center() = Point((northEast.latitude + southWest.latitude) / 2, (northEast.longitude + southWest.longitude) / 2)

/**
 * Only successful responses reach onSuccess; the error callback does nothing.
 */
fun onSearchSuccess(onSuccess: (response: Response) -> Unit) = object : Session.SearchListener {
    override fun onSearchResponse(response: Response) {
        onSuccess(response)
    }

    override fun onSearchError(error: com.yandex.runtime.Error) {
    }
}

fun Int.convertKmToMeter(): Int = this*1000
