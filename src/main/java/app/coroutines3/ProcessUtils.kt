/*
 * Tells whether code runs in the app's default process by comparing the current process name with
 * the process name in the application info.
 */
package app.coroutines3

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils

object ProcessUtils {
    fun isMainProcess(context: Context): Boolean {
        val proc = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            val progPid = Process.myPid()
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val allProcesses = activityManager.runningAppProcesses
            // Null when the running-process list is unavailable or has no entry with this pid;
            // TextUtils.equals then returns false unless the expected name is also null.
            allProcesses?.find { it.pid == progPid }?.processName
        }
        return TextUtils.equals(proc, context.applicationInfo.processName)
    }
}
