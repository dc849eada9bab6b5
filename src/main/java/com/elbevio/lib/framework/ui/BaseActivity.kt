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
        setToolbar(title, {}, false)
    }

    /**
     * As setToolbar(title); when showBack, the back arrow shows and calls onBack.
     */
    fun setToolbar(title: String, onBack: () -> Unit, showBack: Boolean) {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.title = title
        if (showBack) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            toolbar.setNavigationOnClickListener { onBack() }
        }
    }

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog!!.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }
}
