/*
 * Finds the name of the current process, and checks whether it is the app's main process.
 */
package ru.melrivel.app2.components.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils

object ProcessUtils {

    fun getProcessName(context: Context): String? {
        // From API 28 the platform returns the name directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }

        val myPid = Process.myPid()
        val am =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = am.runningAppProcesses
        // Older versions search the running app processes for an entry with the current pid. There
        // is no name when the list is empty or has no such entry.
        if (runningProcesses == null || runningProcesses.isEmpty()) {
            return null
        }
        for (procInfo in runningProcesses) {
            if (procInfo.pid == myPid) {
                return procInfo.processName
            }
        }
        return null
    }

    fun isDefaultProcess(context: Context): Boolean {
        val processName = getProcessName(context)
        // TextUtils.equals accepts null, so an unknown process name returns false here.
        return TextUtils.equals(processName, context.applicationInfo.processName)
    }
}
