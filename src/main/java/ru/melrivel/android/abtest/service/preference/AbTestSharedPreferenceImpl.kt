/*
 * Saves test variants in a private SharedPreferences file, keyed by test name.
 */
package ru.melrivel.android.abtest.service.preference

import android.content.Context
import android.content.SharedPreferences

internal class AbTestSharedPreferenceImpl(
    context: Context
) : AbTestSharedPreference {

    private val preferences: SharedPreferences = context.getSharedPreferences(
        "DalroMexSharedPreferences", Context.MODE_PRIVATE
    )

    override fun getTestVariant(testName: String): String? {
        // When no variant was saved for this name, this returns UNDEFINED rather than null.
        return preferences.getString(testName, UNDEFINED)
    }

    override fun switchTest(testName: String, testVariant: String) {
        // apply() writes to disk asynchronously, but the new value is visible to the next
        // getTestVariant call at once.
        preferences.edit().putString(testName, testVariant).apply()
    }

    companion object {
        const val UNDEFINED = "undefined"
    }
}
