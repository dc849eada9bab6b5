package com.alex.android

import com.alex.lib.base.AdApplication

class AppApplication : AdApplication() {
    override fun getOpenAdSid(): String {
        return ""
    }

    override fun isAdDebugMode(): Boolean {
        return false
    }

}
