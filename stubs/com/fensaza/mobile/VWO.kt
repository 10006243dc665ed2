// Stand-in for the VWO A/B-testing SDK (renamed package com.fensaza.mobile, served by no registry): no campaigns; every value is its default, conversions are dropped.
package com.fensaza.mobile

import android.content.Context

object VWO {
    /** Starts the SDK: here nothing is fetched, so no test has a variation. */
    @JvmStatic
    fun with(context: Context, apiKey: String): Initializer = Initializer()

    @JvmStatic
    fun getBooleanForKey(key: String, defaultValue: Boolean): Boolean = defaultValue

    @JvmStatic
    fun getDoubleForKey(key: String, defaultValue: Double): Double = defaultValue

    @JvmStatic
    fun getIntegerForKey(key: String, defaultValue: Int): Int = defaultValue

    @JvmStatic
    fun getObjectForKey(key: String, defaultValue: Any?): Any? = defaultValue

    @JvmStatic
    fun getStringForKey(key: String, defaultValue: String?): String? = defaultValue

    /** The user is in no test, so there is no variation name. */
    @JvmStatic
    fun getVariationNameForTestKey(testKey: String): String? = null

    @JvmStatic
    fun setCustomVariable(key: String, value: String) = Unit

    @JvmStatic
    fun trackConversion(goalIdentifier: String) = Unit

    @JvmStatic
    fun trackConversion(goalIdentifier: String, value: Double) = Unit

    class Initializer internal constructor() {
        fun config(config: VWOConfig): Initializer = this

        /** Returns at once: there is nothing to wait for. */
        fun launchSynchronously(timeout: Long) = Unit
    }
}
