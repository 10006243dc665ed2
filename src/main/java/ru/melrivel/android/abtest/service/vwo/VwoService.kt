/*
 * Adapts the static VWO SDK to the AbTestServiceBase contract. loadSettings launches the SDK with
 * the constructor's options, then asks it for a variation name for each setting's test and hands
 * those names to fillSettingsList as a membership check. The key getters, setCustomVariable and
 * trackConversion pass straight through to the same static VWO entry point that loadSettings
 * launches.
 */
package ru.melrivel.android.abtest.service.vwo

import android.annotation.SuppressLint
import android.content.Context
import com.fensaza.mobile.VWO
import com.fensaza.mobile.VWOConfig
import com.fensaza.mobile.utils.VWOLog
import ru.melrivel.android.abtest.models.ServiceType
import ru.melrivel.android.abtest.models.SettingModel
import app.abtest.AbTestServiceBase

class VwoService(
    private val context: Context,
    private val apiKey: String,
    private val isPreviewModeEnabled: Boolean,
    private val userId: String? = null,
    private val timeout: Long? = null
) : AbTestServiceBase() {

    override val serviceType = ServiceType.AB_TEST

    fun getBooleanForKey(key: String, defaultValue: Boolean): Boolean {
        return VWO.getBooleanForKey(key, defaultValue)
    }

    fun getDoubleForKey(key: String, defaultValue: Double): Double {
        return VWO.getDoubleForKey(key, defaultValue)
    }

    fun getIntegerForKey(key: String, defaultValue: Int): Int {
        return VWO.getIntegerForKey(key, defaultValue)
    }

    fun getObjectForKey(key: String, defaultValue: Any?): Any? {
        return VWO.getObjectForKey(key, defaultValue)
    }

    fun getStringForKey(key: String, defaultValue: String?): String? {
        return VWO.getStringForKey(key, defaultValue)
    }

    fun setCustomVariable(key: String, value: String) {
        VWO.setCustomVariable(key, value)
    }

    override fun setDebugLog(enabled: Boolean) {
        super.setDebugLog(enabled)
        // Int.MIN_VALUE and Int.MAX_VALUE are the lowest and highest possible thresholds, so
        // enabling picks the lowest level and disabling the highest.
        VWOLog.setLogLevel(if (enabled) Int.MIN_VALUE else Int.MAX_VALUE)
    }

    fun trackConversion(eventName: String, value: Double? = null) {
        // A null value selects the overload with no value, so no number is sent with the
        // conversion.
        if (value != null) {
            VWO.trackConversion(eventName, value)
        } else {
            VWO.trackConversion(eventName)
        }
    }

    /**
     * Suppresses Lint's missing-permission warning for the calls made in this method.
     */
    @SuppressLint("MissingPermission")
    override fun loadSettings(listSetting: ArrayList<SettingModel>) {

        val configBuilder = VWOConfig.Builder()
        // SDK launch may change the application flags, so they are restored afterwards
        val applicationFlag = context.applicationInfo.flags
        // Preview is disabled only when the flag is false; a true flag leaves the builder's
        // default.
        if (!isPreviewModeEnabled) configBuilder.disablePreview()
        // A null userId skips userID, leaving the SDK's default user.
        if (userId != null) configBuilder.userID(userId)
        // Uses 5000L when no timeout was given; the code below runs only after this call returns.
        VWO.with(context, apiKey)
            .config(configBuilder.build())
            .launchSynchronously(timeout ?: 5000L)

        context.applicationInfo.flags = applicationFlag

        // Holds variation names, not test keys, so the predicate below matches settings by the
        // variation name it is given.
        val activeAbTest = mutableListOf<String>()
        listSetting.forEach {
            // For tests "a" and "b" returning "Control" and null, the list becomes ["Control"]; a
            // null result adds nothing, though it is still logged.
            val currentTest = VWO.getVariationNameForTestKey(it.nameTest)
            currentTest?.let(activeAbTest::add)
            logger.log("Find variation $currentTest for campaign ${it.nameTest}")
        }
        fillSettingsList(listSetting) { nameCurrentTest -> activeAbTest.contains(nameCurrentTest) }
    }

    companion object
}
