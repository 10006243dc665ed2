// Stand-in for Huawei HMS Analytics (served only by Huawei's repository): events are accepted and dropped.
package com.huawei.hms.analytics

import android.os.Bundle

object HiAnalyticsInstance {
    fun onEvent(eventName: String, params: Bundle?) = Unit
}
