/*
 * Returns the name of the running process. On API 28 and up it comes from
 * Application.getProcessName; below that it is found by matching this process's pid in the
 * activity manager's running processes, giving null when that list is empty or has no match.
 */
package app.search

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import ru.melrivel.app2.app.App

object ProcessNameUtils {

    fun getProcessName(app: App): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            val pid = Process.myPid()
            val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processMap = am.runningAppProcesses
            if (!processMap.isNullOrEmpty()) {
                processMap.firstOrNull { it.pid == pid }?.processName
            } else null
        }
    }
}
