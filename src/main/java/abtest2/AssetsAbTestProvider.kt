/*
 * Loads the A/B test list from a JSON asset whose path is read from the application's manifest
 * meta-data.
 */
package abtest2

import android.content.Context
import android.content.pm.PackageManager
import com.google.gson.Gson
import ru.melrivel.android.abtest.exceptions.JsonFileAbTestNotFound
import ru.melrivel.android.abtest.models.SettingModel

internal class AssetsAbTestProvider(private val context: Context) : AbTestProvider {

    override fun provide(): ArrayList<SettingModel> {
        val applicationInfo = context
            .packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)

        // A missing meta-data bundle, a missing key or a non-string value all end in
        // JsonFileAbTestNotFound.
        val path: String = applicationInfo.metaData
            ?.get("ru.melrivel.android.abtest.filename") as? String
            ?: throw JsonFileAbTestNotFound()

        val inputStream = context.assets.open(path)
        // use closes the reader and with it the asset stream.
        val json = inputStream.bufferedReader().use { it.readText() }
        val listType = SettingModelListToken().type
        val list: List<SettingModel> = Gson().fromJson(json, listType)
        return ArrayList(list)
    }

}
