/*
 * Tells whether the current process is the app's main process. It finds this pid among the running
 * app processes and compares that process's name with the process name in the application info.
 */
package com.elbevio.lib.framework.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object MultiProcessUtil {

    fun isMainProcess(context: Context): Boolean {
        val pid = Process.myPid()
        val runningApps = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        for (proInfo in runningApps) {
            if (proInfo.pid == pid) {
                return getMainProcessName(context) == proInfo.processName
            }
        }
        // Returns false when this pid is not among the listed processes.
        return false
    }

    fun getMainProcessName(context: Context): String? {
        // For the app's own package, this is the manifest process name, which defaults to the
        // package name.
        return context.packageManager.getApplicationInfo(context.packageName, 0).processName
    }
}
