/*
 * Forwards events to Huawei HiAnalytics with an empty contract, converting each event's final
 * parameters to a Bundle.
 */
package ru.melrivel.android.analytics.systems

import android.annotation.SuppressLint
import android.content.Context
import com.huawei.hms.analytics.HiAnalytics
import ru.melrivel.BundleConverter
import ru.melrivel.android.analytics.systems.base.BaseAnalytic

class HuaweiAnalyticsService(
    context: Context,
    eventCodes: Map<String, String>
) : BaseAnalytic(eventCodes, emptyMap()) {

    /**
     * Suppresses the lint VisibleForTests warning on HiAnalytics.getInstance. The instance is
     * fetched once at construction.
     */
    @SuppressLint("VisibleForTests")
    private val hiAnalytics =
        HiAnalytics.getInstance(context)

    override fun sendEvent(eventName: String, params: Map<String, Any>) {
        super.sendEvent(eventName, params)
        val finallyParams = getFinallyParams(eventName, params)

        val bundle = BundleConverter.toBundle(finallyParams)
        hiAnalytics.onEvent(eventName, bundle)
    }
}
