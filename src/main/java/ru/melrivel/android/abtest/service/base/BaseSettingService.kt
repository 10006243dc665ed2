/*
 * Loads A/B test definitions from a JSON asset whose file name comes from the app's manifest
 * metadata, then decides which variant each test uses. The list is read in the constructor, and
 * initialize() then calls the subclass's updateListSetting. Subclasses can call
 * fillAbTestListFromRemote with a predicate over variant names. It sets each test's value from
 * shared preferences, the server match or the default. enableTest saves a chosen variant and
 * applies it to the in-memory list.
 */
package ru.melrivel.android.abtest.service.base

import android.content.Context
import android.content.pm.PackageManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import ru.melrivel.android.abtest.exceptions.JsonFileAbTestNotFound
import ru.melrivel.android.abtest.logger.Logger
import ru.melrivel.android.abtest.logger.LoggerImpl
import ru.melrivel.android.abtest.models.SettingModel
import ru.melrivel.android.abtest.service.preference.AbTestSharedPreference
import ru.melrivel.android.abtest.service.preference.AbTestSharedPreferenceImpl

public abstract class BaseSettingService(
    private val context: Context,
    protected val logger: Logger = LoggerImpl(),
) : SettingService {

    override lateinit var listSetting: List<SettingModel>

    /**
     * This runs before sharedPreference below is assigned, so the JSON load must not use it.
     */
    init {
        fillListSettingFromJson()
    }

    protected val sharedPreference: AbTestSharedPreference = AbTestSharedPreferenceImpl(context)

    /**
     * The choice is saved even when no loaded test has this name, and only the first test with a
     * matching name is updated in memory.
     */
    override fun enableTest(nameTest: String, variableToEnable: String) {
        sharedPreference.switchTest(nameTest, variableToEnable)
        listSetting.asSequence().find { it.nameTest == nameTest }?.apply {
            setValue(variableToEnable)
        }
    }

    override fun setDebugLog(enabled: Boolean) {
        logger.isEnabledLogging = enabled
    }

    @Throws(IOException::class)
    public override fun initialize() {
        logger.log("Start init service ${this::class.java.name}")
        updateListSetting()
    }

    @Throws(IOException::class)
    protected abstract fun updateListSetting()

    protected fun fillAbTestListFromRemote(
        findInExternalList: (String) -> Boolean,
    ) {
        logger.log("START FILL LIST AB TEST")
        listSetting.forEach { settingModel ->
            val localTestVariant = sharedPreference.getTestVariant(settingModel.nameTest)
            logger.log("-----------------------")
            logger.log("Test is $settingModel")
            logger.log("Dev is - ${settingModel.dev}")
            logger.log("Local variant - $localTestVariant")
            logger.log("Default variant - ${settingModel.default}")
            // The string "undefined" counts as no stored variant, so here a stored variant is
            // used, else the test's default.
            var enabledVariant =
                if (localTestVariant != "undefined") localTestVariant else null
            enabledVariant = enabledVariant ?: settingModel.default
            // For non-dev tests the default is never used: the result is the stored variant, else
            // the first variation the predicate accepts, else null. For example, if nothing is
            // stored and there is no match, setValue receives null.
            if (settingModel.dev.not()) {
                val serverVariant = settingModel.listVariations.firstOrNull {
                    findInExternalList(it.name)
                }
                logger.log("Server variant - $serverVariant")
                // A locally stored variant takes precedence over the server one
                val tempVariant =
                    if (localTestVariant == "undefined") null else localTestVariant
                enabledVariant = tempVariant ?: serverVariant?.name
            }
            logger.log("Enabled variant - $enabledVariant")
            settingModel.setValue(enabledVariant)
        }
        logger.log("-----------------------")
    }

    private fun fillListSettingFromJson() {
        val info = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )
        // Throws JsonFileAbTestNotFound when the metadata bundle or key is absent or not a string.
        val fileNameSetting =
            info.metaData?.get(AB_TEST_FILE_PATH_VARIABLE) as? String ?: throw JsonFileAbTestNotFound()
        // use closes the reader even when reading fails.
        val abTestText = context.assets.open(fileNameSetting).bufferedReader().use { reader ->
            reader.readText()
        }
        val typeSettingList = object : TypeToken<List<SettingModel>>() {}.type
        val listFromJson = Gson().fromJson<List<SettingModel>>(abTestText, typeSettingList)
        listSetting = listFromJson.toMutableList()
    }

    public companion object {
        private const val AB_TEST_FILE_PATH_VARIABLE = "ru.melrivel.android.abtest.filename"
    }
}
