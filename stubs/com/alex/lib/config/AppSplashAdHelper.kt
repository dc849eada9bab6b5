// Stand-in for the maker's library object com.alex.lib.config.AppSplashAdHelper (an ad service, not
// rebuilt): showAd shows no ad.
package com.alex.lib.config

import android.app.Activity

object AppSplashAdHelper {
    fun showAd(activity: Activity) {
    }
}
