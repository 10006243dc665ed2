// Stand-in for Huawei HMS Analytics (served only by Huawei's repository): events are accepted and dropped.
package com.huawei.hms.analytics

import android.content.Context

object HiAnalytics {
    @JvmStatic
    fun getInstance(context: Context): HiAnalyticsInstance = HiAnalyticsInstance
}
