// Stand-in for the maker's library class com.alex.lib.activity.AboutActivity (outside code that
// can't be had): shows its "text" extra. The "adtype" and "adId" extras are the ad's; no ad shows.
package com.alex.lib.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        text.text = intent.getStringExtra("text")
        text.setPadding(48, 48, 48, 48)
        setContentView(text)
    }
}
