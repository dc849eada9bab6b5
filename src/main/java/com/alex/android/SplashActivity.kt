/*
 * Splash screen built on the shared base: when the base calls toNextPage, it opens the main screen
 * and finishes itself, so back cannot return here.
 */
package com.alex.android

import android.content.Intent
import com.alex.lib.activity.AbsSplashActivity

class SplashActivity : AbsSplashActivity() {
    override fun toNextPage() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun getAdSId(): String {
        return "YOUR_SPLASH_AD_UNIT_ID"
    }

    override fun getAppIconResId(): Int {
        return R.mipmap.app_icon
    }
}
