/*
 * Application entry point that sets up the toast helper once the base ad application has started,
 * and turns ad debug mode off.
 */
package com.alex.android

import com.alex.lib.base.AdApplication
import com.elbevio.lib.framework.utils.ToastUtils

class AppApplication : AdApplication() {
    override fun onCreate() {
        super.onCreate()
        ToastUtils.init(this)
    }

    override fun getOpenAdSid(): String {
        return ""
    }

    override fun isAdDebugMode(): Boolean {
        return false
    }

}
