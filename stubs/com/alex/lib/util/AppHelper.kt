// Stand-in for the maker's library object com.alex.lib.util.AppHelper (outside code that can't be
// had): only the member the app calls.
package com.alex.lib.util

import android.content.Context

object AppHelper {
    /**
     * This package's version name, from the package manager. The flag is not used here.
     */
    fun getAppVersionName(context: Context, flag: Boolean): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
