// Stand-in for MyTracker (not served by any registry): analytics calls are accepted and dropped.
package com.my.tracker

object MyTracker {
    @JvmStatic
    fun setDebugMode(debugMode: Boolean) = Unit

    @JvmStatic
    fun trackEvent(name: String, eventParams: Map<String, String>?) = Unit
}
