// Stand-in for the VWO A/B-testing SDK (renamed package com.fensaza.mobile, served by no registry): the SDK's log level (it logs nothing).
package com.fensaza.mobile.utils

object VWOLog {
    var level: Int = Int.MAX_VALUE
        private set

    @JvmStatic
    fun setLogLevel(level: Int) {
        this.level = level
    }
}
