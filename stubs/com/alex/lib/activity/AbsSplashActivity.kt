// Stand-in for the maker's library class com.alex.lib.activity.AbsSplashActivity (outside code that
// can't be had): shows the app's icon, then hands over through toNextPage(). No splash ad shows.
package com.alex.lib.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

abstract class AbsSplashActivity : AppCompatActivity() {
    abstract fun toNextPage()

    abstract fun getAdSId(): String

    abstract fun getAppIconResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val icon = ImageView(this)
        icon.setImageResource(getAppIconResId())
        setContentView(icon)
        icon.postDelayed({ toNextPage() }, 1000)
    }
}
