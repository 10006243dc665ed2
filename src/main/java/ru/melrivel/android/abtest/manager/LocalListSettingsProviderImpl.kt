/*
 * Reads the built-in test list from a JSON asset whose file name is set in the app's manifest
 * meta-data, and parses it with Gson.
 */
package ru.melrivel.android.abtest.manager

import android.content.Context
import android.content.pm.PackageManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import ru.melrivel.android.abtest.exceptions.JsonFileAbTestNotFound
import ru.melrivel.android.abtest.models.SettingModel

internal class LocalListSettingsProviderImpl(private val context: Context) :
    LocalListSettingsProvider {
    override fun provide(): List<SettingModel> {
        val appInfo = context.packageManager.getApplicationInfo(
            context.packageName, PackageManager.GET_META_DATA
        )

        // Missing meta-data, or a non-string value under the key, raises JsonFileAbTestNotFound.
        val fileName: String = appInfo.metaData?.get(metaDataTag) as? String
            ?: throw JsonFileAbTestNotFound()

        val abTestText =
            context.assets.open(fileName).bufferedReader().use(BufferedReader::readText)

        // The TypeToken keeps the List<SettingModel> element type, so Gson builds SettingModel
        // items rather than generic maps.
        val objectType = object : TypeToken<List<SettingModel>>() {}.type
        return Gson().fromJson<List<SettingModel>>(abTestText, objectType)
            .toMutableList()
    }

    companion object {
        private const val metaDataTag = "ru.melrivel.android.abtest.filename"
    }
}
