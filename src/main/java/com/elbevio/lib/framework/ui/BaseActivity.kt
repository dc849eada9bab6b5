package com.elbevio.lib.framework.ui

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.elbevio.lib.framework.R

open class BaseActivity : AppCompatActivity() {
    private var loadingDialog: LoadingDialog? = null

    /**
     * Makes the layout's toolbar (id toolbar) the action bar, with this title.
     */
    fun setToolbar(title: String) {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.title = title
    }

    /**
     * As setToolbar(title); when showBack, the back arrow shows and calls onBack.
     */
    fun setToolbar(title: String, onBack: () -> Unit, showBack: Boolean) {
        setToolbar(title)
        if (showBack) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            (findViewById<View>(R.id.toolbar) as Toolbar).setNavigationOnClickListener { onBack() }
        }
    }

    fun showloading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog!!.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }
}
