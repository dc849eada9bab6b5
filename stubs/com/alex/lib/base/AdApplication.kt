// Stand-in for the maker's library class com.alex.lib.base.AdApplication (outside code that can't
// be had): the application base whose ad ids the app gives. It sets up no ads.
package com.alex.lib.base

import android.app.Application

abstract class AdApplication : Application() {
    abstract fun getOpenAdSid(): String

    abstract fun isAdDebugMode(): Boolean
}
