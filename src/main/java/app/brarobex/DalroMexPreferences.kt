/*
 * Looks up named test values in a private shared-preferences store, returning the text "undefined"
 * when a name has no stored string.
 */
package app.brarobex

import android.content.Context
import android.content.SharedPreferences

class DalroMexPreferences(context: Context) : DalroMexSource {
    val preferences: SharedPreferences = context.getSharedPreferences("DalroMexSharedPreferences", Context.MODE_PRIVATE)

    override fun getTestValue(testName: String): String? {
        return preferences.getString(testName, "undefined")
    }
}
